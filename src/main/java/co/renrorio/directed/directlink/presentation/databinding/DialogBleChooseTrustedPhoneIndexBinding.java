/*
 * Binds the dialog_ble_choose_trusted_phone_index layout to a holder that keeps the LinearLayout
 * root and the one required child, the EditText trusted_device_index. inflate inflates the layout
 * and hands the result to bind. bind can also wrap a view inflated elsewhere, as long as that view
 * contains the id.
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

public final class DialogBleChooseTrustedPhoneIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText trustedDeviceIndex;

  private DialogBleChooseTrustedPhoneIndexBinding(@NonNull LinearLayout rootView,
      @NonNull EditText trustedDeviceIndex) {
    this.rootView = rootView;
    this.trustedDeviceIndex = trustedDeviceIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleChooseTrustedPhoneIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller places getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleChooseTrustedPhoneIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ble_choose_trusted_phone_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleChooseTrustedPhoneIndexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.trusted_device_index;
      EditText trustedDeviceIndex = ViewBindings.findChildViewById(rootView, id);
      if (trustedDeviceIndex == null) {
        break missingId;
      }

      return new DialogBleChooseTrustedPhoneIndexBinding((LinearLayout) rootView,
          trustedDeviceIndex);
    }
    // Reached only when the lookup fails. getResourceName turns the id into its
    // "package:id/trusted_device_index" form for the message. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
