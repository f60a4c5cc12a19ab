/*
 * Top bar with a title and a fixed set of buttons whose visibility comes from XML attributes. The
 * two-argument constructor reads those attributes into a Styling holder, inflates the bar's layout
 * into itself and binds the views with ButterKnife. It then sets the background and height and
 * shows or hides each button. Callers attach click listeners and change the title through public
 * setters. Each setter first uses Guava's checkState to confirm its view was bound. The flashlight
 * button also depends on the device reporting a camera flash.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

import static com.google.common.base.Preconditions.checkState;

public class NavigationBar extends FrameLayout {

    // Title
    @BindView(R.id.navigation_bar_title_text)
    TextView mTitleText;

    // Buttons
    @BindView(R.id.navigation_bar_debug_button)
    ImageButton mDebugButton;

    @BindView(R.id.navigation_bar_done_button)
    Button mDoneButton;

    @BindView(R.id.navigation_bar_export_button)
    ImageButton mExportButton;

    @BindView(R.id.navigation_bar_logout_button)
    Button mLogoutButton;

    @BindView(R.id.navigation_bar_settings_button)
    ImageButton mSettingsButton;

    @BindView(R.id.navigation_bar_flashlight_button)
    ImageButton mFlashButton;

    @BindView(R.id.navigation_bar_help_button)
    Button mHelpButton;

    @BindView(com.norlera.android.directlink.retrax.R.id.navigation_bar_save_button)
    Button mSaveButton;


    /**
     * Neither inflates nor binds, so every view field stays null and each public setter here
     * throws IllegalStateException.
     */
    public NavigationBar(Context context) {
        super(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Styling styling = fetchStyling(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_navigation_bar, this, true);

        // Must run before the style calls below, which use the bound fields without null checks.
        ButterKnife.bind(this, view);
        setBackgroundResource(R.color.navigation_bar_background);
        // Full width, with the height taken from a dimension resource in pixels.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.navigation_bar_height)));
        styleDoneButton(mDoneButton, styling);
        styleExportButton(mExportButton, styling);
        styleFlashlightButton(mFlashButton, styling);
        styleLogoutButton(mLogoutButton, styling);
        styleSettingsIcon(mSettingsButton, styling);
        styleTitle(mTitleText, styling);
        styleHelpButton(mHelpButton, styling);
        styleSaveButton(mSaveButton, styling);
    }

    private Styling fetchStyling(Context context, AttributeSet attrs) {
        // Each button flag defaults to false, so a button the XML does not enable is hidden.
        // Indices are positions in the NavBarOptions styleable: 1 done, 2 export, 3 flashlight, 4
        // help, 5 logout, 6 save, 7 settings, 8 title.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NavBarOptions, 0, 0);
        Styling styling = new Styling();
        styling.mDoneButtonVisible = attributes.getBoolean(1, false);
        styling.mExportButtonVisible = attributes.getBoolean(2, false);
        styling.mFlashlightButtonVisible = attributes.getBoolean(3, false);
        styling.mLogoutButtonVisible = attributes.getBoolean(5, false);
        styling.mSettingsIconVisible = attributes.getBoolean(7, false);
        // The title is a string resource id, falling back to main_menu_title when the attribute is
        // not set.
        styling.mTitle = attributes.getResourceId(8, R.string.main_menu_title);
        styling.mHelpButtonVisible = attributes.getBoolean(4, false);
        styling.mSaveButtonVisible = attributes.getBoolean(6, false);
        attributes.recycle();
        return styling;
    }

    private void styleDoneButton(Button doneButton, Styling styling) {
        // Hidden buttons use GONE, so they take no space in the bar.
        doneButton.setVisibility(styling.mDoneButtonVisible ? VISIBLE : GONE);
    }

    private void styleSaveButton(Button saveButton, Styling styling) {
        saveButton.setVisibility(styling.mSaveButtonVisible ? VISIBLE : GONE);
    }

    private void styleHelpButton(Button helpButton, Styling styling) {
        helpButton.setVisibility(styling.mHelpButtonVisible ? VISIBLE : GONE);
    }

    private void styleExportButton(ImageButton exportButton, Styling styling) {
        exportButton.setVisibility(styling.mExportButtonVisible ? VISIBLE : GONE);
    }

    private void styleFlashlightButton(ImageButton settingsButton, Styling styling) {
        // Both conditions must hold. For example, a flag of true on a device without a camera
        // flash still gives GONE.
        settingsButton.setVisibility((styling.mFlashlightButtonVisible && hasFlashlightFeature()) ? VISIBLE : GONE);
    }

    private void styleLogoutButton(Button logoutButton, Styling styling) {
        logoutButton.setVisibility(styling.mLogoutButtonVisible ? VISIBLE : GONE);
    }

    private void styleSettingsIcon(ImageButton settingsButton, Styling styling) {
        settingsButton.setVisibility(styling.mSettingsIconVisible ? VISIBLE : GONE);
    }

    private void styleTitle(TextView title, Styling styling) {
        title.setText(styling.mTitle);
    }

    private boolean hasFlashlightFeature() {
        // Asks the package manager whether the device declares the camera flash feature.
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void showDebugButton() {
        // The attribute styling never touches the debug button, so until this call it keeps the
        // visibility from the layout.
        checkState(mDebugButton != null, "Debug button must be set before calling this method.");
        mDebugButton.setVisibility(VISIBLE);
    }

    /**
     * Like the other listener setters, this replaces any listener the button already had and
     * throws IllegalStateException if the view was never bound.
     */
    public void setOnDebugButtonClickListener(View.OnClickListener listener) {
        checkState(mDebugButton != null, "Debug button must be set before calling this method.");
        mDebugButton.setOnClickListener(listener);
    }

    public void setOnHelpButtonClickListener(View.OnClickListener listener) {
        checkState(mHelpButton != null, "Help button must be set before calling this method.");
        mHelpButton.setOnClickListener(listener);
    }

    public void setOnExportButtonClickListener(View.OnClickListener listener) {
        checkState(mExportButton != null, "Export button must be set before calling this method.");
        mExportButton.setOnClickListener(listener);
    }

    public void setOnSettingsButtonClickListener(View.OnClickListener listener) {
        checkState(mSettingsButton != null, "Settings button must be set before calling this method.");
        mSettingsButton.setOnClickListener(listener);
    }

    public void setOnDoneButtonClickListener(View.OnClickListener listener) {
        checkState(mDoneButton != null, "Done button must be set before calling this method.");
        mDoneButton.setOnClickListener(listener);
    }

    public void setOnSaveButtonClickListener(View.OnClickListener listener) {
        checkState(mSaveButton != null, "Save button must be set before calling this method.");
        mSaveButton.setOnClickListener(listener);
    }

    /**
     * Replaces the title taken from the attributes at construction.
     */
    public void setTitle(int resId) {
        checkState(mTitleText != null, "Title text must be set before calling this method.");
        mTitleText.setText(resId);
    }

    public void setTitle(String title) {
        checkState(mTitleText != null, "Title text must be set before calling this method.");
        mTitleText.setText(title);
    }

    /**
     * Defaults match the fallbacks used when the attributes are read.
     */
    private static class Styling {
        public boolean mDoneButtonVisible = false;
        public boolean mExportButtonVisible = false;
        public boolean mLogoutButtonVisible = false;
        public boolean mSettingsIconVisible = false;
        public boolean mFlashlightButtonVisible = false;
        public boolean mHelpButtonVisible = false;
        public boolean mSaveButtonVisible = false;
        public int mTitle = R.string.main_menu_title;
    }
}
