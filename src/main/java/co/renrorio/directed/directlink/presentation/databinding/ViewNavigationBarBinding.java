/*
 * Binds the navigation bar layout, which is inflated into a caller-supplied parent that becomes
 * the binding's root. inflate attaches the views to the parent and then calls bind on it. bind
 * resolves nine children in a fixed order: four image buttons, four buttons and the title text. It
 * passes them to the private constructor, so callers can wire each button through a final field.
 * If a child is missing, bind throws an exception naming the first absent id.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;

import java.util.Objects;

/** A view binding for {@link co.renrorio.directed.directlink.presentation.R.layout#view_navigation_bar}. */
public final class ViewNavigationBarBinding implements ViewBinding {
  /**
   * Not cast; after inflate it is the parent the bar's views were added to.
   */
  @NonNull
  private final View rootView;

  /**
   * Image buttons and plain buttons are kept as distinct types here, matching the types the
   * lookups in bind assign to.
   */
  @NonNull
  public final ImageButton navigationBarDebugButton;

  @NonNull
  public final Button navigationBarDoneButton;

  @NonNull
  public final ImageButton navigationBarExportButton;

  @NonNull
  public final ImageButton navigationBarFlashlightButton;

  @NonNull
  public final Button navigationBarHelpButton;

  @NonNull
  public final Button navigationBarLogoutButton;

  @NonNull
  public final Button navigationBarSaveButton;

  @NonNull
  public final ImageButton navigationBarSettingsButton;

  @NonNull
  public final TextView navigationBarTitleText;

  private ViewNavigationBarBinding(@NonNull View rootView,
      @NonNull ImageButton navigationBarDebugButton, @NonNull Button navigationBarDoneButton,
      @NonNull ImageButton navigationBarExportButton,
      @NonNull ImageButton navigationBarFlashlightButton, @NonNull Button navigationBarHelpButton,
      @NonNull Button navigationBarLogoutButton, @NonNull Button navigationBarSaveButton,
      @NonNull ImageButton navigationBarSettingsButton,
      @NonNull TextView navigationBarTitleText) {
    this.rootView = rootView;
    this.navigationBarDebugButton = navigationBarDebugButton;
    this.navigationBarDoneButton = navigationBarDoneButton;
    this.navigationBarExportButton = navigationBarExportButton;
    this.navigationBarFlashlightButton = navigationBarFlashlightButton;
    this.navigationBarHelpButton = navigationBarHelpButton;
    this.navigationBarLogoutButton = navigationBarLogoutButton;
    this.navigationBarSaveButton = navigationBarSaveButton;
    this.navigationBarSettingsButton = navigationBarSettingsButton;
    this.navigationBarTitleText = navigationBarTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required, because the bar's views are always attached to it rather than returned
   * detached.
   */
  @NonNull
  public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Attaching inflate; the views land inside parent, so bind below searches parent's
    // descendants.
    inflater.inflate(R.layout.view_navigation_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the block with the failing id ready for the
    // message.
    missingId: {
      // Lookup order decides which id is reported: with both the debug and title views absent, the
      // debug button's id is named, because the debug lookup runs first.
      id = R.id.navigation_bar_debug_button;
      ImageButton navigationBarDebugButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarDebugButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar_done_button;
      Button navigationBarDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarDoneButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar_export_button;
      ImageButton navigationBarExportButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarExportButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar_flashlight_button;
      ImageButton navigationBarFlashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarFlashlightButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar_help_button;
      Button navigationBarHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarHelpButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar_logout_button;
      Button navigationBarLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLogoutButton == null) {
        break missingId;
      }

      // This id comes from the com.norlera.android.directlink.retrax R class, not this package's
      // R; only the integer value matters for the lookup.
      id = com.norlera.android.directlink.retrax.R.id.navigation_bar_save_button;
      Button navigationBarSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSaveButton == null) {
        break missingId;
      }

      // The lookups after the save button use this package's R again.
      id = R.id.navigation_bar_settings_button;
      ImageButton navigationBarSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSettingsButton == null) {
        break missingId;
      }

      id = R.id.navigation_bar_title_text;
      TextView navigationBarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarTitleText == null) {
        break missingId;
      }

      // Built only when all nine children were found, so every field of the returned binding is
      // non-null.
      return new ViewNavigationBarBinding(rootView, navigationBarDebugButton,
          navigationBarDoneButton, navigationBarExportButton, navigationBarFlashlightButton,
          navigationBarHelpButton, navigationBarLogoutButton, navigationBarSaveButton,
          navigationBarSettingsButton, navigationBarTitleText);
    }
    // getResourceName turns the integer id into a package:type/entry name so the failure points at
    // the specific missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
