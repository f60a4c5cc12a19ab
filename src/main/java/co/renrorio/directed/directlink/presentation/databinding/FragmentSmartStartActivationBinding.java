/*
 * Binds three child views of the fragment_smart_start_activation layout, a tab bar, a navigation
 * bar and a web view, to final fields. inflate builds the tree and hands it to bind. bind looks
 * each view up in turn and either passes all three to the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentSmartStartActivationBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind casts the view it receives to LinearLayout, so the layout's top view
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final WebView smartStartActivationWebView;

  private FragmentSmartStartActivationBinding(@NonNull LinearLayout rootView,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull WebView smartStartActivationWebView) {
    this.rootView = rootView;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.smartStartActivationWebView = smartStartActivationWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartStartActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout params. When attachToParent
   * is true the view is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static FragmentSmartStartActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart_start_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartStartActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that view's resource, so the code after the block
    // can name it in the error.
    missingId: {
      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      // Unlike the two other lookups, this id comes from a different R class.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.smart_start_activation_web_view;
      WebView smartStartActivationWebView = ViewBindings.findChildViewById(rootView, id);
      if (smartStartActivationWebView == null) {
        break missingId;
      }

      // Only reached after all three lookups found their views.
      return new FragmentSmartStartActivationBinding((LinearLayout) rootView, mainMenuTabBar,
          navigationBar, smartStartActivationWebView);
    }
    // If the web view is the one missing, the message ends with id/smart_start_activation_web_view
    // after the package prefix that getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
