/*
 * Wires the input/output configuration fragment to the RecyclerView under the shared feature list
 * id, after the parent binding has handled its own views. It detaches that view again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationInputOutputConfigurationFeatureFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationInputOutputConfigurationFeatureFragment target;

  public InstallationInputOutputConfigurationFeatureFragment_ViewBinding(final InstallationInputOutputConfigurationFeatureFragment target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field, so the exception thrown for a missing or mistyped
    // view identifies it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationInputOutputConfigurationFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to the list view, so it must not use
    // mRecyclerView again until it is bound anew.
    target.mRecyclerView = null;

    super.unbind();
  }
}
