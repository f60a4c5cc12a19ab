/*
 * Declares the app's server calls as a Retrofit interface. Each method POSTs its request object as
 * the JSON body and returns an RxJava Single that emits the parsed response or an error. Nothing
 * is sent until a caller subscribes, and each subscription sends its own request, so subscribing
 * again repeats the call. Because all calls share two URLs, the server can tell them apart only by
 * the body. Three methods send no Authorization header: loginUser, registerUser and
 * getForgotPassword. The relative paths resolve against the base URL given to the Retrofit
 * builder, which also picks the JSON converter for the response types.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api

import co.renrorio.directed.directlink.presentation.data.directechsApi.responce.resendActivationEmail.DTResendActivationEmailResponse
import co.renrorio.directed.directlink.presentation.data.directechsApi.responce.updateKitDump.DTUpdateKitDumpResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTAboutInfoRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTAppVersionStatusRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTCountryRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTDeleteUserAccountRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwareENCRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwarePackageRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFirmwareRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFlashInfoByAutonumRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTFlashInfoRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTForgotPasswordRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetChatUrlRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetFirmwareNotesRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetKey2GoByTypeRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetLatestNewsRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetOptionsRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetPageProfilesRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetRFProductLinesRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTGetRemotesByProductLineRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTInsertExceptionRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTInsertFlashStatsRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTKey2GoTypesRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTKitFeatureOptionsRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTKitFeaturesRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTLoginRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTMakeRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTModelRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTProductRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTRegisterRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTResendActivationEmailRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTSearchRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTSignatureRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTSolutionSummaryRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTUpdateKitDumpRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTVehicleByVinRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTVehicleRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTWireRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.request.DTYearRequest
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.aboutInfo.DTAboutInfoResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.appVersionStatus.DTAppVersionStatusResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.chat.DTChatGetUrlResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.country.DTCountryResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.deleteAccount.DTDeleteUserAccountResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmware.DTFirmwareResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwareENC.DTFirmwareENCResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.firmwarePackage.DTFirmwarePackageResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.flashInfo.DTFlashInfoResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.flashInfoBy.DTFlashInfoByAutonumResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.forgotPassword.DTForgotPasswordResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.insertException.DTInsertExceptionResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.insertFlashStats.DTInsertFlashStatsResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.key2goTypes.DTKey2GoByTypeResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.key2goTypes.DTKey2GoTypesResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatureOption.DTKitFeatureOptionResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.kitFeatures.DTKitFeaturesResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.latestNews.DTLatestNewsResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.login.DTLoginResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.makes.DTMakesResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.models.DTModelResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.notes.DTFirmwareNotesResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.options.DTGetOptionsResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.previousInstalls.DTPreviousInstallsResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.product.DTProductResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.register.DTRegisterResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.remotes.DTRemotesResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.rfProductLines.DTRfProductLinesResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.signature.DTSignatureResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.solutionSummary.DTSolutionSummaryResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vehicles.DTVehicleResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.vin.DTVehicleByVinResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.wire.DTWireResponse
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.year.DTYearResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The REST calls of ApiObservablesManager. Each body names its procedure (METHOD_NAME for the
 * account calls, STORED_PROCEDURE_NAME for the rest), so two paths serve them all.
 */
interface DTDirectechsEndPoints {

    /**
     * Sent without a token, so it can be called before the app has any session value to put in a
     * header.
     */
    @POST("api/RunMethod")
    fun loginUser(@Body body: DTLoginRequest): Single<DTLoginResponse>

    /**
     * Also needs no token. At the HTTP level it matches loginUser exactly, same path and method,
     * and only the serialized request body differs.
     */
    @POST("api/RunMethod")
    fun registerUser(@Body body: DTRegisterRequest): Single<DTRegisterResponse>

    /**
     * The token string is sent as the Authorization value exactly as given, so any scheme prefix
     * the server expects must already be in it. The non-null Kotlin type means a Kotlin caller
     * can't leave the header out.
     */
    @POST("api/RunMethod")
    fun deleteLoggedUserAccount(@Header("Authorization") authToken: String, @Body body: DTDeleteUserAccountRequest): Single<DTDeleteUserAccountResponse>

    /**
     * First of the RunSP calls. From here on, nearly every method pairs the caller's token with a
     * request body, and the body chooses the stored procedure.
     */
    @POST("api/RunSP")
    fun getYears(@Header("Authorization") authToken: String, @Body body: DTYearRequest): Single<DTYearResponse>

    /**
     * Makes and models have separate request and response types. Any link between a chosen make
     * and the models query lies in the request objects, not in this interface.
     */
    @POST("api/RunSP")
    fun getMakes(@Header("Authorization") authToken: String, @Body body: DTMakeRequest): Single<DTMakesResponse>

    @POST("api/RunSP")
    fun getModels(@Header("Authorization") authToken: String, @Body body: DTModelRequest): Single<DTModelResponse>

    @POST("api/RunSP")
    fun getCountries(@Header("Authorization") authToken: String, @Body body: DTCountryRequest): Single<DTCountryResponse>

    /**
     * Like the other token calls, a failed HTTP response reaches the subscriber as an error of the
     * Single, not as a response object.
     */
    @POST("api/RunSP")
    fun getProduct(@Header("Authorization") authToken: String, @Body body: DTProductRequest): Single<DTProductResponse>

    @POST("api/RunSP")
    fun getAppVersion(@Header("Authorization") authToken: String, @Body body: DTAppVersionStatusRequest): Single<DTAppVersionStatusResponse>

    @POST("api/RunSP")
    fun getWires(@Header("Authorization") authToken: String, @Body body: DTWireRequest): Single<DTWireResponse>

    @POST("api/RunSP")
    fun getVehicles(@Header("Authorization") authToken: String, @Body body: DTVehicleRequest): Single<DTVehicleResponse>

    @POST("api/RunSP")
    fun getSignature(@Header("Authorization") authToken: String, @Body body: DTSignatureRequest): Single<DTSignatureResponse>

    @POST("api/RunSP")
    fun getKitFeatureOptions(@Header("Authorization") authToken: String, @Body body: DTKitFeatureOptionsRequest): Single<DTKitFeatureOptionResponse>

    @POST("api/RunSP")
    fun getOptions(@Header("Authorization") authToken: String, @Body body: DTGetOptionsRequest): Single<DTGetOptionsResponse>

    @POST("api/RunSP")
    fun getSolutionSummaries(@Header("Authorization") authToken: String, @Body body: DTSolutionSummaryRequest): Single<DTSolutionSummaryResponse>

    @POST("api/RunSP")
    fun getFirmwarePackage(@Header("Authorization") authToken: String, @Body body: DTFirmwarePackageRequest): Single<DTFirmwarePackageResponse>

    /**
     * Its response type comes from the co.renrorio package, not this module's responce package, so
     * a change to that class is made there.
     */
    @POST("api/RunSP")
    fun getUpdateKitDump(@Header("Authorization") authToken: String, @Body body: DTUpdateKitDumpRequest): Single<DTUpdateKitDumpResponse>

    /**
     * Shares DTFirmwareResponse with getSearchFirmwareSolutions, so any change to that response
     * type affects both the plain firmware list and the search results.
     */
    @POST("api/RunSP")
    fun getFirmwares(@Header("Authorization") authToken: String, @Body body: DTFirmwareRequest): Single<DTFirmwareResponse>

    /**
     * Has its own request and response pair, separate from getFirmwares, even though both concern
     * firmware.
     */
    @POST("api/RunSP")
    fun getFirmwareENC(@Header("Authorization") authToken: String, @Body body: DTFirmwareENCRequest): Single<DTFirmwareENCResponse>

    @POST("api/RunSP")
    fun getAboutInfo(@Header("Authorization") authToken: String, @Body body: DTAboutInfoRequest): Single<DTAboutInfoResponse>

    @POST("api/RunSP")
    fun getKitFeatures(@Header("Authorization") authToken: String, @Body body: DTKitFeaturesRequest): Single<DTKitFeaturesResponse>

    /**
     * Flash info can be fetched two ways, here and by autonum below, and each way has its own
     * response class. Callers must handle whichever type they asked for.
     */
    @POST("api/RunSP")
    fun getFlashInfo(@Header("Authorization") authToken: String, @Body body: DTFlashInfoRequest): Single<DTFlashInfoResponse>

    @POST("api/RunSP")
    fun getFlashInfoByAutonum(@Header("Authorization") authToken: String, @Body body: DTFlashInfoByAutonumRequest): Single<DTFlashInfoByAutonumResponse>

    /**
     * Has the same shape as the queries: the request goes out only when something subscribes to
     * the returned Single. A caller that ignores the result still has to subscribe, or nothing is
     * sent.
     */
    @POST("api/RunSP")
    fun getInsertFlashStats(@Header("Authorization") authToken: String, @Body body: DTInsertFlashStatsRequest): Single<DTInsertFlashStatsResponse>

    /**
     * As with getInsertFlashStats, leaving the Single unsubscribed means no request is made.
     */
    @POST("api/RunSP")
    fun getInsertException(@Header("Authorization") authToken: String, @Body body: DTInsertExceptionRequest): Single<DTInsertExceptionResponse>

    /**
     * One of only two RunMethod calls that carry a token; the other is deleteLoggedUserAccount.
     * loginUser and registerUser go out without one.
     */
    @POST("api/RunMethod")
    fun getResendActivationEmail(@Header("Authorization") authToken: String, @Body body: DTResendActivationEmailRequest): Single<DTResendActivationEmailResponse>

    /**
     * The only RunSP call without an Authorization header, so it can run before any token exists.
     */
    @POST("api/RunSP")
    fun getForgotPassword(@Body body: DTForgotPasswordRequest): Single<DTForgotPasswordResponse>

    /**
     * Product lines and the remotes of a product line are separate calls with their own request
     * types. Nothing in this interface orders them.
     */
    @POST("api/RunSP")
    fun getProductLinesRemotes(@Header("Authorization") authToken: String, @Body body: DTGetRFProductLinesRequest): Single<DTRfProductLinesResponse>

    @POST("api/RunSP")
    fun getRemotes(@Header("Authorization") authToken: String, @Body body: DTGetRemotesByProductLineRequest): Single<DTRemotesResponse>

    @POST("api/RunSP")
    fun getVehicleByVin(@Header("Authorization") authToken: String, @Body body: DTVehicleByVinRequest): Single<DTVehicleByVinResponse>

    /**
     * Searching returns the same DTFirmwareResponse as getFirmwares, so callers can parse both
     * with the same code.
     */
    @POST("api/RunSP")
    fun getSearchFirmwareSolutions(@Header("Authorization") authToken: String, @Body body: DTSearchRequest): Single<DTFirmwareResponse>

    /**
     * The method name says revision history, while the request and response types say firmware
     * notes. Search for either to find this call.
     */
    @POST("api/RunSP")
    fun getFirmwareRevHistory(@Header("Authorization") authToken: String, @Body body: DTGetFirmwareNotesRequest): Single<DTFirmwareNotesResponse>

    /**
     * Key2Go types and Key2Go-by-type are two calls with distinct request and response classes.
     */
    @POST("api/RunSP")
    fun getGetKey2GoTypes(@Header("Authorization") authToken: String, @Body body: DTKey2GoTypesRequest): Single<DTKey2GoTypesResponse>

    @POST("api/RunSP")
    fun getGetKey2GoByTypes(@Header("Authorization") authToken: String, @Body body: DTGetKey2GoByTypeRequest): Single<DTKey2GoByTypeResponse>

    /**
     * The request type is named for page profiles but the response for previous installs. The
     * request body decides which procedure runs.
     */
    @POST("api/RunSP")
    fun getPreviousInstallsList(@Header("Authorization") authToken: String, @Body body: DTGetPageProfilesRequest): Single<DTPreviousInstallsResponse>

    @POST("api/RunSP")
    fun getChatUrl(@Header("Authorization") authToken: String, @Body body: DTGetChatUrlRequest): Single<DTChatGetUrlResponse>

    /**
     * Last of the token calls. Adding a call means adding a method here with the right path, since
     * the path alone decides RunSP or RunMethod.
     */
    @POST("api/RunSP")
    fun getLatestNews(@Header("Authorization") authToken: String, @Body body: DTGetLatestNewsRequest): Single<DTLatestNewsResponse>
}
