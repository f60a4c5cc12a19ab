/*
 * Binds and unbinds the fragment's list view. The constructor lets the base binding handle the
 * inherited views and then looks up the RecyclerView by id. unbind clears that field before
 * passing on to the base class.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class PreviousInstallationsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private PreviousInstallationsFragment target;

  public PreviousInstallationsFragment_ViewBinding(PreviousInstallationsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mPreviousInstallationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.previous_installations_list, "field 'mPreviousInstallationsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviousInstallationsFragment target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of touching a
    // fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousInstallationsRecyclerView = null;

    super.unbind();
  }
}
