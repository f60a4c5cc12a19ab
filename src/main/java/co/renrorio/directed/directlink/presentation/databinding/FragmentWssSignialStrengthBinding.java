/*
 * Binds the fragment_wss_signial_strength layout's navigation bar, guideline, button and
 * WssSignalStrenghView into final fields. The inflate overloads inflate the layout unattached,
 * attach it to a parent on request and delegate to bind. bind resolves the four views in a fixed
 * order and throws a NullPointerException naming the first missing ID. Otherwise it passes the
 * four views, with the root cast to ConstraintLayout, to the private constructor.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.components.WssSignalStrenghView;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public final class FragmentWssSignialStrengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final Guideline successCenterGuideline;

  @NonNull
  public final Button wssSignalButton;

  /**
   * An app view type; bind casts the found view to it on assignment, so a view of another class
   * under that ID throws ClassCastException.
   */
  @NonNull
  public final WssSignalStrenghView wssSignalStrenghView;

  /**
   * Private, so every instance comes from a bind call whose four lookups all succeeded.
   */
  private FragmentWssSignialStrengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationBar navigationBar, @NonNull Guideline successCenterGuideline,
      @NonNull Button wssSignalButton, @NonNull WssSignalStrenghView wssSignalStrenghView) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.successCenterGuideline = successCenterGuideline;
    this.wssSignalButton = wssSignalButton;
    this.wssSignalStrenghView = wssSignalStrenghView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWssSignialStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentWssSignialStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind then casts and
    // searches; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.fragment_wss_signial_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWssSignialStrengthBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw after this block, and id keeps that lookup's ID.
    missingId: {
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The only ID in this binding taken from this package's R; the other three come from the
      // second R class.
      id = R.id.successCenterGuideline;
      Guideline successCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (successCenterGuideline == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.wss_signal_button;
      Button wssSignalButton = ViewBindings.findChildViewById(rootView, id);
      if (wssSignalButton == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.wssSignalStrenghView;
      WssSignalStrenghView wssSignalStrenghView = ViewBindings.findChildViewById(rootView, id);
      if (wssSignalStrenghView == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout or this cast throws.
      return new FragmentWssSignialStrengthBinding((ConstraintLayout) rootView, navigationBar,
          successCenterGuideline, wssSignalButton, wssSignalStrenghView);
    }
    // Reached only through break; a missing button, for example, yields a message ending in
    // ":id/wss_signal_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
