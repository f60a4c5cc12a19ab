/*
 * Binds the remote-brand fragment's RecyclerView on top of the bindings its base fragment class
 * makes, and clears them in reverse order. The superclass binds first in the constructor and is
 * unbound last.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationRemoteBrandsFragment_ViewBinding
    extends LoadDataBaseFragment_ViewBinding {
  private InstallationRemoteBrandsFragment target;

  public InstallationRemoteBrandsFragment_ViewBinding(InstallationRemoteBrandsFragment target,
      View source) {
    // The base binding runs first, so the shared load/empty views are bound before this subclass's
    // list.
    super(target, source);
    this.target = target;

    // Binding fails at once if the fragment layout lacks this id or the view there is not a
    // RecyclerView.
    target.mRemoteBrandsRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_remote_brands_list, "field 'mRemoteBrandsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationRemoteBrandsFragment target = this.target;
    // Guards against a double unbind; the base class unbind is not reached a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemoteBrandsRecyclerView = null;

    // The base bindings are cleared after this class's own fields, the reverse of the binding
    // order.
    super.unbind();
  }
}
