/*
 * Binds the temperature sensor installation layout, whose ConstraintLayout root wraps one MenuItem
 * exposed as installationMenuItemTempSensor. The constructor is private, so callers get an
 * instance only through inflate or bind. Every binding has therefore passed bind's lookup, and its
 * field is non-null.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public final class ViewInstallationTempSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuItem installationMenuItemTempSensor;

  private ViewInstallationTempSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuItem installationMenuItemTempSensor) {
    this.rootView = rootView;
    this.installationMenuItemTempSensor = installationMenuItemTempSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallationTempSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallationTempSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_installation_temp_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallationTempSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant carries this id, control leaves the block and the exception names the id.
      // A layout edited to drop or rename the item therefore fails here, at bind time.
      id = R.id.installation_menu_item_temp_sensor;
      MenuItem installationMenuItemTempSensor = ViewBindings.findChildViewById(rootView, id);
      if (installationMenuItemTempSensor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewInstallationTempSensorBinding((ConstraintLayout) rootView,
          installationMenuItemTempSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
