/*
 * Binds the views of the fragment_vehicle_years layout: an app bar layout, a toolbar, a tab bar, a
 * progress bar, an image view and a recycler list, held with the layout's ConstraintLayout root.
 * Inflating builds the layout and passes its root to bind. bind looks up the six children in a
 * fixed order and creates the holder only when every one is present. The first missing view stops
 * the search and raises a NullPointerException that carries that view's resource name.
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

public final class FragmentVehicleYearsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewEmptyYears;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ProgressBar progressBarFetching;

  @NonNull
  public final RecyclerView vehicleYearsList;

  private FragmentVehicleYearsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewEmptyYears,
      @NonNull TabBar mainMenuTabBar, @NonNull MaterialToolbar navigationTopBar,
      @NonNull ProgressBar progressBarFetching, @NonNull RecyclerView vehicleYearsList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewEmptyYears = imageViewEmptyYears;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationTopBar = navigationTopBar;
    this.progressBarFetching = progressBarFetching;
    this.vehicleYearsList = vehicleYearsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleYearsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the returned root stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false is passed even when attachToParent is true; the parent only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_vehicle_years, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleYearsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Lookups run in this fixed order and stop at the first null. For example, if both the tab bar
    // and the list were absent, the block breaks at main_menu_tab_bar and only that name is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewEmptyYears;
      ImageView imageViewEmptyYears = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyYears == null) {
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

      id = R.id.vehicle_years_list;
      RecyclerView vehicleYearsList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYearsList == null) {
        break missingId;
      }

      // All six views were found; rootView must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentVehicleYearsBinding((ConstraintLayout) rootView, appBarLayout,
          imageViewEmptyYears, mainMenuTabBar, navigationTopBar, progressBarFetching,
          vehicleYearsList);
    }
    // getResourceName turns the numeric id into the view's full resource name, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
