/*
 * Resolves the data bus feature fragment's RecyclerView through the feature list id it shares with
 * the other configuration feature bindings. It is chained onto the parent binding for both bind
 * and unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationDataBusConfigurationFeatureFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationDataBusConfigurationFeatureFragment target;

  public InstallationDataBusConfigurationFeatureFragment_ViewBinding(final InstallationDataBusConfigurationFeatureFragment target, View source) {
    // The parent binds the inherited views before this subclass sets its own field, so both are in
    // place once the constructor returns.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationDataBusConfigurationFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
