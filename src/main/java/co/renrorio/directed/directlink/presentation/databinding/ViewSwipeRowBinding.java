/*
 * Wraps the view_swipe_row layout, whose root is a SwipeLayout, and exposes typed references to
 * its delete container and its name text. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by id, in a fixed order, and throws if one is absent.
 * bind can also be called directly on a tree that was inflated elsewhere. The root view also
 * serves as swipeLayoutPrimary.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.daimajia.swipe.SwipeLayout;

public final class ViewSwipeRowBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout deleteRemotePrimary;

  @NonNull
  public final TextView rowName;

  /**
   * This is the same object as the root: bind casts rootView for both values, so this field and
   * getRoot() return one SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayoutPrimary;

  private ViewSwipeRowBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout deleteRemotePrimary, @NonNull TextView rowName,
      @NonNull SwipeLayout swipeLayoutPrimary) {
    this.rootView = rootView;
    this.deleteRemotePrimary = deleteRemotePrimary;
    this.rowName = rowName;
    this.swipeLayoutPrimary = swipeLayoutPrimary;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwipeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwipeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout params. The addView
    // below does any attaching, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_swipe_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipeRowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the last id tried, so the error names the first child that is missing. For
    // example, if delete_remote_primary is absent, row_name is never searched.
    missingId: {
      id = R.id.delete_remote_primary;
      LinearLayout deleteRemotePrimary = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemotePrimary == null) {
        break missingId;
      }

      id = R.id.row_name;
      TextView rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's top element is a SwipeLayout.
      SwipeLayout swipeLayoutPrimary = (SwipeLayout) rootView;

      return new ViewSwipeRowBinding((SwipeLayout) rootView, deleteRemotePrimary, rowName,
          swipeLayoutPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
