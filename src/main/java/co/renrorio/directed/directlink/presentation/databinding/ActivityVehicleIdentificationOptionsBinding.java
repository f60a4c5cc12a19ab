/*
 * Binds the activity_vehicle_identification_options layout to final fields: a ConstraintLayout
 * root and seven children, among them an AppBarLayout, a MaterialToolbar, a TabBar, an ImageView
 * and two Buttons. inflate builds the tree and hands its root to bind. bind looks up the children
 * in field order, and a missing one ends the search and raises an exception naming it. Instances
 * come only from bind, through the private constructor, so every field of a returned binding is
 * set.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityVehicleIdentificationOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button enterManuallyButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final Button scanVinButton;

  private ActivityVehicleIdentificationOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button enterManuallyButton,
      @NonNull Guideline guideline, @NonNull ImageView imageViewLogoTop,
      @NonNull TabBar mainMenuTabBar, @NonNull MaterialToolbar navigationTopBar,
      @NonNull Button scanVinButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.enterManuallyButton = enterManuallyButton;
    this.guideline = guideline;
    this.imageViewLogoTop = imageViewLogoTop;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationTopBar = navigationTopBar;
    this.scanVinButton = scanVinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleIdentificationOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleIdentificationOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root instead of parent. That is the
    // view bind expects and casts. Attaching, when requested, is done by the separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_identification_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleIdentificationOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Snake-case ids such as enter_manually_button map to camel-case fields. The lookups follow
      // the same order as the fields.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.enter_manually_button;
      Button enterManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (enterManuallyButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This one id comes from another package's R class. The other six use this package's R.
      id = com.norlera.android.directlink.retrax.R.id.imageViewLogoTop;
      ImageView imageViewLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoTop == null) {
        break missingId;
      }

      // The TabBar is found through the same lookup. Its class is fixed by the local's declared
      // type, so a view of another class under this id would fail the cast.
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

      id = R.id.scan_vin_button;
      Button scanVinButton = ViewBindings.findChildViewById(rootView, id);
      if (scanVinButton == null) {
        break missingId;
      }

      // All seven children were found. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityVehicleIdentificationOptionsBinding((ConstraintLayout) rootView,
          appBarLayout, enterManuallyButton, guideline, imageViewLogoTop, mainMenuTabBar,
          navigationTopBar, scanVinButton);
    }
    // The break leaves id on the failed lookup. For example, if main_menu_tab_bar is absent, the
    // first four lookups have succeeded and the last two never run. That id's resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
