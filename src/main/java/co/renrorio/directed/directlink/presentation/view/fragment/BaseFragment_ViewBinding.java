/*
 * Binds the base fragment's optional navigation bar and tab bar views from a source view into the
 * target's fields. unbind later clears those fields and the target reference.
 */
package co.renrorio.directed.directlink.presentation.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.norlera.android.directlink.retrax.R;

public class BaseFragment_ViewBinding implements Unbinder
{
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // With an optional lookup, the field is left null when the layout lacks the id. The two ids
    // come from different R classes.
    target.mNavigationBar = Utils.findOptionalViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.tabBar = Utils.findOptionalViewAsType(source, co.renrorio.directed.directlink.presentation.R.id.main_menu_tab_bar, "field 'tabBar'", TabBar.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.tabBar = null;
  }
}
