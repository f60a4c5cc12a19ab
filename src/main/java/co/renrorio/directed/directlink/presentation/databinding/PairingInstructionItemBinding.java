/*
 * Binds the pairing_instruction_item layout, a ConstraintLayout root with a TextView for a step
 * description and an ImageView for a step image. inflate creates the root and delegates to bind.
 * bind resolves the description and then the image, and builds the binding only when both are
 * present. Any absent child makes bind throw a NullPointerException whose message names that
 * child's resource id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class PairingInstructionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pairingStepItemDescription;

  @NonNull
  public final ImageView pairingStepItemImage;

  private PairingInstructionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pairingStepItemDescription, @NonNull ImageView pairingStepItemImage) {
    this.rootView = rootView;
    this.pairingStepItemDescription = pairingStepItemDescription;
    this.pairingStepItemImage = pairingStepItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from it.
    // Attachment is left to the caller or to the addView below.
    View root = inflater.inflate(R.layout.pairing_instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingInstructionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is looked up first, so if both children are missing the message names
      // pairing_step_item_description.
      TextView pairingStepItemDescription = ViewBindings.findChildViewById(rootView, R.id.pairing_step_item_description);
      if (pairingStepItemDescription == null) {
        id = R.id.pairing_step_item_description;
        break missingId;
      }
      ImageView pairingStepItemImage = ViewBindings.findChildViewById(rootView, R.id.pairing_step_item_image);
      if (pairingStepItemImage == null) {
        id = R.id.pairing_step_item_image;
        break missingId;
      }
      // The root is cast only here, so a non-ConstraintLayout root throws ClassCastException after
      // both lookups succeed.
      return new PairingInstructionItemBinding((ConstraintLayout) rootView,
          pairingStepItemDescription, pairingStepItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
