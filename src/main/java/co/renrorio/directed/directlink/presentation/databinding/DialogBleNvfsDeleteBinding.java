/*
 * Binds the dialog_ble_nvfs_delete layout to a holder with its LinearLayout root and the EditText
 * nvfs_variable_name. inflate passes the inflated root to bind. bind throws a NullPointerException
 * when the child is absent rather than return a partly filled holder.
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

public final class DialogBleNvfsDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nvfs read and write dialog bindings use the same id name. Each binding searches only the
   * tree it is given, so their views never mix.
   */
  @NonNull
  public final EditText nvfsVariableName;

  private DialogBleNvfsDeleteBinding(@NonNull LinearLayout rootView,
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
  public static DialogBleNvfsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleNvfsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ble_nvfs_delete, parent, false);
    // When this is true, parent must be non-null or addView throws. The inflater never attaches
    // the view, so addView attaches the root exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleNvfsDeleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nvfs_variable_name;
      EditText nvfsVariableName = ViewBindings.findChildViewById(rootView, id);
      if (nvfsVariableName == null) {
        break missingId;
      }

      return new DialogBleNvfsDeleteBinding((LinearLayout) rootView, nvfsVariableName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
