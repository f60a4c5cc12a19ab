/*
 * Gives a fragment typed, non-null access to the views of the fragment_installation_smart_start
 * layout: radio buttons, a switch, text and image views, a scroll area, a footer, a tab bar and a
 * navigation bar. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id and hands them all at once to the private constructor. It stops at the
 * first id it cannot find and throws with that id's resource name, so a returned binding never
 * holds a null view. The root must be a ConstraintLayout, since bind casts it to one.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationSmartStartBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; its type is ConstraintLayout because bind casts
     * the root view to that class before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, this is final and set only by the constructor. The
     * constructor runs only after all fifteen lookups in bind have succeeded, so callers can use
     * the field without a null check.
     */
    @NonNull
    public final RadioButton blackPorts3PartyRadioButton;

    @NonNull
    public final RadioButton blackPortsIvuRadioButton;

    @NonNull
    public final TextView d2dPortsLocation;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TabBar mainMenuTabBar;

    @NonNull
    public final NavigationBar navigationBar;

    @NonNull
    public final ScrollView portConfigurationScrollView;

    @NonNull
    public final ConstraintLayout smartStartConfigurationLayout;

    @NonNull
    public final AppCompatImageView smartStartImageView;

    @NonNull
    public final Button smartStartNextButton;

    @NonNull
    public final Switch smartStartSwitch;

    @NonNull
    public final TextView smartStartTextView;

    @NonNull
    public final RadioButton whitePort3PartyRadioButton;

    @NonNull
    public final RadioButton whitePortIvuRadioButton;

    @NonNull
    public final RadioButton whitePortSmartStartRadioButton;

    /**
     * Private, so instances come only from bind; it copies the references without checking them,
     * relying on bind to have found each one.
     */
    private FragmentInstallationSmartStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton blackPorts3PartyRadioButton,
            @NonNull RadioButton blackPortsIvuRadioButton, @NonNull TextView d2dPortsLocation,
            @NonNull ConstraintLayout footerLayout, @NonNull TabBar mainMenuTabBar,
            @NonNull NavigationBar navigationBar, @NonNull ScrollView portConfigurationScrollView,
            @NonNull ConstraintLayout smartStartConfigurationLayout,
            @NonNull AppCompatImageView smartStartImageView, @NonNull Button smartStartNextButton,
            @NonNull Switch smartStartSwitch, @NonNull TextView smartStartTextView,
            @NonNull RadioButton whitePort3PartyRadioButton,
            @NonNull RadioButton whitePortIvuRadioButton,
            @NonNull RadioButton whitePortSmartStartRadioButton) {
        this.rootView = rootView;
        this.blackPorts3PartyRadioButton = blackPorts3PartyRadioButton;
        this.blackPortsIvuRadioButton = blackPortsIvuRadioButton;
        this.d2dPortsLocation = d2dPortsLocation;
        this.footerLayout = footerLayout;
        this.mainMenuTabBar = mainMenuTabBar;
        this.navigationBar = navigationBar;
        this.portConfigurationScrollView = portConfigurationScrollView;
        this.smartStartConfigurationLayout = smartStartConfigurationLayout;
        this.smartStartImageView = smartStartImageView;
        this.smartStartNextButton = smartStartNextButton;
        this.smartStartSwitch = smartStartSwitch;
        this.smartStartTextView = smartStartTextView;
        this.whitePort3PartyRadioButton = whitePort3PartyRadioButton;
        this.whitePortIvuRadioButton = whitePortIvuRadioButton;
        this.whitePortSmartStartRadioButton = whitePortSmartStartRadioButton;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the layout's
     * root class without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent LayoutInflater builds no
     * LayoutParams for the root, so those come from whichever container later adds it.
     */
    @NonNull
    public static FragmentInstallationSmartStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstallationSmartStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed, but attach is always false here. The inflater uses the parent to
        // build matching LayoutParams for the root, and attachment is done by hand below, so the
        // returned root is the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.fragment_installation_smart_start, parent, false);
        // Calling with attachToParent true and a null parent fails here with a
        // NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing, the root is already in
        // the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and the first failure wins. For example, if the layout lacked
     * smartStartSwitch, the first ten lookups would succeed and id would hold
     * R.id.smartStartSwitch at the break. The message would name that resource even if later views
     * were missing too.
     */
    @NonNull
    public static FragmentInstallationSmartStartBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // A break leaves this labeled block and skips the return inside it, so the code after the
        // block runs only when a lookup returned null.
        missingId: {
            id = R.id.blackPorts3PartyRadioButton;
            // findChildViewById yields null when no child below rootView has the id. Its generic
            // return type lets the result be assigned here without an explicit cast, so a view of
            // another class with this id fails at this assignment with a ClassCastException.
            RadioButton blackPorts3PartyRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (blackPorts3PartyRadioButton == null) {
                break missingId;
            }

            id = R.id.blackPortsIvuRadioButton;
            RadioButton blackPortsIvuRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (blackPortsIvuRadioButton == null) {
                break missingId;
            }

            id = R.id.d2dPortsLocation;
            TextView d2dPortsLocation = ViewBindings.findChildViewById(rootView, id);
            if (d2dPortsLocation == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.main_menu_tab_bar;
            TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTabBar == null) {
                break missingId;
            }

            // This id is read from the com.norlera.android.directlink.retrax R class rather than
            // this module's, and the lookup matches whatever value that class holds.
            id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
            NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.portConfigurationScrollView;
            ScrollView portConfigurationScrollView = ViewBindings.findChildViewById(rootView, id);
            if (portConfigurationScrollView == null) {
                break missingId;
            }

            id = R.id.smartStartConfigurationLayout;
            ConstraintLayout smartStartConfigurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartStartConfigurationLayout == null) {
                break missingId;
            }

            id = R.id.smartStartImageView;
            AppCompatImageView smartStartImageView = ViewBindings.findChildViewById(rootView, id);
            if (smartStartImageView == null) {
                break missingId;
            }

            id = R.id.smart_start_next_button;
            Button smartStartNextButton = ViewBindings.findChildViewById(rootView, id);
            if (smartStartNextButton == null) {
                break missingId;
            }

            id = R.id.smartStartSwitch;
            Switch smartStartSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smartStartSwitch == null) {
                break missingId;
            }

            id = R.id.smartStartTextView;
            TextView smartStartTextView = ViewBindings.findChildViewById(rootView, id);
            if (smartStartTextView == null) {
                break missingId;
            }

            id = R.id.whitePort3PartyRadioButton;
            RadioButton whitePort3PartyRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (whitePort3PartyRadioButton == null) {
                break missingId;
            }

            id = R.id.whitePortIvuRadioButton;
            RadioButton whitePortIvuRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (whitePortIvuRadioButton == null) {
                break missingId;
            }

            id = R.id.whitePortSmartStartRadioButton;
            RadioButton whitePortSmartStartRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (whitePortSmartStartRadioButton == null) {
                break missingId;
            }

            // The root is cast only after all lookups have succeeded; a root of another class
            // throws ClassCastException here rather than the missing-view error.
            return new FragmentInstallationSmartStartBinding((ConstraintLayout) rootView,
                    blackPorts3PartyRadioButton, blackPortsIvuRadioButton, d2dPortsLocation,
                    footerLayout, mainMenuTabBar, navigationBar, portConfigurationScrollView,
                    smartStartConfigurationLayout, smartStartImageView, smartStartNextButton,
                    smartStartSwitch, smartStartTextView, whitePort3PartyRadioButton,
                    whitePortIvuRadioButton, whitePortSmartStartRadioButton);
        }
        // getResourceName turns the stored id into its full package:type/entry name for the
        // message; an id these Resources do not know would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
