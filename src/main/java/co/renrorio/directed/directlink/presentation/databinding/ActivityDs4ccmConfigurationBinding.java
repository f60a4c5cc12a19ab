/*
 * Gives typed access to the DS4CCM configuration screen: its app bar, toolbar, content container
 * and the parts of its loading overlay. inflate builds the tree and forwards it to bind; bind can
 * also be called on an existing tree. bind looks up eight children in a fixed order and returns a
 * complete binding only if all are found. Otherwise it throws, naming the first missing ID.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * A view binding class for the layout file: activity_ds4ccm_configuration.xml
 */
public final class ActivityDs4ccmConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cancelLoadingTextView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * loadingLayout and loadingLayoutFirst are separate views with separate IDs; both are required.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout loadingLayoutFirst;

  @NonNull
  public final TextView loadingMessageTextView;

  @NonNull
  public final TextView loadingTitleTextView;

  @NonNull
  public final MaterialToolbar navigationTopBar;

  private ActivityDs4ccmConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cancelLoadingTextView,
      @NonNull FrameLayout containerLayout, @NonNull ConstraintLayout loadingLayout,
      @NonNull ConstraintLayout loadingLayoutFirst, @NonNull TextView loadingMessageTextView,
      @NonNull TextView loadingTitleTextView, @NonNull MaterialToolbar navigationTopBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancelLoadingTextView = cancelLoadingTextView;
    this.containerLayout = containerLayout;
    this.loadingLayout = loadingLayout;
    this.loadingLayoutFirst = loadingLayoutFirst;
    this.loadingMessageTextView = loadingMessageTextView;
    this.loadingTitleTextView = loadingTitleTextView;
    this.navigationTopBar = navigationTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDs4ccmConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDs4ccmConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, so bind
    // receives the right view. Manual attachment follows, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ds4ccm_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDs4ccmConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which ID is reported when several are absent. For
    // example, if both loadingLayout and navigationTopBar are missing, the scan breaks at
    // loadingLayout and the error names that ID.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This lookup and the five after it use IDs from a different R class; only appBarLayout and
      // navigation_top_bar come from this module's R.
      id = com.norlera.android.directlink.retrax.R.id.cancelLoadingTextView;
      TextView cancelLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoadingTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingLayoutFirst;
      ConstraintLayout loadingLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutFirst == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingMessageTextView;
      TextView loadingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessageTextView == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.loadingTitleTextView;
      TextView loadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleTextView == null) {
        break missingId;
      }

      // The layout ID navigation_top_bar is exposed as the camel-case field navigationTopBar.
      id = R.id.navigation_top_bar;
      MaterialToolbar navigationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new ActivityDs4ccmConfigurationBinding((ConstraintLayout) rootView, appBarLayout,
          cancelLoadingTextView, containerLayout, loadingLayout, loadingLayoutFirst,
          loadingMessageTextView, loadingTitleTextView, navigationTopBar);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it to the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
