/*
 * Binds the dialog_ble_choose_sensor_set_report_mode layout, exposing two edit texts: one for a
 * peripheral address id and one for the sensor report mode. Both inflate methods end in bind,
 * which looks up peripheral_address_id and then sensor_report_mode and either builds the binding
 * or throws, naming the first id it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class DialogBleChooseSensorSetReportModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText peripheralAddressId;

  @NonNull
  public final EditText sensorReportMode;

  private DialogBleChooseSensorSetReportModeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText peripheralAddressId, @NonNull EditText sensorReportMode) {
    this.rootView = rootView;
    this.peripheralAddressId = peripheralAddressId;
    this.sensorReportMode = sensorReportMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleChooseSensorSetReportModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleChooseSensorSetReportModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; it is added to in the next step when attachToParent
    // is true, and must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ble_choose_sensor_set_report_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleChooseSensorSetReportModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the same id constant the peripheral address dialog binding looks up, so both
      // layouts name their field peripheral_address_id.
      id = R.id.peripheral_address_id;
      EditText peripheralAddressId = ViewBindings.findChildViewById(rootView, id);
      if (peripheralAddressId == null) {
        break missingId;
      }

      id = R.id.sensor_report_mode;
      EditText sensorReportMode = ViewBindings.findChildViewById(rootView, id);
      if (sensorReportMode == null) {
        break missingId;
      }

      return new DialogBleChooseSensorSetReportModeBinding((LinearLayout) rootView,
          peripheralAddressId, sensorReportMode);
    }
    // If both edit texts are absent, peripheral_address_id is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
