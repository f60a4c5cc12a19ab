/*
 * Gives a fragment typed, non-null access to the views of the fragment_installation_system_type
 * layout: three MenuItem entries, a tab bar and a navigation bar under a LinearLayout root.
 * inflate builds the tree and calls bind, which looks up the five children in order. bind breaks
 * out at the first missing child and throws with its resource name. Only when all five are found
 * does it cast the root and build the binding through the private constructor.
 */
package co.renrorio.directed.directlink.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class FragmentInstallationSystemTypeBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is typed LinearLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and assigned only after every lookup in bind has succeeded,
     * so none is null on a returned binding.
     */
    @NonNull
    public final MenuItem installationSystemTypeRemoteStart;

    @NonNull
    public final MenuItem installationSystemTypeRemoteStartSecurity;

    @NonNull
    public final MenuItem installationSystemTypeSecuritySystem;

    @NonNull
    public final TabBar mainMenuTabBar;

    @NonNull
    public final NavigationBar navigationBar;

    /**
     * Reachable only from bind, which passes references it has already checked for null.
     */
    private FragmentInstallationSystemTypeBinding(@NonNull LinearLayout rootView,
            @NonNull MenuItem installationSystemTypeRemoteStart,
            @NonNull MenuItem installationSystemTypeRemoteStartSecurity,
            @NonNull MenuItem installationSystemTypeSecuritySystem,
            @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar) {
        this.rootView = rootView;
        this.installationSystemTypeRemoteStart = installationSystemTypeRemoteStart;
        this.installationSystemTypeRemoteStartSecurity = installationSystemTypeRemoteStartSecurity;
        this.installationSystemTypeSecuritySystem = installationSystemTypeSecuritySystem;
        this.mainMenuTabBar = mainMenuTabBar;
        this.navigationBar = navigationBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstallationSystemTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from the inflater; the container that
        // later adds the view supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstallationSystemTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root instead of the parent;
        // the parent still shapes the root's LayoutParams, and attachment happens below.
        View root = inflater.inflate(R.layout.fragment_installation_system_type, parent, false);
        // A true flag with a null parent throws a NullPointerException here, before bind is
        // reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstallationSystemTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // For instance, if installation_system_type_security_system were absent, the first two
        // lookups would pass and id would hold that third id at the break. Control would then skip
        // the return and reach the throw below.
        missingId: {
            id = R.id.installation_system_type_remote_start;
            MenuItem installationSystemTypeRemoteStart = ViewBindings.findChildViewById(rootView, id);
            if (installationSystemTypeRemoteStart == null) {
                break missingId;
            }

            id = R.id.installation_system_type_remote_start_security;
            MenuItem installationSystemTypeRemoteStartSecurity = ViewBindings.findChildViewById(rootView, id);
            if (installationSystemTypeRemoteStartSecurity == null) {
                break missingId;
            }

            id = R.id.installation_system_type_security_system;
            MenuItem installationSystemTypeSecuritySystem = ViewBindings.findChildViewById(rootView, id);
            if (installationSystemTypeSecuritySystem == null) {
                break missingId;
            }

            id = R.id.main_menu_tab_bar;
            TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTabBar == null) {
                break missingId;
            }

            // This id is taken from the com.norlera.android.directlink.retrax R class, unlike the
            // other lookups.
            id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
            NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, and only after all
            // lookups have passed.
            return new FragmentInstallationSystemTypeBinding((LinearLayout) rootView,
                    installationSystemTypeRemoteStart, installationSystemTypeRemoteStartSecurity,
                    installationSystemTypeSecuritySystem, mainMenuTabBar, navigationBar);
        }
        // The id is turned into its full resource name for the message; an id these Resources do
        // not know would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
