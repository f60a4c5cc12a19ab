/*
 * Supplies the fixed, ordered step lists for the two troubleshooting modes as TroubleshootingItem
 * entries built from string resource ids. The order of entries is the order the rows appear on
 * screen. Some entries pass extra constructor arguments, which carry the per-step flags that the
 * adapter reads.
 */
package co.renrorio.directed.directlink.presentation.screen.other.troubleshooting

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.screen.other.troubleshooting.model.TroubleshootingItem

class TroubleshootingHelper {

    companion object{
        /**
         * Each call builds a new list. Only the second entry passes an extra argument.
         */
        fun getDS4TroubleshootingList() = listOf(
            TroubleshootingItem(R.string.ensure_ds4th_was_programmed), // 1
            TroubleshootingItem(R.string.refer_to_installation_guide, true), // 2 > click
            TroubleshootingItem(R.string.refresh_page), // 3
            TroubleshootingItem(R.string.reset_ds4th_main_power)// 4
        )

        /**
         * The fourth entry passes two extra arguments and heads the six factory reset method steps
         * that follow it.
         */
        fun getCCMTroubleshootingList() = listOf(
            TroubleshootingItem(R.string.refresh_page), // 1
            TroubleshootingItem(R.string.reset_ccm_main_power), // 2
            TroubleshootingItem(R.string.previous_paired_ccm_factory_reset), // 3
            TroubleshootingItem(R.string.how_to_factory_reset, false, true), // 4
            TroubleshootingItem(R.string.factory_reset_method_2_1),
            TroubleshootingItem(R.string.factory_reset_method_2_2),
            TroubleshootingItem(R.string.factory_reset_method_2_3),
            TroubleshootingItem(R.string.factory_reset_method_2_4),
            TroubleshootingItem(R.string.factory_reset_method_2_5),
            TroubleshootingItem(R.string.factory_reset_method_2_6)
        )
    }
}
