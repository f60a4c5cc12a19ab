/*
 * Binds the three menu entries of the advanced options layout to the fragment's click methods and
 * stores the sensors entry in mSensorsMenuItem. The superclass binds first. unbind removes the
 * three listeners, clears the field and then calls the superclass. Every lookup here is required,
 * so a layout missing any of the three ids fails in the constructor. The views are kept in fields
 * so that unbind can detach their listeners.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

public class InstallationAdvancedOptionsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationAdvancedOptionsFragment target;

  private View sensorsView;

  private View virtualClusterView;

  private View devicesAndRemotesView;

  public InstallationAdvancedOptionsFragment_ViewBinding(
      final InstallationAdvancedOptionsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.installation_advanced_options_sensors, "field 'mSensorsMenuItem' and method 'onSensorsClick'");
    // castView throws if the view with this id is not a MainMenuItem. The same view serves as the
    // field value and as the click source.
    target.mSensorsMenuItem = Utils.castView(view, R.id.installation_advanced_options_sensors, "field 'mSensorsMenuItem'", MainMenuItem.class);
    sensorsView = view;
    // Debouncing turns rapid repeated taps into a single onSensorsClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSensorsClick();
      }
    });
    // Reusing the local variable is harmless because the sensors view is already saved in
    // sensorsView.
    view = Utils.findRequiredView(source, R.id.installation_advanced_options_virtual_cluster, "method 'onVirtualClick'");
    virtualClusterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVirtualClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_advanced_options_devices_and_remotes, "method 'onDevicesClick'");
    devicesAndRemotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDevicesClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationAdvancedOptionsFragment target = this.target;
    // A second unbind throws here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorsMenuItem = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment.
    sensorsView.setOnClickListener(null);
    sensorsView = null;
    virtualClusterView.setOnClickListener(null);
    virtualClusterView = null;
    devicesAndRemotesView.setOnClickListener(null);
    devicesAndRemotesView = null;

    super.unbind();
  }
}
