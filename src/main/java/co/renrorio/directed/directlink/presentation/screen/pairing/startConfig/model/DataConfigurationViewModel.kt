/*
 * Fetches kit features and their options from the API with the stored session token, merges them
 * into DTConfigurationFeature objects, caches the result, and offers filtered views of it. The
 * visible and filtered getters return null until a matchDataToField Single has been subscribed and
 * has succeeded. Calling setKitFeatureOptions with a feature records it as the selection and
 * replaces the option list with that feature's options.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.model

import androidx.lifecycle.ViewModel

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.data.model.installation.FeatureCategory
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeature
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationFeatures
import co.renrorio.directed.directlink.presentation.screen.pairing.startConfig.configurationFeatures.DTConfigurationValue

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers.ApiObservablesManager
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTKitFeatureOptionsRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTKitFeaturesRequest

import io.reactivex.Single

class DataConfigurationViewModel() : ViewModel() {

    /**
     * The token is read once at construction; the !! throws if AndroidApplication.prefs is null,
     * and a later session change is not picked up.
     */
    private val token: String = AndroidApplication.prefs!!.currentUserSessionId.toString()

    private var kitFeatures: List<DTConfigurationFeature>? = null
    private var kitFeatureOptions: List<DTConfigurationValue>? = null
    /**
     * This is lateinit, so reading it before setKitFeatureOptions(feature) has been called throws.
     */
    lateinit var selectedKitFeature: DTConfigurationFeature

    fun getToken() : String{
        return token
    }

    fun getKitFeatures(): List<DTConfigurationFeature>? {
        return kitFeatures
    }

    fun setKitFeatures(kitFeatures: List<DTConfigurationFeature>?){
        this.kitFeatures = kitFeatures
    }

    fun getKitFeatureOptions(): List<DTConfigurationValue>? {
        return kitFeatureOptions
    }

    fun setKitFeatureOptions(kitFeatureOptions: List<DTConfigurationValue>?){
        this.kitFeatureOptions = kitFeatureOptions
    }

    fun matchDataToField(kitFeaturesRequest: DTKitFeaturesRequest, kitFeaturesOptionsRequest: DTKitFeatureOptionsRequest): Single<List<DTConfigurationFeature>> {
        // Both requests carry the same token, and zip subscribes to both and waits for the two
        // responses.
        val kitFeaturesSingle = ApiObservablesManager().getKitFeatures(kitFeaturesRequest, token)
        val kitFeatureOptionsSingle = ApiObservablesManager().getKitFeatureOptions(kitFeaturesOptionsRequest, token)

        // If either request fails, zip emits that error and the cached feature list keeps its
        // previous value.
        return Single.zip(kitFeaturesSingle, kitFeatureOptionsSingle) { kitFeaturesResponse, kitFeaturesOptionsResponse ->
            val kitConfigurationFeatures = DTConfigurationFeatures()
            // orEmpty turns a null list in either response into an empty one, so build always
            // receives two lists.
            val features: List<DTConfigurationFeature> =
                kitConfigurationFeatures.build(kitFeaturesResponse.kitFeatures.orEmpty(), kitFeaturesOptionsResponse.kitFeatureOptions.orEmpty())
            // The cache is updated only when the returned Single is subscribed and both responses
            // succeed.
            setKitFeatures(features)
        features
        }
    }

    /**
     * This overload overwrites any option list set directly with the selected feature's
     * featureOptions.
     */
    fun setKitFeatureOptions(feature: DTConfigurationFeature){
        selectedKitFeature = feature
        kitFeatureOptions = selectedKitFeature.featureOptions
    }

    fun getVisibleKitFeatures(): List<DTConfigurationFeature>? {
        // Null elements and features whose visible is null or false are dropped.
        return getKitFeatures()?.filter { it?.visible == true }
    }

    fun getFilteredFeatures(): List<DTConfigurationFeature>? {
        // Keeps only features whose categoryId equals the SPECIAL or DATA_CONFIGURATION id, and
        // null elements are dropped.
        return getKitFeatures()?.filter { it?.categoryId == FeatureCategory.SPECIAL.id || it?.categoryId == FeatureCategory.DATA_CONFIGURATION.id }
    }
}
