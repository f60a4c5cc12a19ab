/*
 * Gives typed access to the views of the fragment_disk_management layout: two TextViews, a
 * RecyclerView, a ProgressBar, a NestedScrollView and an included toolbar. The inflate methods
 * produce a root and hand it to bind, which resolves the six children by id in a fixed order and
 * passes them to the private constructor. Any missing child aborts the build with a
 * NullPointerException naming its resource id, so callers never see a partly filled instance.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

public final class FragmentDiskManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView availableSpaceTextView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ProgressBar diskSpaceProgressBar;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Binding of the included toolbar layout, built by ViewToolbarBinding.bind from the view found
   * under the toolbarLayout id.
   */
  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  public final TextView totalSpaceTextView;

  private FragmentDiskManagementBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiskManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result is in no view hierarchy until
    // something adds getRoot to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is left to addView so that bind
    // always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_disk_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiskManagementBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id set to the view that was not found.
    missingId: {
      id = R.id.availableSpaceTextView;
      TextView availableSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableSpaceTextView == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from another package's R class.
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
      // The toolbar is bound before totalSpaceTextView is checked, so if that last view is
      // missing, the toolbar binding is built and then dropped by the throw.
      ViewToolbarBinding binding_toolbarLayout = ViewToolbarBinding.bind(toolbarLayout);

      id = R.id.totalSpaceTextView;
      TextView totalSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSpaceTextView == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout comes last, so a wrong root type surfaces as
      // ClassCastException only after every child was found.
      return new FragmentDiskManagementBinding((FrameLayout) rootView, availableSpaceTextView,
          contentRecyclerView, diskSpaceProgressBar, scrollViewLayout, binding_toolbarLayout,
          totalSpaceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
