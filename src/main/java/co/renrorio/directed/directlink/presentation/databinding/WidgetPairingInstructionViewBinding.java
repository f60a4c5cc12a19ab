/*
 * Binds the pairing instruction widget, whose layout is inflated straight into a caller-supplied
 * parent. That parent then serves as the binding's root. inflate requires a parent, adds the
 * layout's children to it and calls bind on it. bind finds the image and text views by id, or
 * throws naming the first missing one.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class WidgetPairingInstructionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView instructionImageView;

  @NonNull
  public final TextView instructionTextView;

  private WidgetPairingInstructionViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView instructionImageView, @NonNull TextView instructionTextView) {
    this.rootView = rootView;
    this.instructionImageView = instructionImageView;
    this.instructionTextView = instructionTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPairingInstructionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated content has no root of its own to return; a null
    // parent fails here with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent immediately, so no separate
    // addView is needed.
    inflater.inflate(R.layout.widget_pairing_instruction_view, parent);
    // bind receives parent rather than the inflate result, so getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static WidgetPairingInstructionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; success
    // returns inside the block.
    missingId: {
      id = R.id.instructionImageView;
      AppCompatImageView instructionImageView = ViewBindings.findChildViewById(rootView, id);
      if (instructionImageView == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      return new WidgetPairingInstructionViewBinding(rootView, instructionImageView,
          instructionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
