/*
 * Binds the first pairing-instructions step layout: three PairingInstructionItemView entries, two
 * plain separator views and a top message text, all under a ConstraintLayout root. inflate creates
 * the tree and hands its root to bind. bind looks up all six children in a fixed order and builds
 * the binding only when every one is present. The binding stores references only; callers fill in
 * content through the public fields.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.pairing.help.PairingInstructionItemView;

public final class ItemPairingInstructionsStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind only requires a view with this id, whatever its class.
   */
  @NonNull
  public final View lineSeparatorItem1;

  @NonNull
  public final View lineSeparatorItem2;

  /**
   * Typed as PairingInstructionItemView, so the layout must use that class for this id, or the
   * assignment from the generic findChildViewById fails with ClassCastException at run time.
   */
  @NonNull
  public final PairingInstructionItemView pairingInstructionItem1;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem2;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem3;

  @NonNull
  public final TextView topMessageTextView;

  /**
   * Private: instances come only from bind, which passes a non-null reference for every argument.
   */
  private ItemPairingInstructionsStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSeparatorItem1, @NonNull View lineSeparatorItem2,
      @NonNull PairingInstructionItemView pairingInstructionItem1,
      @NonNull PairingInstructionItemView pairingInstructionItem2,
      @NonNull PairingInstructionItemView pairingInstructionItem3,
      @NonNull TextView topMessageTextView) {
    this.rootView = rootView;
    this.lineSeparatorItem1 = lineSeparatorItem1;
    this.lineSeparatorItem2 = lineSeparatorItem2;
    this.pairingInstructionItem1 = pairingInstructionItem1;
    this.pairingInstructionItem2 = pairingInstructionItem2;
    this.pairingInstructionItem3 = pairingInstructionItem3;
    this.topMessageTextView = topMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingInstructionsStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to resolve layout params; inflating with attach false keeps the return
   * value the layout root, and addView attaches it afterwards when attachToParent is true.
   */
  @NonNull
  public static ItemPairingInstructionsStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pairing_instructions_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingInstructionsStep1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order: the two separators, then the three items, then the top message.
    missingId: {
      id = R.id.lineSeparatorItem1;
      View lineSeparatorItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem1 == null) {
        break missingId;
      }

      id = R.id.lineSeparatorItem2;
      View lineSeparatorItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem2 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem1;
      PairingInstructionItemView pairingInstructionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem1 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem2;
      PairingInstructionItemView pairingInstructionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem2 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem3;
      PairingInstructionItemView pairingInstructionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem3 == null) {
        break missingId;
      }

      id = R.id.topMessageTextView;
      TextView topMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (topMessageTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemPairingInstructionsStep1Binding((ConstraintLayout) rootView, lineSeparatorItem1,
          lineSeparatorItem2, pairingInstructionItem1, pairingInstructionItem2, pairingInstructionItem3,
          topMessageTextView);
    }
    // Example: if only pairingInstructionItem3 is absent, id was last set to
    // R.id.pairingInstructionItem3 before the break, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
