/*
 * Binds the dialog_ble_nvfs_read layout to a holder with its LinearLayout root and the EditText
 * nvfs_variable_name. All construction goes through bind; the private constructor only stores the
 * views it receives.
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

public final class DialogBleNvfsReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nvfsVariableName;

  private DialogBleNvfsReadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nvfsVariableName) {
    this.rootView = rootView;
    this.nvfsVariableName = nvfsVariableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleNvfsReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleNvfsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ble_nvfs_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated by any means. The search covers the views below rootView, and rootView
   * is cast to LinearLayout only after the child is found.
   */
  @NonNull
  public static DialogBleNvfsReadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nvfs_variable_name;
      EditText nvfsVariableName = ViewBindings.findChildViewById(rootView, id);
      if (nvfsVariableName == null) {
        break missingId;
      }

      return new DialogBleNvfsReadBinding((LinearLayout) rootView, nvfsVariableName);
    }
    // There is only one lookup, so id still holds nvfs_variable_name here and the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
