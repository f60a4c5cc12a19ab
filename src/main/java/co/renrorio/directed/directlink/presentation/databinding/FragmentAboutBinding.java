/*
 * Holds typed references to the ten child views of R.layout.fragment_about and its LinearLayout
 * root, so callers read fields instead of repeating id lookups. inflate builds the view tree from
 * that layout and hands it to bind, or a caller can pass an existing tree to bind directly. bind
 * finds each view by id and passes them all to the private constructor, so every public field is
 * set once and never changes. If any view is absent, binding stops with an exception that names
 * the first missing id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts the root to LinearLayout, so a layout whose top
   * element is another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutApplicationBuildVersion;

  @NonNull
  public final TextView aboutApplicationInfo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewTitleBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutApplicationBuildVersion, @NonNull TextView aboutApplicationInfo,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewLogoTop, @NonNull ImageView imageViewSettings,
      @NonNull TabBar mainMenuTabBar, @NonNull TextView textViewLogout,
      @NonNull TextView textViewTitleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutApplicationBuildVersion = aboutApplicationBuildVersion;
    this.aboutApplicationInfo = aboutApplicationInfo;
    this.appBarLayout = appBarLayout;
    this.imageViewBack = imageViewBack;
    this.imageViewLogoTop = imageViewLogoTop;
    this.imageViewSettings = imageViewSettings;
    this.mainMenuTabBar = mainMenuTabBar;
    this.textViewLogout = textViewLogout;
    this.textViewTitleBar = textViewTitleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no parent-based layout params, and the root stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false so the root gets layout params for that parent,
   * then it is added by hand only when asked. A true attachToParent needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the failing id. Only
    // a full run returns, so code after the block always means a view is missing. Lookups run in
    // field order: if several views are absent, only the first is reported.
    missingId: {
      id = R.id.about_application_build_version;
      TextView aboutApplicationBuildVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutApplicationBuildVersion == null) {
        break missingId;
      }

      id = R.id.about_application_info;
      TextView aboutApplicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutApplicationInfo == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // This id and the toolbar's come from a different R class than the rest, but the view still
      // has to be found under rootView.
      id = com.norlera.android.directlink.retrax.R.id.imageViewLogoTop;
      ImageView imageViewLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoTop == null) {
        break missingId;
      }

      id = R.id.imageViewSettings;
      ImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      id = R.id.textViewLogout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textViewTitleBar;
      TextView textViewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleBar == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, aboutApplicationBuildVersion,
          aboutApplicationInfo, appBarLayout, imageViewBack, imageViewLogoTop, imageViewSettings,
          mainMenuTabBar, textViewLogout, textViewTitleBar, toolbar);
    }
    // Turns the failed id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
