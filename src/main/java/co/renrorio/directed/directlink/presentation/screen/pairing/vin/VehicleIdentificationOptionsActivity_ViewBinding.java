/*
 * Wires VehicleIdentificationOptionsActivity's views: it sets the tab bar field and hooks the scan
 * and enter-manually buttons to handleScanClick and handleManuallyClick. The constructor binds
 * against a given root view, or against the activity window's decor view. unbind clears the field
 * and both listeners, and throws if it is called twice.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class VehicleIdentificationOptionsActivity_ViewBinding implements Unbinder {
  private VehicleIdentificationOptionsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the scan button.
   */
  private View view2131296904;

  /**
   * Kept only so that unbind can remove the click listener from the enter-manually button.
   */
  private View view2131296789;

  public VehicleIdentificationOptionsActivity_ViewBinding(VehicleIdentificationOptionsActivity target) {
    // Uses the whole window's decor view as the root, so the activity's content must already be
    // set when this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleIdentificationOptionsActivity_ViewBinding(final VehicleIdentificationOptionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TabBar.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar, "field 'tabBar'", TabBar.class);
    view = Utils.findRequiredView(source, R.id.scan_vin_button, "method 'handleScanClick'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_manually_button, "method 'handleManuallyClick'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleManuallyClick();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleIdentificationOptionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;

    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
