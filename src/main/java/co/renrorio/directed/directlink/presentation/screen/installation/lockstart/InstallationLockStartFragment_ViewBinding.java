/*
 * Binds the fragment's RecyclerView field from the inflated layout when constructed and nulls it
 * on unbind, chaining to the base fragment's binding both times.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class InstallationLockStartFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InstallationLockStartFragment target;

  public InstallationLockStartFragment_ViewBinding(InstallationLockStartFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView, so the
    // layout and the field must stay in step.
    target.mLockStartRecyclerView = Utils.findRequiredViewAsType(source, R.id.lock_start_values_list, "field 'mLockStartRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationLockStartFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockStartRecyclerView = null;

    super.unbind();
  }
}
