/*
 * Looks up the security configuration fragment's feature list as a RecyclerView once, at
 * construction, and sets it back to null on unbind. It layers onto the parent binding in both
 * directions.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationSecurityConfigurationFeatureFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationSecurityConfigurationFeatureFragment target;

  public InstallationSecurityConfigurationFeatureFragment_ViewBinding(final InstallationSecurityConfigurationFeatureFragment target, View source) {
    super(target, source);

    this.target = target;

    // Uses the same layout id as the other feature configuration bindings, so each of those
    // fragments needs a layout that defines it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationSecurityConfigurationFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
