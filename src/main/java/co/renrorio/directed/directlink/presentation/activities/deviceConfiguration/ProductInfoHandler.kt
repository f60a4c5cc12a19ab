/*
 * Receives product info from a request and logs its image, icon and firmware fields. It saves that
 * info onto the configuration activity's device data model only when the info carries a
 * description.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import com.ixsafen.voxxware.ble.models.res.GeneralInfoResModel
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel

import timber.log.Timber

class ProductInfoHandler(private val activity: Ds4CCMDeviceConfigurationActivity,
                         private val model: GeneralInfoResModel) :
        (ProductInfoResModel) -> GeneralInfoResModel {

    override fun invoke(resModel: ProductInfoResModel): GeneralInfoResModel {
        Timber.d("TAG GET PRODUCT info: ${resModel.productImageUrl} or ${resModel.productIconUrl}")
        // An empty description leaves any earlier product info on the activity unchanged.
        if (resModel.productDescription.isNotEmpty()) {
            Timber.d("TAG SET PRODUCT info model: ${resModel.newFirmware} or ${resModel.firmwareStatus} decoded ${resModel.newFirmware?.decodeFirmwarePathFromFile}")
            activity.deviceDataModel.productInfoResModel = resModel
        }
        // The model given at construction is returned unchanged, whether or not anything was
        // stored.
        return model
    }
}
