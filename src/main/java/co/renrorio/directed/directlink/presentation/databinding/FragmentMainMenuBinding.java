/*
 * Holds typed references to every view of the main menu layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hand the new root to bind, or calls bind directly on a root it already has. bind looks up
 * fifteen child views by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. A returned binding therefore has every field set. The root must be
 * a ConstraintLayout, because bind casts it.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once in the private constructor, so each reference stays tied to
 * the one view tree that was passed to bind.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Configure;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewLogoTop;

  @NonNull
  public final ImageView imageViewSettings;

  /**
   * The MainMenuItem and TabBar fields get their values from findChildViewById without an explicit
   * cast, so the view under each id must really be of that type, or a ClassCastException is thrown
   * at the assignment in bind.
   */
  @NonNull
  public final MainMenuItem mainMenuConfigure8812Button;

  @NonNull
  public final MainMenuItem mainMenuConfigureButton;

  @NonNull
  public final MainMenuItem mainMenuDirectwireButton;

  @NonNull
  public final MainMenuItem mainMenuPeripheralsButton;

  @NonNull
  public final MainMenuItem mainMenuSearchButton;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final MainMenuItem mainMenuWiringInstructionsButton;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewTitleBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameter order must match the call at the end of bind.
   */
  private FragmentMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Configure,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewLogoTop, @NonNull ImageView imageViewSettings,
      @NonNull MainMenuItem mainMenuConfigure8812Button,
      @NonNull MainMenuItem mainMenuConfigureButton,
      @NonNull MainMenuItem mainMenuDirectwireButton,
      @NonNull MainMenuItem mainMenuPeripheralsButton, @NonNull MainMenuItem mainMenuSearchButton,
      @NonNull TabBar mainMenuTabBar, @NonNull MainMenuItem mainMenuWiringInstructionsButton,
      @NonNull TextView textViewLogout, @NonNull TextView textViewTitleBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Configure = Configure;
    this.appBarLayout = appBarLayout;
    this.imageViewBack = imageViewBack;
    this.imageViewLogoTop = imageViewLogoTop;
    this.imageViewSettings = imageViewSettings;
    this.mainMenuConfigure8812Button = mainMenuConfigure8812Button;
    this.mainMenuConfigureButton = mainMenuConfigureButton;
    this.mainMenuDirectwireButton = mainMenuDirectwireButton;
    this.mainMenuPeripheralsButton = mainMenuPeripheralsButton;
    this.mainMenuSearchButton = mainMenuSearchButton;
    this.mainMenuTabBar = mainMenuTabBar;
    this.mainMenuWiringInstructionsButton = mainMenuWiringInstructionsButton;
    this.textViewLogout = textViewLogout;
    this.textViewTitleBar = textViewTitleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build the root's layout params from, so a
   * caller adding this root somewhere later must supply them.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the root, which is done below only when asked. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, not only one from inflate; rootView must be a
   * ConstraintLayout whose subtree holds all fifteen ids.
   */
  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if imageViewBack is absent, the break happens there, the message names that id, and
    // the later views are never looked up.
    missingId: {
      id = R.id.Configure;
      // findChildViewById searches only below rootView, so an id carried by the root itself would
      // not be found.
      TextView Configure = ViewBindings.findChildViewById(rootView, id);
      if (Configure == null) {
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

      // This id and the toolbar id are taken from a different R class than the rest; the lookup
      // succeeds only if the view in the layout carries that exact id value.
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

      id = R.id.main_menu_configure_8812_button;
      MainMenuItem mainMenuConfigure8812Button = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuConfigure8812Button == null) {
        break missingId;
      }

      id = R.id.main_menu_configure_button;
      MainMenuItem mainMenuConfigureButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuConfigureButton == null) {
        break missingId;
      }

      id = R.id.main_menu_directwire_button;
      MainMenuItem mainMenuDirectwireButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuDirectwireButton == null) {
        break missingId;
      }

      id = R.id.main_menu_peripherals_button;
      MainMenuItem mainMenuPeripheralsButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuPeripheralsButton == null) {
        break missingId;
      }

      id = R.id.main_menu_search_button;
      MainMenuItem mainMenuSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuSearchButton == null) {
        break missingId;
      }

      id = R.id.main_menu_tab_bar;
      TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabBar == null) {
        break missingId;
      }

      id = R.id.main_menu_wiring_instructions_button;
      MainMenuItem mainMenuWiringInstructionsButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuWiringInstructionsButton == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentMainMenuBinding((ConstraintLayout) rootView, Configure, appBarLayout,
          imageViewBack, imageViewLogoTop, imageViewSettings, mainMenuConfigure8812Button,
          mainMenuConfigureButton, mainMenuDirectwireButton, mainMenuPeripheralsButton,
          mainMenuSearchButton, mainMenuTabBar, mainMenuWiringInstructionsButton, textViewLogout,
          textViewTitleBar, toolbar);
    }
    // Turns the failed numeric id into its full resource name through the root's Resources, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to catch this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
