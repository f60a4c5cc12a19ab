/*
 * Gives typed access to the views of the vehicle makes screen layout: an app bar, a toolbar, a tab
 * bar, a list, a progress bar and an empty-state image, under a ConstraintLayout root. The inflate
 * overloads create the view tree and pass it to bind, which looks up all six children by id. bind
 * returns an instance only when every lookup succeeds. The first missing child aborts binding with
 * a NullPointerException carrying its resource name.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentVehicleMakesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is cast to ConstraintLayout only after
   * all six lookups pass, so a root of another type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewEmptyMakes;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ProgressBar progressBarFetching;

  @NonNull
  public final RecyclerView vehicleMakesList;

  private FragmentVehicleMakesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewEmptyMakes,
      @NonNull TabBar mainMenuTabBar, @NonNull MaterialToolbar navigationTopBar,
      @NonNull ProgressBar progressBarFetching, @NonNull RecyclerView vehicleMakesList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewEmptyMakes = imageViewEmptyMakes;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationTopBar = navigationTopBar;
    this.progressBarFetching = progressBarFetching;
    this.vehicleMakesList = vehicleMakesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleMakesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleMakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot stays false. Attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_makes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleMakesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id is reported when several views are
      // missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewEmptyMakes;
      ImageView imageViewEmptyMakes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyMakes == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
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

      id = R.id.vehicle_makes_list;
      RecyclerView vehicleMakesList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakesList == null) {
        break missingId;
      }

      return new FragmentVehicleMakesBinding((ConstraintLayout) rootView, appBarLayout,
          imageViewEmptyMakes, mainMenuTabBar, navigationTopBar, progressBarFetching,
          vehicleMakesList);
    }
    // id still holds the id of the lookup that broke out. If the app bar and image are found but
    // the tab bar is not, the message names the tab bar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
