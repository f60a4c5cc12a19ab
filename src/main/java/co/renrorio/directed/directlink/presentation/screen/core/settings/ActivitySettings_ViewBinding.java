/*
 * Adds a click handler for the settings logout button on top of the base activity binding, and
 * routes each click to the activity's onLogoutClicked. The constructor and unbind both chain to
 * the base class, so the shared optional views are bound first and cleared last.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.AbstractActivity_ViewBinding;

public final class ActivitySettings_ViewBinding extends AbstractActivity_ViewBinding {
  private ActivitySettings target;

  private View logoutButtonView;

  public ActivitySettings_ViewBinding(ActivitySettings target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySettings_ViewBinding(final ActivitySettings target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup, so the constructor throws if the layout has no logout button.
    view = Utils.findRequiredView(source, R.id.navigation_bar_logout_button, "method 'onLogoutClicked'");
    logoutButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onLogoutClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own copy of target, and that copy is checked before the base class
    // checks its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;

    super.unbind();
  }
}
