/*
 * Gives typed access to the root ConstraintLayout of the activity_test_general layout and to its
 * one ExpandableLinearLayout child. Both inflate overloads end in bind. Callers that already have
 * the inflated root can call bind directly, and it throws if the child is absent.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;

public final class ActivityTestGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLinearLayout xpto;

  private ActivityTestGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLinearLayout xpto) {
    this.rootView = rootView;
    this.xpto = xpto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent, which is what bind must
    // receive. If attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_test_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from a different package's R class than the layout does. Setting id before
      // the lookup lets the code after the block name it if the lookup fails.
      id = com.norlera.android.directlink.retrax.R.id.xpto;
      ExpandableLinearLayout xpto = ViewBindings.findChildViewById(rootView, id);
      if (xpto == null) {
        break missingId;
      }

      return new ActivityTestGeneralBinding((ConstraintLayout) rootView, xpto);
    }
    // This is reached only by the break, so id is the missing child's id. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
