/*
 * Assigns every title and button view of a NavigationBar to its fields and clears them again on
 * unbind. All nine views are required, so a layout missing any of these ids makes binding throw
 * rather than leave a field null. As a result, the bar's null checks fail when it was never bound
 * or after unbind.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class NavigationBar_ViewBinding implements Unbinder {
  private NavigationBar target;

  public NavigationBar_ViewBinding(NavigationBar target) {
    // The bar itself serves as the root searched for the views.
    this(target, target);
  }

  public NavigationBar_ViewBinding(NavigationBar target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.navigation_bar_title_text, "field 'mTitleText'", TextView.class);
    target.mDebugButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_debug_button, "field 'mDebugButton'", ImageButton.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_done_button, "field 'mDoneButton'", Button.class);
    target.mExportButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_export_button, "field 'mExportButton'", ImageButton.class);
    target.mLogoutButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_logout_button, "field 'mLogoutButton'", Button.class);
    target.mSettingsButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_settings_button, "field 'mSettingsButton'", ImageButton.class);
    target.mFlashButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_flashlight_button, "field 'mFlashButton'", ImageButton.class);
    target.mHelpButton = Utils.findRequiredViewAsType(source, R.id.navigation_bar_help_button, "field 'mHelpButton'", Button.class);
    // The save button's id comes from a different resource class than the others.
    target.mSaveButton = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.retrax.R.id.navigation_bar_save_button, "field 'mSaveButton'", Button.class);
  }

  @Override
  public void unbind() {
    NavigationBar target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, later setter calls on the bar fail its checkState guards.
    target.mTitleText = null;
    target.mDebugButton = null;
    target.mDoneButton = null;
    target.mExportButton = null;
    target.mLogoutButton = null;
    target.mSettingsButton = null;
    target.mFlashButton = null;
    target.mHelpButton = null;
    target.mSaveButton = null;
  }
}
