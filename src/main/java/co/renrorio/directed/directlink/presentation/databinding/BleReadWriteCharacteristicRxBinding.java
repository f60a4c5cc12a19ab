/*
 * Wraps the views of the ble_read_write_characteristic_rx layout in one object with a typed final
 * field per view, so callers can reach its buttons, outputs and input box without their own id
 * lookups. Both inflate methods end in bind, which can also be called on a view inflated
 * elsewhere. bind looks up the required children in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first id it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class BleReadWriteCharacteristicRxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connect;

  /**
   * Same object as the root: bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button notify;

  @NonNull
  public final Button read;

  @NonNull
  public final TextView readHexOutput;

  @NonNull
  public final TextView readOutput;

  @NonNull
  public final Button write;

  @NonNull
  public final EditText writeInput;

  @NonNull
  public final Button writeTest;

  private BleReadWriteCharacteristicRxBinding(@NonNull LinearLayout rootView,
      @NonNull Button connect, @NonNull LinearLayout main, @NonNull Button notify,
      @NonNull Button read, @NonNull TextView readHexOutput, @NonNull TextView readOutput,
      @NonNull Button write, @NonNull EditText writeInput, @NonNull Button writeTest) {
    this.rootView = rootView;
    this.connect = connect;
    this.main = main;
    this.notify = notify;
    this.read = read;
    this.readHexOutput = readHexOutput;
    this.readOutput = readOutput;
    this.write = write;
    this.writeInput = writeInput;
    this.writeTest = writeTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleReadWriteCharacteristicRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleReadWriteCharacteristicRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // parent, while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.ble_read_write_characteristic_rx, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleReadWriteCharacteristicRxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.notify;
      Button notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.read;
      Button read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.read_hex_output;
      TextView readHexOutput = ViewBindings.findChildViewById(rootView, id);
      if (readHexOutput == null) {
        break missingId;
      }

      id = R.id.read_output;
      TextView readOutput = ViewBindings.findChildViewById(rootView, id);
      if (readOutput == null) {
        break missingId;
      }

      id = R.id.write;
      Button write = ViewBindings.findChildViewById(rootView, id);
      if (write == null) {
        break missingId;
      }

      id = R.id.write_input;
      EditText writeInput = ViewBindings.findChildViewById(rootView, id);
      if (writeInput == null) {
        break missingId;
      }

      id = R.id.writeTest;
      Button writeTest = ViewBindings.findChildViewById(rootView, id);
      if (writeTest == null) {
        break missingId;
      }

      return new BleReadWriteCharacteristicRxBinding((LinearLayout) rootView, connect, main, notify,
          read, readHexOutput, readOutput, write, writeInput, writeTest);
    }
    // id still holds the constant set just before the break, so when read and write are both
    // absent the message names read, the earlier lookup; getResourceName returns the
    // package:type/entry form, such as one ending in id/read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
