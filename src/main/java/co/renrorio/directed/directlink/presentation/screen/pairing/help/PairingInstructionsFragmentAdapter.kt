/*
 * Serves a fixed array of prebuilt fragments to a ViewPager2, one page per element. createFragment
 * hands back the array's own instance for each position.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import timber.log.Timber

class PairingInstructionsFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: Array<Fragment>
): FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        Timber.e("::: Fragments - ${fragments.count()}")
        return fragments.count()
    }

    override fun createFragment(position: Int): Fragment = fragments[position]
}
