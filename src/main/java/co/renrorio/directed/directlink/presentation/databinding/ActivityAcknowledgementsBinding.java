/*
 * Gives typed access to the views of the acknowledgements screen, so callers do not have to look
 * each one up again. An inflate call builds the activity_acknowledgements layout and passes its
 * root to bind. bind looks up the recycler view, the title text and the toolbar by id, in that
 * order. It then either wraps them, with the root, in one object whose fields cannot change, or
 * throws an exception naming the first id it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class ActivityAcknowledgementsBinding implements ViewBinding {
  /**
   * The root the layout inflated to, exposed only through getRoot; bind casts it, so it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView acknowledgementsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAcknowledgementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView acknowledgementsRecyclerView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgementsRecyclerView = acknowledgementsRecyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcknowledgementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree: with no parent, the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcknowledgementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent. parent still supplies layout parameters, and it must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_acknowledgements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcknowledgementsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.acknowledgementsRecyclerView;
      RecyclerView acknowledgementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementsRecyclerView == null) {
        break missingId;
      }

      // Title and toolbar ids are resolved through another module's R class, not this package's R.
      id = com.norlera.android.directlink.retrax.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // for example a view from another layout.
      return new ActivityAcknowledgementsBinding((ConstraintLayout) rootView,
          acknowledgementsRecyclerView, titleTextView, toolbar);
    }
    // If titleTextView is missing, id still holds its value, so the message reads "Missing
    // required view with ID: " followed by a name such as package:id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
