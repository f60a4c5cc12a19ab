/*
 * Success callback for a general-info response: hides loading, records the master signal strength
 * in an IntRef box, and shows the matching signal icon.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel

import kotlin.jvm.internal.Ref

internal class MasterSignalSuccessHandler(
    private val fragment: DeviceConfigurationFragment,
    private val newMasterStrength: Ref.IntRef,
    private val viewModelForMasterStrength: ExpandableLinearLayout.TextViewHolderOptional
) :
    (GeneralInfoResModel) -> Unit {
    override fun invoke(data: GeneralInfoResModel) {
        fragment.parent.hideLoading()
        // Writing into the box lets any holder of the same IntRef see this value; a null strength
        // throws.
        newMasterStrength.element = data.masterStrengthSignal!!
        val imageRSSIValue = fragment.checkWSSSignalStrength(newMasterStrength.element)
        viewModelForMasterStrength.optionalImageView.setImageResource(
            fragment.returnImageRSSIValue(
                imageRSSIValue
            )
        )
    }
}
