/*
 * Binds the activity_test_recycler_grouping layout, a LinearLayout root with five Buttons and a
 * RecyclerView, to final fields. Either inflate overload produces the tree and then calls bind.
 * bind finds each child by id in a fixed order and stops at the first one that is missing. The
 * constructor is private, so the only way to get an instance is through bind, and it never returns
 * a partial binding.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ActivityTestRecyclerGroupingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBLESirenButton;

  @NonNull
  public final Button addDs4Button;

  @NonNull
  public final Button addUnknownButton;

  @NonNull
  public final Button clearAllButton;

  @NonNull
  public final Button moveUnknownToBLESirenButton;

  @NonNull
  public final RecyclerView testRecyclerView;

  private ActivityTestRecyclerGroupingBinding(@NonNull LinearLayout rootView,
      @NonNull Button addBLESirenButton, @NonNull Button addDs4Button,
      @NonNull Button addUnknownButton, @NonNull Button clearAllButton,
      @NonNull Button moveUnknownToBLESirenButton, @NonNull RecyclerView testRecyclerView) {
    this.rootView = rootView;
    this.addBLESirenButton = addBLESirenButton;
    this.addDs4Button = addDs4Button;
    this.addUnknownButton = addUnknownButton;
    this.clearAllButton = clearAllButton;
    this.moveUnknownToBLESirenButton = moveUnknownToBLESirenButton;
    this.testRecyclerView = testRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestRecyclerGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestRecyclerGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not parent. Attaching is
    // done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_recycler_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestRecyclerGroupingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // All six ids here come from this package's R. The lookups run in the same order as the
      // fields, so the first absent child in that order is the one reported.
      id = R.id.addBLESirenButton;
      Button addBLESirenButton = ViewBindings.findChildViewById(rootView, id);
      if (addBLESirenButton == null) {
        break missingId;
      }

      id = R.id.addDs4Button;
      Button addDs4Button = ViewBindings.findChildViewById(rootView, id);
      if (addDs4Button == null) {
        break missingId;
      }

      id = R.id.addUnknownButton;
      Button addUnknownButton = ViewBindings.findChildViewById(rootView, id);
      if (addUnknownButton == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      Button clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.moveUnknownToBLESirenButton;
      Button moveUnknownToBLESirenButton = ViewBindings.findChildViewById(rootView, id);
      if (moveUnknownToBLESirenButton == null) {
        break missingId;
      }

      id = R.id.testRecyclerView;
      // A RecyclerView is found by the same id lookup as the buttons. The declared local type
      // decides what the result is cast to, so a view of another class under this id would fail
      // the cast.
      RecyclerView testRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. All six children are known to be non-null
      // at this point.
      return new ActivityTestRecyclerGroupingBinding((LinearLayout) rootView, addBLESirenButton,
          addDs4Button, addUnknownButton, clearAllButton, moveUnknownToBLESirenButton,
          testRecyclerView);
    }
    // id holds whichever lookup failed, for example R.id.clearAllButton if the first three buttons
    // exist but that one does not. getResourceName gives its readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
