/*
 * Binds the dialog_ble_trusted_phone_name layout to a holder with its LinearLayout root and two
 * EditText fields, an index and a name. inflate passes the inflated root to bind. bind checks
 * trusted_device_index first and trusted_device_name second, and builds the holder only when it
 * finds both.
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

public final class DialogBleTrustedPhoneNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText trustedDeviceIndex;

  @NonNull
  public final EditText trustedDeviceName;

  private DialogBleTrustedPhoneNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText trustedDeviceIndex, @NonNull EditText trustedDeviceName) {
    this.rootView = rootView;
    this.trustedDeviceIndex = trustedDeviceIndex;
    this.trustedDeviceName = trustedDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleTrustedPhoneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleTrustedPhoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here lets the inflater give the root layout parameters for that container,
    // even though the inflater never attaches it. A null parent works when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.dialog_ble_trusted_phone_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleTrustedPhoneNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.trusted_device_index;
      EditText trustedDeviceIndex = ViewBindings.findChildViewById(rootView, id);
      if (trustedDeviceIndex == null) {
        break missingId;
      }

      id = R.id.trusted_device_name;
      EditText trustedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (trustedDeviceName == null) {
        break missingId;
      }

      return new DialogBleTrustedPhoneNameBinding((LinearLayout) rootView, trustedDeviceIndex,
          trustedDeviceName);
    }
    // If the layout lacks only the name field, the message names trusted_device_name, because id
    // was reassigned before that second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
