/*
 * Binds one pairing-instructions step layout: a RecyclerView and a title TextView inside a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds both children
 * and throws, naming the first one that is absent.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FragmentPairingInstructionsStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before the title, so if both are absent the error names this RecyclerView's id.
   */
  @NonNull
  public final RecyclerView pairingInstructionRecyclerView;

  @NonNull
  public final TextView pairingInstructionTitle;

  private FragmentPairingInstructionsStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pairingInstructionRecyclerView,
      @NonNull TextView pairingInstructionTitle) {
    this.rootView = rootView;
    this.pairingInstructionRecyclerView = pairingInstructionRecyclerView;
    this.pairingInstructionTitle = pairingInstructionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingInstructionsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingInstructionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pairing_instructions_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingInstructionsStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With only two lookups, id ends as either the recycler id or the title id, and the message
    // names whichever failed first.
    missingId: {
      id = R.id.pairing_instruction_recycler_view;
      RecyclerView pairingInstructionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionRecyclerView == null) {
        break missingId;
      }

      id = R.id.pairing_instruction_title;
      TextView pairingInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after both lookups succeed.
      return new FragmentPairingInstructionsStepBinding((ConstraintLayout) rootView,
          pairingInstructionRecyclerView, pairingInstructionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
