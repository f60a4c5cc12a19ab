/*
 * Binds the features fragment's layout. The constructor looks up the four menu rows, stores the
 * remote starter row in the fragment's field and gives every row a debouncing click listener that
 * calls the matching fragment handler. unbind reverses this exactly once: it clears the field and
 * the listeners, then lets the superclass release its own bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationFeaturesConfigurationFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationFeaturesConfigurationFragment target;

  private View view2131296812;

  private View view2131296813;

  private View view2131296810;

  private View view2131296811;

  public InstallationFeaturesConfigurationFragment_ViewBinding(final InstallationFeaturesConfigurationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the row is missing from the layout, and the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.installation_features_configuration_remote_starter, "field 'mMenuRemoteStarter' and method 'onFeaturesRsClick'");
    // castView also checks that the row is a MenuItem before assigning it to the fragment.
    target.mMenuRemoteStarter = Utils.castView(view, R.id.installation_features_configuration_remote_starter, "field 'mMenuRemoteStarter'", MenuItem.class);
    // The view is stored so unbind can detach its listener later, and the local variable is reused
    // for the next row.
    view2131296812 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot start a category screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeaturesRsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_features_configuration_security, "method 'onFeaturesSecClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeaturesSecClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_features_configuration_convenience, "method 'onFeaturesConvClick'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeaturesConvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.installation_features_configuration_other, "method 'onFeaturesOtherClick'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeaturesOtherClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationFeaturesConfigurationFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from reaching a view that belongs to a torn-down
    // layout.
    target.mMenuRemoteStarter = null;

    // The listeners are removed before their references are dropped, because each anonymous
    // listener captures the fragment and would otherwise keep it reachable from the views.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;

    // The superclass releases its bindings last, after this class has cleared its own.
    super.unbind();
  }
}
