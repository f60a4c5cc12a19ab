/*
 * Binds the second pairing-instructions step layout: five PairingInstructionItemView entries, four
 * separator views and a top message text under a ConstraintLayout root. inflate builds the tree
 * and passes the root to bind. bind resolves all ten children by id in order and either returns a
 * binding with every field set or throws, naming the first missing one. It uses the same ids as
 * the first step's binding, such as R.id.lineSeparatorItem1 and R.id.topMessageTextView. It
 * requires five items and four separators where that binding needs three and two.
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

public final class ItemPairingInstructionsStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of four separators, each typed as plain View and each required by bind.
   */
  @NonNull
  public final View lineSeparatorItem1;

  @NonNull
  public final View lineSeparatorItem2;

  @NonNull
  public final View lineSeparatorItem3;

  @NonNull
  public final View lineSeparatorItem4;

  /**
   * First of five instruction items; a layout holding fewer of these ids makes bind throw.
   */
  @NonNull
  public final PairingInstructionItemView pairingInstructionItem1;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem2;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem3;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem4;

  @NonNull
  public final PairingInstructionItemView pairingInstructionItem5;

  @NonNull
  public final TextView topMessageTextView;

  /**
   * Private; bind is the only caller and passes the root plus ten looked-up children in
   * declaration order.
   */
  private ItemPairingInstructionsStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSeparatorItem1, @NonNull View lineSeparatorItem2,
      @NonNull View lineSeparatorItem3, @NonNull View lineSeparatorItem4,
      @NonNull PairingInstructionItemView pairingInstructionItem1,
      @NonNull PairingInstructionItemView pairingInstructionItem2,
      @NonNull PairingInstructionItemView pairingInstructionItem3,
      @NonNull PairingInstructionItemView pairingInstructionItem4,
      @NonNull PairingInstructionItemView pairingInstructionItem5,
      @NonNull TextView topMessageTextView) {
    this.rootView = rootView;
    this.lineSeparatorItem1 = lineSeparatorItem1;
    this.lineSeparatorItem2 = lineSeparatorItem2;
    this.lineSeparatorItem3 = lineSeparatorItem3;
    this.lineSeparatorItem4 = lineSeparatorItem4;
    this.pairingInstructionItem1 = pairingInstructionItem1;
    this.pairingInstructionItem2 = pairingInstructionItem2;
    this.pairingInstructionItem3 = pairingInstructionItem3;
    this.pairingInstructionItem4 = pairingInstructionItem4;
    this.pairingInstructionItem5 = pairingInstructionItem5;
    this.topMessageTextView = topMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes from the XML are not applied at inflation.
   */
  @NonNull
  public static ItemPairingInstructionsStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to resolve layout params. attach stays false so inflate
   * returns the layout root, and addView attaches it afterwards when asked.
   */
  @NonNull
  public static ItemPairingInstructionsStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pairing_instructions_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPairingInstructionsStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Ten lookups in order: four separators, five items, then the top message; the first failure
    // skips the rest.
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

      id = R.id.lineSeparatorItem3;
      View lineSeparatorItem3 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem3 == null) {
        break missingId;
      }

      id = R.id.lineSeparatorItem4;
      View lineSeparatorItem4 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorItem4 == null) {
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

      id = R.id.pairingInstructionItem4;
      PairingInstructionItemView pairingInstructionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem4 == null) {
        break missingId;
      }

      id = R.id.pairingInstructionItem5;
      PairingInstructionItemView pairingInstructionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionItem5 == null) {
        break missingId;
      }

      id = R.id.topMessageTextView;
      TextView topMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (topMessageTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemPairingInstructionsStep2Binding((ConstraintLayout) rootView, lineSeparatorItem1,
          lineSeparatorItem2, lineSeparatorItem3, lineSeparatorItem4, pairingInstructionItem1,
          pairingInstructionItem2, pairingInstructionItem3, pairingInstructionItem4,
          pairingInstructionItem5, topMessageTextView);
    }
    // Example: if separators 1 to 4 and items 1 to 3 are found but item 4 is not, id holds
    // R.id.pairingInstructionItem4 and the message names it; item 5 and the top message are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
