/*
 * Binds the activity_troubleshooting layout to typed fields: a ConstraintLayout root, an
 * AppBarLayout, a MaterialToolbar, a TextView and a RecyclerView. inflate creates the tree and
 * always goes through bind. bind resolves the four children in order and fails fast with the name
 * of the first one it cannot find.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityTroubleshootingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final TextView troubleTitle;

  @NonNull
  public final RecyclerView troubleshootingRecyclerView;

  private ActivityTroubleshootingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar navigationTopBar,
      @NonNull TextView troubleTitle, @NonNull RecyclerView troubleshootingRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.navigationTopBar = navigationTopBar;
    this.troubleTitle = troubleTitle;
    this.troubleshootingRecyclerView = troubleshootingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from returning parent, so bind receives the layout's
    // own root. A caller passing attachToParent true must also pass a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroubleshootingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The layout's ids use underscores, such as navigation_top_bar. The matching fields use
      // camel case, so searching the code for a field name will not find its id.
      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.trouble_title;
      TextView troubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (troubleTitle == null) {
        break missingId;
      }

      id = R.id.troubleshooting_recycler_view;
      RecyclerView troubleshootingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingRecyclerView == null) {
        break missingId;
      }

      // All four children were found. The root has to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityTroubleshootingBinding((ConstraintLayout) rootView, appBarLayout,
          navigationTopBar, troubleTitle, troubleshootingRecyclerView);
    }
    // Only the break leads here, leaving id on the child that was missing. For example, if
    // trouble_title is absent, the message names that id and the RecyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
