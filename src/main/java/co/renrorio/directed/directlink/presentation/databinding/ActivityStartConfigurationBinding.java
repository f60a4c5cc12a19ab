/*
 * Binds the activity_start_configuration layout to typed fields: an app bar, a toolbar, two
 * MainMenuItem entries, a skip button, loading views and two progress bars. inflate builds the
 * tree without attaching it, optionally adds it to a parent, and hands the root to bind. bind
 * looks up nine child ids in a fixed order and builds the binding only when all are found; the
 * first missing id is reported in a NullPointerException.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * All fields are final and set once by the private constructor, so a binding always points at the
 * views found in the tree it was bound to.
 */
public final class ActivityStartConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MainMenuItem firmwareUpdate;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingMessageTextView;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  @NonNull
  public final ProgressBar progressBarLoad;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final MainMenuItem startConfiguration;

  private ActivityStartConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MainMenuItem firmwareUpdate,
      @NonNull ConstraintLayout loadingLayout, @NonNull TextView loadingMessageTextView,
      @NonNull MaterialToolbar navigationTopBar, @NonNull ProgressBar progressBarLoad,
      @NonNull ProgressBar progressLayout, @NonNull Button skipButton,
      @NonNull MainMenuItem startConfiguration) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firmwareUpdate = firmwareUpdate;
    this.loadingLayout = loadingLayout;
    this.loadingMessageTextView = loadingMessageTextView;
    this.navigationTopBar = navigationTopBar;
    this.progressBarLoad = progressBarLoad;
    this.progressLayout = progressLayout;
    this.skipButton = skipButton;
    this.startConfiguration = startConfiguration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; a non-null parent still
    // lends layout params, and attaching happens separately.
    View root = inflater.inflate(R.layout.activity_start_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found,
    // and later ids are never checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The generic lookup is cast to the variable's type, so a view with this id that is not a
      // MainMenuItem makes bind throw ClassCastException rather than the missing-view
      // NullPointerException.
      id = R.id.firmware_update;
      MainMenuItem firmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdate == null) {
        break missingId;
      }

      // These ids come from com.norlera.android.directlink.retrax.R instead of the module's R, and
      // both sources feed the same id variable.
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

      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoad;
      ProgressBar progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.start_configuration;
      MainMenuItem startConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (startConfiguration == null) {
        break missingId;
      }

      // Reached only after all nine views were found; they are passed in the order of the
      // constructor parameters.
      return new ActivityStartConfigurationBinding((ConstraintLayout) rootView, appBarLayout,
          firmwareUpdate, loadingLayout, loadingMessageTextView, navigationTopBar, progressBarLoad,
          progressLayout, skipButton, startConfiguration);
    }
    // Builds the error text from the resource name of the missing id, so a missing skip_button is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
