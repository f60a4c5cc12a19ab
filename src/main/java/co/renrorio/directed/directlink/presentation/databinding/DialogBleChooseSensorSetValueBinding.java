/*
 * Binds the dialog_ble_choose_sensor_set_value layout to a holder that exposes its LinearLayout
 * root and two EditText fields. Both inflate overloads end in bind. bind looks up each required
 * child by id, in declaration order. It then either builds the holder through the private
 * constructor or throws, naming the first id it could not find. An instance therefore exists only
 * when every field is non-null.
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

public final class DialogBleChooseSensorSetValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText peripheralAddressId;

  @NonNull
  public final EditText sensorValue;

  private DialogBleChooseSensorSetValueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText peripheralAddressId, @NonNull EditText sensorValue) {
    this.rootView = rootView;
    this.peripheralAddressId = peripheralAddressId;
    this.sensorValue = sensorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleChooseSensorSetValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleChooseSensorSetValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives attachToParent as false, so parent only supplies layout
    // parameters for the root. Attaching happens below through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ble_choose_sensor_set_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleChooseSensorSetValueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.peripheral_address_id;
      EditText peripheralAddressId = ViewBindings.findChildViewById(rootView, id);
      if (peripheralAddressId == null) {
        break missingId;
      }

      id = R.id.sensor_value;
      EditText sensorValue = ViewBindings.findChildViewById(rootView, id);
      if (sensorValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It runs only after both lookups
      // succeed, so a missing child is reported before a wrong root type.
      return new DialogBleChooseSensorSetValueBinding((LinearLayout) rootView, peripheralAddressId,
          sensorValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
