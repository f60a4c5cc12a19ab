/*
 * Gives typed access to the pairing instructions screen: app bar, toolbar, instruction text and
 * one button. inflate creates the tree and passes it to bind. bind looks up the four children in
 * order and either returns a full binding or throws, naming the first ID it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * A view binding class for the layout file: activity_pairing_instructions.xml
 */
public final class ActivityPairingInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final TextView pairingInstruction;

  /**
   * Maps to the layout ID pairing_instructions_button and is typed as Button, so the view with
   * that ID must be a Button.
   */
  @NonNull
  public final Button pairingInstructionsButton;

  private ActivityPairingInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar navigationTopBar,
      @NonNull TextView pairingInstruction, @NonNull Button pairingInstructionsButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.navigationTopBar = navigationTopBar;
    this.pairingInstruction = pairingInstruction;
    this.pairingInstructionsButton = pairingInstructionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not parent. If attachToParent is
    // true, parent must be non-null because it is attached by hand.
    View root = inflater.inflate(R.layout.activity_pairing_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, leaving its ID in id for the error. For example, a
    // missing navigation_top_bar is reported even when pairing_instruction is also absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      // The layout ID pairing_instruction is exposed as the camel-case field pairingInstruction.
      id = R.id.pairing_instruction;
      TextView pairingInstruction = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstruction == null) {
        break missingId;
      }

      id = R.id.pairing_instructions_button;
      Button pairingInstructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (pairingInstructionsButton == null) {
        break missingId;
      }

      // All children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ActivityPairingInstructionsBinding((ConstraintLayout) rootView, appBarLayout,
          navigationTopBar, pairingInstruction, pairingInstructionsButton);
    }
    // getResourceName expands the failed ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
