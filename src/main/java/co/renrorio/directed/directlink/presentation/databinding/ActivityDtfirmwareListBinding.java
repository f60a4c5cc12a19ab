/*
 * Gives typed access to the firmware list screen: app bar, toolbar, the firmware RecyclerView and
 * a progress bar for fetching. inflate creates the view tree and passes it to bind. bind resolves
 * the four children in order and either returns a full binding or throws, naming the first missing
 * ID.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * A view binding class for the layout file: activity_dtfirmware_list.xml
 */
public final class ActivityDtfirmwareListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Maps to the layout ID firmware_list; the field name is its camel-case form.
   */
  @NonNull
  public final RecyclerView firmwareList;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ProgressBar progressBarFetching;

  private ActivityDtfirmwareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView firmwareList,
      @NonNull MaterialToolbar navigationTopBar, @NonNull ProgressBar progressBarFetching) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firmwareList = firmwareList;
    this.navigationTopBar = navigationTopBar;
    this.progressBarFetching = progressBarFetching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDtfirmwareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtfirmwareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the layout's own root, which bind requires.
    // Attaching is done afterwards only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dtfirmware_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDtfirmwareListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id holding the missing view's ID. If
    // firmware_list is absent, for instance, the error names firmware_list even when later views
    // are also missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.firmware_list;
      RecyclerView firmwareList = ViewBindings.findChildViewById(rootView, id);
      if (firmwareList == null) {
        break missingId;
      }

      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.progressBarFetching;
      ProgressBar progressBarFetching = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFetching == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ActivityDtfirmwareListBinding((ConstraintLayout) rootView, appBarLayout,
          firmwareList, navigationTopBar, progressBarFetching);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
