/*
 * Binds the feature_and_option_item_view layout to a holder with its ConstraintLayout root and two
 * TextViews, feature_title and option_title. inflate passes the inflated root to bind. bind builds
 * the holder only when it finds both views; otherwise it throws with the first missing id.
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

public final class FeatureAndOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureTitle;

  @NonNull
  public final TextView optionTitle;

  private FeatureAndOptionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureTitle, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.featureTitle = featureTitle;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureAndOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes a parent so the item root can get layout parameters for that container while the
   * inflater still does not attach it. With attachToParent false, the caller adds the root; with
   * true, parent must be non-null.
   */
  @NonNull
  public static FeatureAndOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_and_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureAndOptionItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feature_title;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // Reached after both lookups succeed. The cast requires the root to be a ConstraintLayout.
      return new FeatureAndOptionItemViewBinding((ConstraintLayout) rootView, featureTitle,
          optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
