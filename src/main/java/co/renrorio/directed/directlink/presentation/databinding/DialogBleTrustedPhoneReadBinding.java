/*
 * Binds the dialog_ble_trusted_phone_read layout to a holder with its LinearLayout root and the
 * EditText trusted_device_read_index. inflate hands the root to bind, and bind is the only path
 * that calls the private constructor.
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

public final class DialogBleTrustedPhoneReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id is trusted_device_read_index, not the trusted_device_index used by the other trusted
   * phone bindings, so this layout must declare that exact id.
   */
  @NonNull
  public final EditText trustedDeviceReadIndex;

  private DialogBleTrustedPhoneReadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText trustedDeviceReadIndex) {
    this.rootView = rootView;
    this.trustedDeviceReadIndex = trustedDeviceReadIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleTrustedPhoneReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleTrustedPhoneReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ble_trusted_phone_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleTrustedPhoneReadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.trusted_device_read_index;
      EditText trustedDeviceReadIndex = ViewBindings.findChildViewById(rootView, id);
      if (trustedDeviceReadIndex == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup. A layout with another root type passes
      // the lookup and then fails here with ClassCastException.
      return new DialogBleTrustedPhoneReadBinding((LinearLayout) rootView, trustedDeviceReadIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
