/*
 * Sets the default selector fragment's list view by a selector-specific id, after the base
 * fragment binding has run. unbind nulls that field and then defers to the base binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class InstallationDefaultSelectorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InstallationDefaultSelectorFragment target;

  public InstallationDefaultSelectorFragment_ViewBinding(final InstallationDefaultSelectorFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_default_value_selector, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationDefaultSelectorFragment target = this.target;
    // A second unbind sees that target is already cleared and throws, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
