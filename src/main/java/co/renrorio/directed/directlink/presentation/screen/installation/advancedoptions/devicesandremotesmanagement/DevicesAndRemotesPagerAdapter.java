/*
 * Supplies two pages and their tab titles to a ViewPager. The fragments are created with the
 * adapter and handed out by getItem. instantiateItem overwrites each array slot with the fragment
 * the FragmentManager actually attached, which after recreation can be a restored instance.
 * getFragment reads the same array. Titles are read from string resources once, in the same order
 * as the pages.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.remotes.InstallationRemotesManagementFragment;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesFragment;

/**
 * The two pages of the devices and remotes management: trusted devices, then remotes. The pages
 * the pager instantiates are kept, so OnTabChangeListener reaches the same instances the pager shows.
 */
public class DevicesAndRemotesPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array's length sets getCount; a position outside 0 or 1 throws
     * ArrayIndexOutOfBoundsException in every accessor.
     */
    private final Fragment[] mFragments = {new TrustedDevicesFragment(), new InstallationRemotesManagementFragment()};
    private final String[] mTitles;

    public DevicesAndRemotesPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mTitles = new String[]{context.getString(R.string.installation_devices_and_remotes_devices_tab),
                context.getString(R.string.installation_devices_and_remotes_remotes_tab)};
    }

    public Fragment getFragment(int position) {
        return mFragments[position];
    }

    /**
     * FragmentPagerAdapter calls this only when its FragmentManager has no fragment for that
     * position yet.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
