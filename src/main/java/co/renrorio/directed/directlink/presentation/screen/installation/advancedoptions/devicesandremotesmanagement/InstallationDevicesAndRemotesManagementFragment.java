/*
 * Shows the devices and remotes pages in a ViewPager with a tab row. Once the view exists, it
 * builds the adapter on the child fragment manager, so the pages live inside this fragment. It
 * then attaches a page listener that shares the adapter and ties the tabs to the pager.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.renrorio.directed.directlink.presentation.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Devices and remotes management: a tab per page of DevicesAndRemotesPagerAdapter.
 */
public class InstallationDevicesAndRemotesManagementFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_devices_and_remotes_management, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DevicesAndRemotesPagerAdapter adapter = new DevicesAndRemotesPagerAdapter(getChildFragmentManager(), requireContext());
        ViewPager viewPager = view.findViewById(R.id.installation_advanced_options_devices_and_remotes_view_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new OnTabChangeListener(adapter));
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // Tabs are created from the adapter's page titles, one per page, in page order.
        tabLayout.setupWithViewPager(viewPager);
    }
}
