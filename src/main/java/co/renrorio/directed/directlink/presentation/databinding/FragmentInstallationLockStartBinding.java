/*
 * Wraps the fragment_installation_lock_start layout, a LinearLayout root holding a RecyclerView, a
 * TabBar and a NavigationBar, all three required. inflate hands the new root to bind. bind returns
 * a binding only when every id is found, and otherwise throws naming the first missing one.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationLockStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lockStartValuesList;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private FragmentInstallationLockStartBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lockStartValuesList, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.lockStartValuesList = lockStartValuesList;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationLockStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationLockStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result as the layout root, so bind searches the right hierarchy; attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_installation_lock_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationLockStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run list, tab bar, navigation bar; if the tab bar is missing, the navigation bar is
    // never looked up and the error names main_menu_tab_bar.
    missingId: {
      id = R.id.lock_start_values_list;
      RecyclerView lockStartValuesList = ViewBindings.findChildViewById(rootView, id);
      if (lockStartValuesList == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // The only id here taken from an R class in another package.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInstallationLockStartBinding((LinearLayout) rootView, lockStartValuesList,
          mainMenuTabBar, navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
