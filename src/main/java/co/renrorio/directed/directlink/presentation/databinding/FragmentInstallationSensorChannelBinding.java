/*
 * Inflates the fragment_installation_sensor_channel layout and binds its LinearLayout root with
 * three children: a RecyclerView, a TabBar and a NavigationBar. inflate builds the view tree and
 * passes it to bind, which finds each child by id and constructs the binding only when all three
 * are present; otherwise it throws with the missing view's resource name.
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

public final class FragmentInstallationSensorChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView installationSensorChannelRecyclerView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private FragmentInstallationSensorChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView installationSensorChannelRecyclerView,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.installationSensorChannelRecyclerView = installationSensorChannelRecyclerView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static FragmentInstallationSensorChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null since addView is called on it.
   */
  @NonNull
  public static FragmentInstallationSensorChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so the inflated root, not parent, is returned to bind;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_installation_sensor_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationSensorChannelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups go in field order and stop at the first null. For example, a missing
    // main_menu_tab_bar after the recycler view was found leaves id at R.id.main_menu_tab_bar, and
    // that is the name thrown.
    missingId: {
      id = R.id.installation_sensor_channel_recycler_view;
      RecyclerView installationSensorChannelRecyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (installationSensorChannelRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id is taken from a different package's R class than the other two, so the layout's
      // navigation bar must carry that id.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentInstallationSensorChannelBinding((LinearLayout) rootView,
          installationSensorChannelRecyclerView, mainMenuTabBar, navigationBar);
    }
    // Converts the failing id to its package:type/entry name so the exception message points at
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
