/*
 * Gives typed access to the disk-management screen's views so callers need not look them up one by
 * one. There are two ways in: inflate builds the view tree and hands it to bind, or a caller
 * passes an existing tree straight to bind. bind finds each required child by ID. It either
 * returns a binding with every field filled or throws an exception naming the first ID it could
 * not find. The toolbar is kept as its own nested binding rather than as a plain view.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

/**
 * Every field is set once in the private constructor, and bind only calls that constructor after
 * each lookup has succeeded, so no field is null on a returned binding.
 */
public final class ActivityDiskManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableSpaceTextView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ProgressBar diskSpaceProgressBar;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Nested binding for the included toolbar, so its inner views are reached through this object
   * instead of being looked up again.
   */
  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final TextView totalSpaceTextView;

  private ActivityDiskManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableSpaceTextView, @NonNull RecyclerView contentRecyclerView,
      @NonNull ProgressBar diskSpaceProgressBar, @NonNull NestedScrollView scrollViewLayout,
      @NonNull ViewToolbarBinding toolbarLayout, @NonNull TextView totalSpaceTextView) {
    this.rootView = rootView;
    this.availableSpaceTextView = availableSpaceTextView;
    this.contentRecyclerView = contentRecyclerView;
    this.diskSpaceProgressBar = diskSpaceProgressBar;
    this.scrollViewLayout = scrollViewLayout;
    this.toolbarLayout = toolbarLayout;
    this.totalSpaceTextView = totalSpaceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiskManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout parameters
    // from parent while the call still returns the layout's own root, which is what bind needs.
    // Attaching is then done by hand. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_disk_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiskManagementBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block early, and id still holds that view's ID
    // for the error below. For example, if contentRecyclerView is absent, the scan stops there and
    // the message names that ID even when later views are also absent.
    missingId: {
      id = R.id.availableSpaceTextView;
      TextView availableSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableSpaceTextView == null) {
        break missingId;
      }

      // This ID comes from a different R class than most of the other lookups, so it must match
      // the ID that class assigns to the view in the layout.
      id = com.norlera.android.directlink.retrax.R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.diskSpaceProgressBar;
      ProgressBar diskSpaceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (diskSpaceProgressBar == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Only the toolbar's root view is found here; it is passed to ViewToolbarBinding.bind, and
      // the nested binding it returns is what gets stored.
      ViewToolbarBinding binding_toolbarLayout = ViewToolbarBinding.bind(toolbarLayout);

      id = R.id.totalSpaceTextView;
      TextView totalSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSpaceTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityDiskManagementBinding((ConstraintLayout) rootView, availableSpaceTextView,
          contentRecyclerView, diskSpaceProgressBar, scrollViewLayout, binding_toolbarLayout,
          totalSpaceTextView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
