/*
 * Gives typed access to the views of the vehicle model screen layout: an app bar, a toolbar, a tab
 * bar, a model list, a progress bar and an empty-state image, under a ConstraintLayout root. Each
 * inflate overload creates the tree and hands it to bind. bind checks the six children by id one
 * after another and builds the binding only if none is missing. Otherwise binding stops at the
 * first absent child and throws a NullPointerException naming it.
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

public final class FragmentVehicleModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewEmptyModels;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ProgressBar progressBarFetching;

  @NonNull
  public final RecyclerView vehicleModelList;

  private FragmentVehicleModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewEmptyModels,
      @NonNull TabBar mainMenuTabBar, @NonNull MaterialToolbar navigationTopBar,
      @NonNull ProgressBar progressBarFetching, @NonNull RecyclerView vehicleModelList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewEmptyModels = imageViewEmptyModels;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationTopBar = navigationTopBar;
    this.progressBarFetching = progressBarFetching;
    this.vehicleModelList = vehicleModelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs.
    // Attaching, when asked, happens through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_vehicle_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each view found is kept in a local until all have passed, so a partial binding is never
      // built.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewEmptyModels;
      ImageView imageViewEmptyModels = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyModels == null) {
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

      id = R.id.vehicle_model_list;
      RecyclerView vehicleModelList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast to ConstraintLayout throws if
      // the root is another type.
      return new FragmentVehicleModelBinding((ConstraintLayout) rootView, appBarLayout,
          imageViewEmptyModels, mainMenuTabBar, navigationTopBar, progressBarFetching,
          vehicleModelList);
    }
    // The labeled break leaves id at the failing lookup. If the first four views exist but the
    // progress bar does not, id is the progress bar's id, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
