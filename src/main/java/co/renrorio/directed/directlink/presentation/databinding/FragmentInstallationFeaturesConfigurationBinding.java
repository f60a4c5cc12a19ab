/*
 * Binds a configuration screen that has four MenuItem entries, a TabBar and a NavigationBar. Each
 * view is exposed as a typed non-null field. A caller inflates the layout through either inflate
 * method or passes in an existing root. Both paths meet in bind, which finds the six required
 * children in order and builds the holder only if all of them are present. If one is missing, bind
 * throws instead and leaves nothing half-made.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationFeaturesConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem installationFeaturesConfigurationConvenience;

  @NonNull
  public final MenuItem installationFeaturesConfigurationOther;

  @NonNull
  public final MenuItem installationFeaturesConfigurationRemoteStarter;

  @NonNull
  public final MenuItem installationFeaturesConfigurationSecurity;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Private, so every instance comes from bind, and every field is known to be non-null when it is
   * set.
   */
  private FragmentInstallationFeaturesConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem installationFeaturesConfigurationConvenience,
      @NonNull MenuItem installationFeaturesConfigurationOther,
      @NonNull MenuItem installationFeaturesConfigurationRemoteStarter,
      @NonNull MenuItem installationFeaturesConfigurationSecurity,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.installationFeaturesConfigurationConvenience = installationFeaturesConfigurationConvenience;
    this.installationFeaturesConfigurationOther = installationFeaturesConfigurationOther;
    this.installationFeaturesConfigurationRemoteStarter = installationFeaturesConfigurationRemoteStarter;
    this.installationFeaturesConfigurationSecurity = installationFeaturesConfigurationSecurity;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  /**
   * Covariant override, so callers get the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationFeaturesConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and returns the root detached, so its
    // layout params are not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationFeaturesConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params, and attaching is done by hand below. That split
    // means a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_installation_features_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationFeaturesConfigurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that was not found. The
    // four MenuItem lookups come first. If the security item alone is missing, the block breaks at
    // that step, and the tab bar and navigation bar are not searched.
    missingId: {
      id = R.id.installation_features_configuration_convenience;
      MenuItem installationFeaturesConfigurationConvenience = ViewBindings.findChildViewById(rootView, id);
      if (installationFeaturesConfigurationConvenience == null) {
        break missingId;
      }

      id = R.id.installation_features_configuration_other;
      MenuItem installationFeaturesConfigurationOther = ViewBindings.findChildViewById(rootView, id);
      if (installationFeaturesConfigurationOther == null) {
        break missingId;
      }

      id = R.id.installation_features_configuration_remote_starter;
      MenuItem installationFeaturesConfigurationRemoteStarter = ViewBindings.findChildViewById(rootView, id);
      if (installationFeaturesConfigurationRemoteStarter == null) {
        break missingId;
      }

      id = R.id.installation_features_configuration_security;
      MenuItem installationFeaturesConfigurationSecurity = ViewBindings.findChildViewById(rootView, id);
      if (installationFeaturesConfigurationSecurity == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // Unlike the others, this id comes from a different R class, so the layout must use that
      // one.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The top-level view of the layout has to be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new FragmentInstallationFeaturesConfigurationBinding((LinearLayout) rootView,
          installationFeaturesConfigurationConvenience, installationFeaturesConfigurationOther,
          installationFeaturesConfigurationRemoteStarter, installationFeaturesConfigurationSecurity,
          mainMenuTabBar, navigationBar);
    }
    // Turns the id of the missing view into its resource name, so the NullPointerException message
    // can be read without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
