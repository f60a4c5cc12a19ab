/*
 * Reads the digital feature choices saved for the selected firmware from the installation's NVFS
 * dump and copies them onto the kit features shown on screen. The dump entry's bytes become hex
 * text, which is cut into three-byte records, and each record is matched to a visible feature by
 * feature index.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.utils

import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.Installation
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model.PreviousInstallationFeature

import com.ixsafen.voxxware.ble.commands.helpers.Bytes

class EditConfigurationHelper(val installation: Installation) {
    private var nvfsDump = installation.nvfsDump

    /**
     * Throws NullPointerException when no firmware is selected or it has no vehicle code name, so
     * callers need a firmware selection first.
     */
    private fun getVehicleCodeName(): String {
        return installation.firmwareSelection?.vehicleCodeName!!
    }

    private fun getDigitalFeaturesVariableName(): String =
        "FEAT_FW_${getVehicleCodeName()}"


    /**
     * A visible feature with no matching record keeps its current selection; if two records share
     * an index, the later record wins.
     */
    fun updateDigitalFeatures(visibleKitFeatures: List<DTConfigurationFeature>) {
        visibleKitFeatures.forEach { visibleKitFeature ->
           getDigitalFeaturesFromNvfsDump().forEach {
                if (visibleKitFeature!!.featureIndex == it.featureIndex) {
                    visibleKitFeature!!.selectedValueIndex = it.selectedIndex
                }
            }
        }
    }


    // Each feature is stored as 3 bytes: feature index, middle byte, selected index
    private fun getDigitalFeaturesFromNvfsDump(): List<PreviousInstallationFeature> {
        val variableNameNvfs: String = getDigitalFeaturesVariableName()
        val dumpValue = nvfsDump[variableNameNvfs]

        val configurations: MutableList<PreviousInstallationFeature> = mutableListOf()
        val hexaDecimalString = Bytes.bytesToHex(dumpValue)

        // For a record "0A0103" the pairs are "0A", "01" and "03", giving feature index 10 and
        // selected index 3; a short trailing group such as "05" gives 5 for both.
        hexaDecimalString.chunked(6).forEach { data ->
            data.chunked(2).apply {
                configurations.add(
                    PreviousInstallationFeature(
                        getHexStringToInt(first()),
                        getHexStringToInt(last())
                    )
                )
            }
        }
        return configurations
    }

    private fun getHexStringToInt(hexString: String) = Integer.decode("0x$hexString").toInt()

}
