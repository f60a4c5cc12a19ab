/*
 * Wraps the view tree of one layout that holds a ViewPager, a TabLayout, a TabBar and a
 * NavigationBar, and gives typed, non-null access to each of them. Both inflate methods end in
 * bind. bind finds every required child by id, and only then does it call the private constructor.
 * The holder keeps nothing but the final references taken at that point, so it stays tied to the
 * one view tree it was built from.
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
import androidx.viewpager.widget.ViewPager;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.google.android.material.tabs.TabLayout;

public final class FragmentInstallationDevicesAndRemotesManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager installationAdvancedOptionsDevicesAndRemotesViewPager;

    @NonNull
    public final TabBar mainMenuTabBar;

    @NonNull
    public final NavigationBar navigationBar;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument against null.
     */
    private FragmentInstallationDevicesAndRemotesManagementBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager installationAdvancedOptionsDevicesAndRemotesViewPager,
            @NonNull TabBar mainMenuTabBar, @NonNull NavigationBar navigationBar,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.installationAdvancedOptionsDevicesAndRemotesViewPager = installationAdvancedOptionsDevicesAndRemotesViewPager;
        this.mainMenuTabBar = mainMenuTabBar;
        this.navigationBar = navigationBar;
        this.tabLayout = tabLayout;
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast. The result is the same
     * object that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstallationDevicesAndRemotesManagementBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated with no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstallationDevicesAndRemotesManagementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only so the inflater can build matching layout params. Attaching
        // happens in the next step, so passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_installation_devices_and_remotes_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstallationDevicesAndRemotesManagementBinding bind(
            @NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so after a break the variable id still names
        // the view that was not found.
        missingId: {
            id = R.id.installation_advanced_options_devices_and_remotes_view_pager;
            ViewPager installationAdvancedOptionsDevicesAndRemotesViewPager = ViewBindings.findChildViewById(rootView, id);
            if (installationAdvancedOptionsDevicesAndRemotesViewPager == null) {
                break missingId;
            }

            id = R.id.main_menu_tab_bar;
            TabBar mainMenuTabBar = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTabBar == null) {
                break missingId;
            }

            // This id comes from a different R class than the other lookups, so the layout must
            // use that same id.
            id = com.norlera.android.directlink.retrax.R.id.navigation_bar;
            NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with a ClassCastException.
            return new FragmentInstallationDevicesAndRemotesManagementBinding((LinearLayout) rootView,
                    installationAdvancedOptionsDevicesAndRemotesViewPager, mainMenuTabBar,
                    navigationBar, tabLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
