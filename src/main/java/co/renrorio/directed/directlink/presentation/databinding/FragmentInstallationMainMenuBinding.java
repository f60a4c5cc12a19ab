/*
 * Binds the fragment_installation_main_menu layout to typed view references. inflate loads the
 * layout and hands its root to bind. bind looks up twelve child views by id and passes them, with
 * the root, to the private constructor. Every lookup is required: the first one that finds nothing
 * ends the search, and bind throws a NullPointerException naming that id, so a returned binding
 * never holds a null view. The fields are final and set once, so callers read the views straight
 * from the instance.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

/**
 * Views are exposed as public final fields. The ids of closeReleaseNotesTextView, navigationBar,
 * releaseNotesEditText and releaseNotesLayout come from an R class in another package, while the
 * rest come from this module's R.
 */
public final class FragmentInstallationMainMenuBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainMenuItem bleCardUpdateMenuItem;

  @NonNull
  public final TextView closeReleaseNotesTextView;

  @NonNull
  public final MainMenuItem installationMainMenuAdvancedConfiguration;

  @NonNull
  public final MainMenuItem installationMainMenuEditConfiguration;

  @NonNull
  public final MainMenuItem installationMainMenuLoadPreviousInstallationMainMenuItem;

  @NonNull
  public final MainMenuItem installationMainMenuResetConfiguration;

  @NonNull
  public final MainMenuItem installationMainMenuStartConfiguration;

  @NonNull
  public final TabBar mainMenuTabBar;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final EditText releaseNotesEditText;

  /**
   * A ConstraintLayout found beneath the root, separate from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout releaseNotesLayout;

  @NonNull
  public final TextView releaseNotesTitleTextView;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked that
   * every argument was found.
   */
  private FragmentInstallationMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainMenuItem bleCardUpdateMenuItem, @NonNull TextView closeReleaseNotesTextView,
      @NonNull MainMenuItem installationMainMenuAdvancedConfiguration,
      @NonNull MainMenuItem installationMainMenuEditConfiguration,
      @NonNull MainMenuItem installationMainMenuLoadPreviousInstallationMainMenuItem,
      @NonNull MainMenuItem installationMainMenuResetConfiguration,
      @NonNull MainMenuItem installationMainMenuStartConfiguration,
      @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
      @NonNull EditText releaseNotesEditText, @NonNull ConstraintLayout releaseNotesLayout,
      @NonNull TextView releaseNotesTitleTextView) {
    this.rootView = rootView;
    this.bleCardUpdateMenuItem = bleCardUpdateMenuItem;
    this.closeReleaseNotesTextView = closeReleaseNotesTextView;
    this.installationMainMenuAdvancedConfiguration = installationMainMenuAdvancedConfiguration;
    this.installationMainMenuEditConfiguration = installationMainMenuEditConfiguration;
    this.installationMainMenuLoadPreviousInstallationMainMenuItem = installationMainMenuLoadPreviousInstallationMainMenuItem;
    this.installationMainMenuResetConfiguration = installationMainMenuResetConfiguration;
    this.installationMainMenuStartConfiguration = installationMainMenuStartConfiguration;
    this.mainMenuTabBar = mainMenuTabBar;
    this.navigationBar = navigationBar;
    this.releaseNotesEditText = releaseNotesEditText;
    this.releaseNotesLayout = releaseNotesLayout;
    this.releaseNotesTitleTextView = releaseNotesTitleTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast; it is the
   * same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout root rather than
    // parent, which is what bind needs; parent is still passed so the root gets layout parameters
    // generated by it.
    View root = inflater.inflate(R.layout.fragment_installation_main_menu, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was tried. For
    // example, if the third lookup finds nothing, id equals
    // R.id.installation_main_menu_advanced_configuration and every later lookup is skipped.
    missingId: {
      id = R.id.bleCardUpdateMenuItem;
      MainMenuItem bleCardUpdateMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (bleCardUpdateMenuItem == null) {
        break missingId;
      }

      // This id is declared in the other package's R class, not in this module's.
      id = com.norlera.android.directlink.retrax.R.id.closeReleaseNotesTextView;
      TextView closeReleaseNotesTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeReleaseNotesTextView == null) {
        break missingId;
      }

      id = R.id.installation_main_menu_advanced_configuration;
      MainMenuItem installationMainMenuAdvancedConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (installationMainMenuAdvancedConfiguration == null) {
        break missingId;
      }

      id = R.id.installation_main_menu_edit_configuration;
      MainMenuItem installationMainMenuEditConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (installationMainMenuEditConfiguration == null) {
        break missingId;
      }

      id = R.id.installation_main_menu_load_previous_installation_main_menu_item;
      MainMenuItem installationMainMenuLoadPreviousInstallationMainMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (installationMainMenuLoadPreviousInstallationMainMenuItem == null) {
        break missingId;
      }

      id = R.id.installation_main_menu_reset_configuration;
      MainMenuItem installationMainMenuResetConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (installationMainMenuResetConfiguration == null) {
        break missingId;
      }

      id = R.id.installation_main_menu_start_configuration;
      MainMenuItem installationMainMenuStartConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (installationMainMenuStartConfiguration == null) {
        break missingId;
      }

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

      id = com.norlera.android.directlink.retrax.R.id.releaseNotesEditText;
      EditText releaseNotesEditText = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesEditText == null) {
        break missingId;
      }

      id = com.norlera.android.directlink.retrax.R.id.releaseNotesLayout;
      ConstraintLayout releaseNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesLayout == null) {
        break missingId;
      }

      id = R.id.releaseNotesTitleTextView;
      TextView releaseNotesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesTitleTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentInstallationMainMenuBinding((ConstraintLayout) rootView,
          bleCardUpdateMenuItem, closeReleaseNotesTextView,
          installationMainMenuAdvancedConfiguration, installationMainMenuEditConfiguration,
          installationMainMenuLoadPreviousInstallationMainMenuItem,
          installationMainMenuResetConfiguration, installationMainMenuStartConfiguration,
          mainMenuTabBar, navigationBar, releaseNotesEditText, releaseNotesLayout,
          releaseNotesTitleTextView);
    }
    // Reached only through a break. getResourceName turns the last tried id into its full
    // package:type/entry name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
