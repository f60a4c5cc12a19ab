/*
 * Binds the fragment's layout. It finds the three system type views, stores the security-only one
 * in mSecurityOption, and attaches debouncing click listeners that call onSysTypeSSClick,
 * onSysTypeRsClick and onRSStartClick. Each clicked view is also kept in a field so that unbind
 * can detach its listener, clear the fragment's reference and then let the base binding clean up.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationSystemTypeFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationSystemTypeFragment target;

  private View view2131296872;

  private View view2131296874;

  private View view2131296873;

  public InstallationSystemTypeFragment_ViewBinding(final InstallationSystemTypeFragment target,
      View source) {
    // The base binding runs first, so its own views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field or method in
    // its message.
    view = Utils.findRequiredView(source, R.id.installation_system_type_security_system, "field 'mSecurityOption' and method 'onSysTypeSSClick'");
    target.mSecurityOption = Utils.castView(view, R.id.installation_system_type_security_system, "field 'mSecurityOption'", MenuItem.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSysTypeSSClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_system_type_remote_start, "method 'onSysTypeRsClick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSysTypeRsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_system_type_remote_start_security, "method 'onRSStartClick'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRSStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationSystemTypeFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityOption = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;

    // Base bindings are released last, after this class's own views.
    super.unbind();
  }
}
