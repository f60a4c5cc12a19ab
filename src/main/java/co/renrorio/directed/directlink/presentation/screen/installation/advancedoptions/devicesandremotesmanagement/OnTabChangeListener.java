/*
 * Forwards ViewPager page selections to the pager adapter's fragments: the newly selected fragment
 * is resumed and the previously selected one paused. The index of the last selection is kept here,
 * starting at page 0.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement;

import androidx.viewpager.widget.ViewPager;

public class OnTabChangeListener implements ViewPager.OnPageChangeListener {

    int mCurrentPosition;

    DevicesAndRemotesPagerAdapter mTabFragmentAdapter;

    public OnTabChangeListener(DevicesAndRemotesPagerAdapter tabFragmentAdapter) {
        mCurrentPosition = 0;
        mTabFragmentAdapter = tabFragmentAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int arg0) { }

    @Override
    public void onPageSelected(int newPosition) {
        // Resume the newly selected page and pause the previous one.
        mTabFragmentAdapter.getFragment(newPosition).onResume();
        mTabFragmentAdapter.getFragment(mCurrentPosition).onPause();

        // Updated last, so the pause above still targets the page that was shown before.
        mCurrentPosition = newPosition;
    }

}
