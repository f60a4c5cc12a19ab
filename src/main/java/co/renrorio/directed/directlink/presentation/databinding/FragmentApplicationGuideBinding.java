/*
 * Holds typed references to the WebView, TabBar and NavigationBar inside
 * R.layout.fragment_application_guide, under a LinearLayout root. inflate builds that tree and
 * passes it to bind. bind resolves the three ids in order and either returns a binding with every
 * field set or throws, naming the first id it could not find.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentApplicationGuideBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this is always the layout's top element and a
   * different top type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView applicationGuideWebView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  private FragmentApplicationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull WebView applicationGuideWebView, @NonNull TabBar mainMenuTabBar,
      @NonNull NavigationBar navigationBar) {
    this.rootView = rootView;
    this.applicationGuideWebView = applicationGuideWebView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the root is added at most once, through addView. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentApplicationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_application_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order is web view, tab bar, navigation bar. The first null ends the block and leaves its id
    // in id for the message below.
    missingId: {
      id = R.id.application_guide_web_view;
      WebView applicationGuideWebView = ViewBindings.findChildViewById(rootView, id);
      if (applicationGuideWebView == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // Resolved through a different R class than the two ids above.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      return new FragmentApplicationGuideBinding((LinearLayout) rootView, applicationGuideWebView,
          mainMenuTabBar, navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
