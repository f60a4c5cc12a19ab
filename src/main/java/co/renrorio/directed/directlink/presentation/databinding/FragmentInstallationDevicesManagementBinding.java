/*
 * Holds typed references to the views of a device-management screen. That screen has one primary
 * row and three secondary rows built on SwipeLayout, plus an add button, a text view, a TabBar and
 * a NavigationBar. Every path to an instance goes through bind. bind checks all 25 child views one
 * by one and builds the holder only when each lookup has returned a view. If any lookup fails,
 * nothing is built, and the first missing id is reported in a NullPointerException. The fields are
 * final and public and are set once in the constructor, so the holder keeps no other state. A
 * caller changing the layout must keep each of these ids, or bind will throw.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.daimajia.swipe.SwipeLayout;

/**
 * getRoot returns the LinearLayout that the rest of the tree hangs from. All other fields are
 * children found under it.
 */
public final class FragmentInstallationDevicesManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addNewDeviceButton;

    /**
     * The delete containers have a primary entry and three secondaries. The make-primary
     * containers below have no primary entry, only the three secondaries.
     */
    @NonNull
    public final LinearLayout deleteDevicePrimary;

    @NonNull
    public final LinearLayout deleteDeviceSecondary1;

    @NonNull
    public final LinearLayout deleteDeviceSecondary2;

    @NonNull
    public final LinearLayout deleteDeviceSecondary3;

    @NonNull
    public final TextView installationAdvancedOptionsTrustedPhoneNoPairedText;

    @NonNull
    public final TabBar mainMenuTabBar;

    @NonNull
    public final LinearLayout makeDevicePrimarySecondary1;

    @NonNull
    public final LinearLayout makeDevicePrimarySecondary2;

    @NonNull
    public final LinearLayout makeDevicePrimarySecondary3;

    @NonNull
    public final NavigationBar navigationBar;

    /**
     * The name, option and SwipeLayout fields come in matching sets of four, primary and then
     * secondaries 1 to 3. So the row for secondary 2 uses swipeLayoutPhoneNameSecondary2,
     * swipeLayoutPhoneOptionSecondary2 and swipeLayoutSecondary2.
     */
    @NonNull
    public final TextView swipeLayoutPhoneNamePrimary;

    @NonNull
    public final TextView swipeLayoutPhoneNameSecondary1;

    @NonNull
    public final TextView swipeLayoutPhoneNameSecondary2;

    @NonNull
    public final TextView swipeLayoutPhoneNameSecondary3;

    @NonNull
    public final ImageView swipeLayoutPhoneOptionPrimary;

    @NonNull
    public final ImageView swipeLayoutPhoneOptionSecondary1;

    @NonNull
    public final ImageView swipeLayoutPhoneOptionSecondary2;

    @NonNull
    public final ImageView swipeLayoutPhoneOptionSecondary3;

    @NonNull
    public final SwipeLayout swipeLayoutPrimary;

    @NonNull
    public final SwipeLayout swipeLayoutSecondary1;

    @NonNull
    public final SwipeLayout swipeLayoutSecondary2;

    @NonNull
    public final SwipeLayout swipeLayoutSecondary3;

    @NonNull
    public final LinearLayout whitelistPhoneContainer;

    /**
     * Private, so no caller can build a holder with a null field. Only bind calls it, and only
     * after every argument has been checked. Arguments are taken in the same order in which bind
     * finds them.
     */
    private FragmentInstallationDevicesManagementBinding(@NonNull LinearLayout rootView,
            @NonNull Button addNewDeviceButton, @NonNull LinearLayout deleteDevicePrimary,
            @NonNull LinearLayout deleteDeviceSecondary1,
            @NonNull LinearLayout deleteDeviceSecondary2,
            @NonNull LinearLayout deleteDeviceSecondary3,
            @NonNull TextView installationAdvancedOptionsTrustedPhoneNoPairedText,
            @NonNull TabBar mainMenuTabBar, @NonNull LinearLayout makeDevicePrimarySecondary1,
            @NonNull LinearLayout makeDevicePrimarySecondary2,
            @NonNull LinearLayout makeDevicePrimarySecondary3, @NonNull NavigationBar navigationBar,
            @NonNull TextView swipeLayoutPhoneNamePrimary,
            @NonNull TextView swipeLayoutPhoneNameSecondary1,
            @NonNull TextView swipeLayoutPhoneNameSecondary2,
            @NonNull TextView swipeLayoutPhoneNameSecondary3,
            @NonNull ImageView swipeLayoutPhoneOptionPrimary,
            @NonNull ImageView swipeLayoutPhoneOptionSecondary1,
            @NonNull ImageView swipeLayoutPhoneOptionSecondary2,
            @NonNull ImageView swipeLayoutPhoneOptionSecondary3,
            @NonNull SwipeLayout swipeLayoutPrimary, @NonNull SwipeLayout swipeLayoutSecondary1,
            @NonNull SwipeLayout swipeLayoutSecondary2, @NonNull SwipeLayout swipeLayoutSecondary3,
            @NonNull LinearLayout whitelistPhoneContainer) {
        this.rootView = rootView;
        this.addNewDeviceButton = addNewDeviceButton;
        this.deleteDevicePrimary = deleteDevicePrimary;
        this.deleteDeviceSecondary1 = deleteDeviceSecondary1;
        this.deleteDeviceSecondary2 = deleteDeviceSecondary2;
        this.deleteDeviceSecondary3 = deleteDeviceSecondary3;
        this.installationAdvancedOptionsTrustedPhoneNoPairedText = installationAdvancedOptionsTrustedPhoneNoPairedText;
        this.mainMenuTabBar = mainMenuTabBar;
        this.makeDevicePrimarySecondary1 = makeDevicePrimarySecondary1;
        this.makeDevicePrimarySecondary2 = makeDevicePrimarySecondary2;
        this.makeDevicePrimarySecondary3 = makeDevicePrimarySecondary3;
        this.navigationBar = navigationBar;
        this.swipeLayoutPhoneNamePrimary = swipeLayoutPhoneNamePrimary;
        this.swipeLayoutPhoneNameSecondary1 = swipeLayoutPhoneNameSecondary1;
        this.swipeLayoutPhoneNameSecondary2 = swipeLayoutPhoneNameSecondary2;
        this.swipeLayoutPhoneNameSecondary3 = swipeLayoutPhoneNameSecondary3;
        this.swipeLayoutPhoneOptionPrimary = swipeLayoutPhoneOptionPrimary;
        this.swipeLayoutPhoneOptionSecondary1 = swipeLayoutPhoneOptionSecondary1;
        this.swipeLayoutPhoneOptionSecondary2 = swipeLayoutPhoneOptionSecondary2;
        this.swipeLayoutPhoneOptionSecondary3 = swipeLayoutPhoneOptionSecondary3;
        this.swipeLayoutPrimary = swipeLayoutPrimary;
        this.swipeLayoutSecondary1 = swipeLayoutSecondary1;
        this.swipeLayoutSecondary2 = swipeLayoutSecondary2;
        this.swipeLayoutSecondary3 = swipeLayoutSecondary3;
        this.whitelistPhoneContainer = whitelistPhoneContainer;
    }

    /**
     * Returns the root as a LinearLayout instead of a View, so callers need no cast. It is the
     * exact object that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstallationDevicesManagementBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // is returned detached. The caller has to attach it before it shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstallationDevicesManagementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets the inflater build layout params that suit the parent's type.
        // Attaching is still deferred by the false flag. If attachToParent is true, parent must
        // not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_installation_devices_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever path is taken, the new tree goes through the same checks in bind as a tree
        // inflated elsewhere.
        return bind(root);
    }

    @NonNull
    public static FragmentInstallationDevicesManagementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before searching, so when a break leaves this block, id holds the
        // lookup that failed. The lookups follow field order, which is alphabetical by field name,
        // and stop at the first miss. For example, if delete_device_secondary_2 is absent, the
        // block breaks at that step with id still set to it, and the later ids are never looked
        // up.
        missingId: {
            id = R.id.add_new_device_button;
            Button addNewDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (addNewDeviceButton == null) {
                break missingId;
            }

            id = R.id.delete_device_primary;
            LinearLayout deleteDevicePrimary = ViewBindings.findChildViewById(rootView, id);
            if (deleteDevicePrimary == null) {
                break missingId;
            }

            id = R.id.delete_device_secondary_1;
            LinearLayout deleteDeviceSecondary1 = ViewBindings.findChildViewById(rootView, id);
            if (deleteDeviceSecondary1 == null) {
                break missingId;
            }

            id = R.id.delete_device_secondary_2;
            LinearLayout deleteDeviceSecondary2 = ViewBindings.findChildViewById(rootView, id);
            if (deleteDeviceSecondary2 == null) {
                break missingId;
            }

            id = R.id.delete_device_secondary_3;
            LinearLayout deleteDeviceSecondary3 = ViewBindings.findChildViewById(rootView, id);
            if (deleteDeviceSecondary3 == null) {
                break missingId;
            }

            id = R.id.installation_advanced_options_trusted_phone_no_paired_text;
            TextView installationAdvancedOptionsTrustedPhoneNoPairedText = ViewBindings.findChildViewById(rootView, id);
            if (installationAdvancedOptionsTrustedPhoneNoPairedText == null) {
                break missingId;
            }

            // The same id is used by the other bindings shown here for their tab bar, so each of
            // those layouts must define it.
            id = R.id.main_menu_tab_bar;
            TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTabBar == null) {
                break missingId;
            }

            id = R.id.make_device_primary_secondary_1;
            LinearLayout makeDevicePrimarySecondary1 = ViewBindings.findChildViewById(rootView, id);
            if (makeDevicePrimarySecondary1 == null) {
                break missingId;
            }

            id = R.id.make_device_primary_secondary_2;
            LinearLayout makeDevicePrimarySecondary2 = ViewBindings.findChildViewById(rootView, id);
            if (makeDevicePrimarySecondary2 == null) {
                break missingId;
            }

            id = R.id.make_device_primary_secondary_3;
            LinearLayout makeDevicePrimarySecondary3 = ViewBindings.findChildViewById(rootView, id);
            if (makeDevicePrimarySecondary3 == null) {
                break missingId;
            }

            // This id comes from a different R class than the rest, so the layout has to use that
            // exact id for the navigation bar.
            id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
            NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_name_primary;
            TextView swipeLayoutPhoneNamePrimary = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneNamePrimary == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_name_secondary_1;
            TextView swipeLayoutPhoneNameSecondary1 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneNameSecondary1 == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_name_secondary_2;
            TextView swipeLayoutPhoneNameSecondary2 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneNameSecondary2 == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_name_secondary_3;
            TextView swipeLayoutPhoneNameSecondary3 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneNameSecondary3 == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_option_primary;
            ImageView swipeLayoutPhoneOptionPrimary = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneOptionPrimary == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_option_secondary_1;
            ImageView swipeLayoutPhoneOptionSecondary1 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneOptionSecondary1 == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_option_secondary_2;
            ImageView swipeLayoutPhoneOptionSecondary2 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneOptionSecondary2 == null) {
                break missingId;
            }

            id = R.id.swipe_layout_phone_option_secondary_3;
            ImageView swipeLayoutPhoneOptionSecondary3 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPhoneOptionSecondary3 == null) {
                break missingId;
            }

            // The SwipeLayout containers are looked up after the name and option views. The order
            // only affects which id is reported when more than one is missing.
            id = R.id.swipe_layout_primary;
            SwipeLayout swipeLayoutPrimary = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutPrimary == null) {
                break missingId;
            }

            id = R.id.swipe_layout_secondary_1;
            SwipeLayout swipeLayoutSecondary1 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutSecondary1 == null) {
                break missingId;
            }

            id = R.id.swipe_layout_secondary_2;
            SwipeLayout swipeLayoutSecondary2 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutSecondary2 == null) {
                break missingId;
            }

            id = R.id.swipe_layout_secondary_3;
            SwipeLayout swipeLayoutSecondary3 = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutSecondary3 == null) {
                break missingId;
            }

            id = R.id.whitelist_phone_container;
            LinearLayout whitelistPhoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (whitelistPhoneContainer == null) {
                break missingId;
            }

            // Reached only when all 25 lookups have returned a view. The cast requires the
            // layout's top-level view to be a LinearLayout, and any other root fails here with a
            // ClassCastException.
            return new FragmentInstallationDevicesManagementBinding((LinearLayout) rootView,
                    addNewDeviceButton, deleteDevicePrimary, deleteDeviceSecondary1,
                    deleteDeviceSecondary2, deleteDeviceSecondary3,
                    installationAdvancedOptionsTrustedPhoneNoPairedText, mainMenuTabBar,
                    makeDevicePrimarySecondary1, makeDevicePrimarySecondary2,
                    makeDevicePrimarySecondary3, navigationBar, swipeLayoutPhoneNamePrimary,
                    swipeLayoutPhoneNameSecondary1, swipeLayoutPhoneNameSecondary2,
                    swipeLayoutPhoneNameSecondary3, swipeLayoutPhoneOptionPrimary,
                    swipeLayoutPhoneOptionSecondary1, swipeLayoutPhoneOptionSecondary2,
                    swipeLayoutPhoneOptionSecondary3, swipeLayoutPrimary, swipeLayoutSecondary1,
                    swipeLayoutSecondary2, swipeLayoutSecondary3, whitelistPhoneContainer);
        }
        // Reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the first missing view in the resources
        // and not as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
