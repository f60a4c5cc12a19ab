/*
 * Binds the activity_test_expandable_layout layout to typed fields, including a nested
 * ViewToolbarBinding for the toolbar. inflate builds the tree and passes the root to bind, which
 * finds eight views and the toolbar's root in a fixed order. The toolbar view is bound separately
 * only after it is found, and only then is the binding built. A missing id ends the search with a
 * NullPointerException naming that id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;

public final class ActivityTestExpandableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExpandableLinearLayout deviceExpandableLayout;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingMessageTextView;

  @NonNull
  public final TextView loadingTitleTextView;

  @NonNull
  public final ScrollView scrollViewLayout;

  /**
   * Unlike the other fields, this holds a binding rather than a view; it wraps the view found
   * under R.id.toolbarLayout.
   */
  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  private ActivityTestExpandableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ExpandableLinearLayout deviceExpandableLayout, @NonNull ImageView deviceImageView,
      @NonNull TextView deviceNameTextView, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingMessageTextView, @NonNull TextView loadingTitleTextView,
      @NonNull ScrollView scrollViewLayout, @NonNull ViewToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deviceExpandableLayout = deviceExpandableLayout;
    this.deviceImageView = deviceImageView;
    this.deviceNameTextView = deviceNameTextView;
    this.loadingLayout = loadingLayout;
    this.loadingMessageTextView = loadingMessageTextView;
    this.loadingTitleTextView = loadingTitleTextView;
    this.scrollViewLayout = scrollViewLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_expandable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestExpandableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Most ids here come from com.norlera.android.directlink.retrax.R. scrollViewLayout and
      // toolbarLayout use the module's R, and the resource name in the error message shows which
      // package a missing id is in.
      id = com.norlera.android.directlink.retrax.R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.deviceExpandableLayout;
      // The lookup is cast to ExpandableLinearLayout, so a view with this id of another type makes
      // bind throw ClassCastException instead of the missing-view error.
      ExpandableLinearLayout deviceExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceExpandableLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.deviceImageView;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingTitleTextView;
      TextView loadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleTextView == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      ScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because it is only handed on to ViewToolbarBinding.bind below.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the toolbar root was found; anything ViewToolbarBinding.bind throws is not
      // caught here and leaves bind without a result.
      ViewToolbarBinding binding_toolbarLayout = ViewToolbarBinding.bind(toolbarLayout);

      // The nine arguments after the root follow constructor order, with the nested binding in
      // place of the raw toolbar view; the root cast fails unless the root is a ConstraintLayout.
      return new ActivityTestExpandableLayoutBinding((ConstraintLayout) rootView, contentLayout,
          deviceExpandableLayout, deviceImageView, deviceNameTextView, loadingLayout,
          loadingMessageTextView, loadingTitleTextView, scrollViewLayout, binding_toolbarLayout);
    }
    // The break leaves id at the first id not found, for example R.id.scrollViewLayout when every
    // earlier lookup succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
