/*
 * Binds the dialog_ble_nvfs_write layout to a holder with its LinearLayout root and two EditText
 * fields, one for a variable name and one for its value. inflate hands the inflated root to bind.
 * bind requires both children and reports the first one that is missing.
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

public final class DialogBleNvfsWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nvfsVariableName;

  @NonNull
  public final EditText nvfsVariableValue;

  private DialogBleNvfsWriteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText nvfsVariableName, @NonNull EditText nvfsVariableValue) {
    this.rootView = rootView;
    this.nvfsVariableName = nvfsVariableName;
    this.nvfsVariableValue = nvfsVariableValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleNvfsWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleNvfsWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ble_nvfs_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleNvfsWriteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order decides the error message. If both nvfs_variable_name and nvfs_variable_value are
    // absent, id still holds nvfs_variable_name at the break, so only that name appears in the
    // message and the value lookup never runs.
    missingId: {
      id = R.id.nvfs_variable_name;
      EditText nvfsVariableName = ViewBindings.findChildViewById(rootView, id);
      if (nvfsVariableName == null) {
        break missingId;
      }

      id = R.id.nvfs_variable_value;
      EditText nvfsVariableValue = ViewBindings.findChildViewById(rootView, id);
      if (nvfsVariableValue == null) {
        break missingId;
      }

      // Both lookups have returned non-null views before this point, so the @NonNull fields hold.
      return new DialogBleNvfsWriteBinding((LinearLayout) rootView, nvfsVariableName,
          nvfsVariableValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
