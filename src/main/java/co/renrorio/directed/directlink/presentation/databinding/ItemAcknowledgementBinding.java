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

/**
 * A view binding for the {@link R.layout#item_acknowledgement} layout.
 */
@SuppressWarnings("ALL")
public final class ItemAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyrightTextView;

  @NonNull
  public final TextView licenseTextView;

  @NonNull
  public final TextView nameTextView;

  private ItemAcknowledgementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyrightTextView, @NonNull TextView licenseTextView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.copyrightTextView = copyrightTextView;
    this.licenseTextView = licenseTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcknowledgementBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up so a missing one can be reported.
    int id;
    // Lookups stop at the first gap. If licenseTextView is absent, id is left at
    // R.id.licenseTextView and nameTextView is never searched, so the message reports the license
    // view even if the name view is also missing.
    missingId: {
      id = R.id.copyrightTextView;
      TextView copyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextView == null) {
        break missingId;
      }

      id = R.id.licenseTextView;
      TextView licenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (licenseTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Requires the passed view to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemAcknowledgementBinding((ConstraintLayout) rootView, copyrightTextView,
          licenseTextView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
