/*
 * Binds the dialog_ble_choose_broadcast_read_start layout, whose single required child is the
 * broadcast_read_start edit text. Both inflate methods pass the inflated view to bind, which
 * returns a binding holding that field and the LinearLayout root, or throws naming the id it
 * cannot find.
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

public final class DialogBleChooseBroadcastReadStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText broadcastReadStart;

  private DialogBleChooseBroadcastReadStartBinding(@NonNull LinearLayout rootView,
      @NonNull EditText broadcastReadStart) {
    this.rootView = rootView;
    this.broadcastReadStart = broadcastReadStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleChooseBroadcastReadStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleChooseBroadcastReadStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; when attachToParent is true the next
    // step calls addView on it, so it must be non-null.
    View root = inflater.inflate(R.layout.dialog_ble_choose_broadcast_read_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleChooseBroadcastReadStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.broadcast_read_start;
      EditText broadcastReadStart = ViewBindings.findChildViewById(rootView, id);
      if (broadcastReadStart == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException, even
      // after the edit text was found.
      return new DialogBleChooseBroadcastReadStartBinding((LinearLayout) rootView,
          broadcastReadStart);
    }
    // With only one lookup, the message here always names broadcast_read_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
