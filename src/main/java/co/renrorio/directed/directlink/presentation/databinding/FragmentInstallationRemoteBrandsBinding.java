/*
 * Inflates the fragment_installation_remote_brands layout and holds typed references to its root
 * ConstraintLayout and five child views: a RecyclerView list, a TabBar, a NavigationBar and two
 * LinearLayouts. Both inflate overloads lead into bind, which looks up each child by id and passes
 * them to the private constructor, so an instance exists only when every one of those views was
 * found. The fields are final and set once, so callers read them directly after inflate or bind
 * returns.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationRemoteBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView installationRemoteBrandsList;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * viewContent and viewEmpty are both bound every time; nothing here decides which one is
   * visible, so that is left to the caller.
   */
  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewEmpty;

  private FragmentInstallationRemoteBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView installationRemoteBrandsList, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.installationRemoteBrandsList = installationRemoteBrandsList;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater builds no layout params from a container and the
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentInstallationRemoteBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentInstallationRemoteBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The attach is then done by hand, so bind gets the inflated root
    // itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_installation_remote_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationRemoteBrandsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if the list is found but
    // main_menu_tab_bar is absent, id still holds R.id.main_menu_tab_bar when the block breaks,
    // and that name is reported.
    missingId: {
      id = R.id.installation_remote_brands_list;
      RecyclerView installationRemoteBrandsList = ViewBindings.findChildViewById(rootView, id);
      if (installationRemoteBrandsList == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // This id comes from a different R class than the other ids here, so the layout's navigation
      // bar must carry that resource's id.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInstallationRemoteBrandsBinding((ConstraintLayout) rootView,
          installationRemoteBrandsList, mainMenuTabBar, navigationBar, viewContent, viewEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast with an exception instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
