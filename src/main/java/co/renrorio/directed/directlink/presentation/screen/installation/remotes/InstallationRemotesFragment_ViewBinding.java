/*
 * Binds the fragment's remotes RecyclerView on top of the base fragment's bindings. The
 * constructor lets the superclass bind first and then looks up the required list view. unbind
 * clears this field before it delegates to the superclass, and it throws if the bindings were
 * already cleared.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationRemotesFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationRemotesFragment target;

  public InstallationRemotesFragment_ViewBinding(InstallationRemotesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRemotesRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_remotes_list, "field 'mRemotesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationRemotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemotesRecyclerView = null;

    super.unbind();
  }
}
