/*
 * Binds the feature list screen: a LinearLayout root with a RecyclerView for the configuration
 * features, a tab bar and a navigation bar. inflate creates the layout and hands the root to bind.
 * bind resolves the three child views in order and throws naming the first one not found. Each
 * lookup result is cast to its field type on assignment, so a view of another type under the same
 * id throws ClassCastException.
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

public final class ViewConfigurationFeatureListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView configurationFeatureList;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private ViewConfigurationFeatureListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView configurationFeatureList, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.configurationFeatureList = configurationFeatureList;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigurationFeatureListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigurationFeatureListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout parameters; attaching is a separate step
    // below that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_configuration_feature_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigurationFeatureListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run list, tab bar, then navigation bar, with id reassigned before each. A missing
    // tab bar leaves id at the tab bar id, and the navigation bar is never looked up.
    missingId: {
      id = R.id.configuration_feature_list;
      RecyclerView configurationFeatureList = ViewBindings.findChildViewById(rootView, id);
      if (configurationFeatureList == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id comes from com.norlera.android.directlink.retrax.R, not this module's R. If it is
      // not the id the layout gives the navigation bar, the lookup returns null and binding fails
      // here.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // All three children were found; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ViewConfigurationFeatureListFragmentBinding((LinearLayout) rootView,
          configurationFeatureList, mainMenuTabBar, navigationBar);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
