/*
 * Gives typed access to the views of the vehicle note screen layout: a next button, a tab bar, a
 * navigation bar, a title text and a web view, under a LinearLayout root. The inflate overloads
 * build the tree and pass it to bind, which finds the five children by id in order. bind
 * constructs the binding only when all are present, or else throws a NullPointerException naming
 * the first one not found.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentVehicleNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentVehicleNoteNext;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView vehicleNoteTitle;

  @NonNull
  public final WebView vehicleNoteWeb;

  private FragmentVehicleNoteBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentVehicleNoteNext, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar, @NonNull TextView vehicleNoteTitle,
      @NonNull WebView vehicleNoteWeb) {
    this.rootView = rootView;
    this.fragmentVehicleNoteNext = fragmentVehicleNoteNext;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.vehicleNoteTitle = vehicleNoteTitle;
    this.vehicleNoteWeb = vehicleNoteWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root for bind. When attachToParent
    // is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_vehicle_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order here decides which id the exception reports when more than one view is
      // absent.
      id = R.id.fragment_vehicle_note_next;
      Button fragmentVehicleNoteNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVehicleNoteNext == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from a separate resource class, so the navigation bar
      // in the layout must use it.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.vehicle_note_title;
      TextView vehicleNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoteTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_note_web;
      WebView vehicleNoteWeb = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoteWeb == null) {
        break missingId;
      }

      return new FragmentVehicleNoteBinding((LinearLayout) rootView, fragmentVehicleNoteNext,
          mainMenuTabBar, navigationBar, vehicleNoteTitle, vehicleNoteWeb);
    }
    // For example, with the button and tab bar found but the navigation bar missing, the break
    // leaves id at the navigation bar's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
