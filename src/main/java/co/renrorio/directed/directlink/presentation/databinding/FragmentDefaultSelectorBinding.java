/*
 * Binds the fragment_default_selector layout, rooted in a LinearLayout, to a RecyclerView, a
 * TabBar and a NavigationBar. inflate loads the layout and hands the root to bind. bind resolves
 * the three children by id in declaration order and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class FragmentDefaultSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView installationDefaultValueSelector;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private FragmentDefaultSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView installationDefaultValueSelector, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.installationDefaultValueSelector = installationDefaultValueSelector;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound; the parent
    // is added to only when asked and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_default_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.installation_default_value_selector;
      RecyclerView installationDefaultValueSelector = ViewBindings.findChildViewById(rootView, id);
      if (installationDefaultValueSelector == null) {
        break missingId;
      }

      // The tab bar id is from this module's R, while the navigation bar id below is from the
      // retrax R class; each must match the id the layout assigns.
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new FragmentDefaultSelectorBinding((LinearLayout) rootView,
          installationDefaultValueSelector, mainMenuTabBar, navigationBar);
    }
    // Reached only through a break; id is the first of the three lookups that returned null, and
    // its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
