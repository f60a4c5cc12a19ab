/*
 * Wraps each endpoint of DTDirectechsEndPoints in an RxJava Single that subscribes on the IO
 * scheduler, delivers its result on the Android main thread, and routes any error through
 * MyRxErrorHandlerFunction. A caller builds a request DTO and, for most endpoints, passes a bare
 * auth token. The method turns the token into a "Bearer" header value, calls the matching api
 * method, and applies the same three operators in the same order. The only shared state is the api
 * service, built once when the manager is constructed. Three methods send no token: loginUser,
 * registerUser and getForgotPassword.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.managers

import co.renrorio.directed.directlink.presentation.data.directechsApi.responce.resendActivationEmail.DTResendActivationEmailResponse
import co.renrorio.directed.directlink.presentation.data.directechsApi.responce.updateKitDump.DTUpdateKitDumpResponse

import com.ixsafen.voxxware.truckHeroInstaller.dl_api.DTDirectechsEndPoints
import com.ixsafen.voxxware.truckHeroInstaller.dl_api.DirectechsServicesApi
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no token, session or cache of its own, so nothing here forces an order of calls. Each
 * method forwards its arguments straight to the api field and returns a new Single for that one
 * request.
 */
class ApiObservablesManager {

    /**
     * Built by DirectechsServicesApi.buildService() during construction, so each new
     * ApiObservablesManager builds its own service instance. The field is public, so a caller can
     * reach the raw api methods directly, but those calls skip the scheduler and error handling
     * that every wrapper below adds.
     */
    val api: DTDirectechsEndPoints = DirectechsServicesApi.buildService()

    /**
     * One of three methods that take no authToken, so the request body is passed to the api as it
     * is, with no header argument.
     */
    fun loginUser(loginRequest: DTLoginRequest): Single<DTLoginResponse> {
        // subscribeOn(Schedulers.io()) makes the upstream api call subscribe on the IO pool,
        // wherever it appears in the chain. observeOn(AndroidSchedulers.mainThread()) moves every
        // later signal, success or error, onto the main looper. Because onErrorResumeNext comes
        // after observeOn, MyRxErrorHandlerFunction also runs on the main thread. Any Single it
        // returns is subscribed there unless that Single picks its own scheduler. In plain JVM
        // unit tests, the main-thread scheduler normally has to be replaced through
        // RxAndroidPlugins before these methods are subscribed.
        return api.loginUser(loginRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())

    }

    /**
     * Like loginUser, this sends no Authorization value; only the request body reaches
     * api.registerUser.
     */
    fun registerUser(bodyRequest: DTRegisterRequest): Single<DTRegisterResponse> {
        return api.registerUser(bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * This is the first wrapper that needs a token. From here on, every method except
     * getForgotPassword takes authToken as its second parameter, after the request body.
     */
    fun deleteLoggedUserAccount(
        bodyRequest: DTDeleteUserAccountRequest,
        authToken: String
    ): Single<DTDeleteUserAccountResponse> {
        // The api methods take the header value first and the body second, which is the reverse of
        // this method's parameter order. The caller must pass the bare token: "abc" becomes
        // "Bearer abc", while an already prefixed "Bearer abc" would be sent as "Bearer Bearer
        // abc".
        return api.deleteLoggedUserAccount("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * getYears, getMakes and getModels are independent wrappers with identical plumbing. Any order
     * between them, such as picking a year before asking for makes, is left to the caller and
     * carried only in the request DTOs.
     */
    fun getYears(bodyRequest: DTYearRequest, authToken: String): Single<DTYearResponse> {
        // Each call to this method builds a new Single chain, so the scheduler and error operators
        // apply to that request alone and never to earlier ones.
        return api.getYears("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getMakes(bodyRequest: DTMakeRequest, authToken: String): Single<DTMakesResponse> {
        return api.getMakes("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getModels(bodyRequest: DTModelRequest, authToken: String): Single<DTModelResponse> {
        return api.getModels("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Takes an auth token like the vehicle lookups. The country list is therefore not reachable
     * before the caller has a token.
     */
    fun getCountries(
        bodyRequest: DTCountryRequest,
        authToken: String
    ): Single<DTCountryResponse> {
        return api.getCountries("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getProduct(bodyRequest: DTProductRequest, authToken: String): Single<DTProductResponse> {
        return api.getProduct("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Version status also goes through the Bearer header. A version check made before login needs
     * a token from somewhere other than this class.
     */
    fun getAppVersion(
        bodyRequest: DTAppVersionStatusRequest,
        authToken: String
    ): Single<DTAppVersionStatusResponse> {
        return api.getAppVersion("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getWires(bodyRequest: DTWireRequest, authToken: String): Single<DTWireResponse> {
        return api.getWires("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getVehicles(bodyRequest: DTVehicleRequest, authToken: String): Single<DTVehicleResponse> {
        return api.getVehicles("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * The wrapper adds no handling of its own beyond the header and the shared chain. Whatever
     * DTSignatureResponse holds comes straight from api.getSignature.
     */
    fun getSignature(
        bodyRequest: DTSignatureRequest,
        authToken: String
    ): Single<DTSignatureResponse> {
        return api.getSignature("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Forwards to api.getKitFeatureOptions with a DTKitFeatureOptionsRequest. Do not confuse it
     * with getProductFeatureOptions below, which calls a different api method with a different
     * request type.
     */
    fun getKitFeatureOptions(
        bodyRequest: DTKitFeatureOptionsRequest, authToken: String
    ): Single<DTKitFeatureOptionResponse> {
        return api.getKitFeatureOptions("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * The wrapper name and the api method differ: this calls api.getOptions with a
     * DTGetOptionsRequest and returns DTGetOptionsResponse.
     */
    fun getProductFeatureOptions(
        bodyRequest: DTGetOptionsRequest, authToken: String
    ): Single<DTGetOptionsResponse> {
        return api.getOptions("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getSolutionSummaries(
        bodyRequest: DTSolutionSummaryRequest, authToken: String
    ): Single<DTSolutionSummaryResponse> {
        return api.getSolutionSummaries("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getFirmwarePackage(
        bodyRequest: DTFirmwarePackageRequest, authToken: String
    ): Single<DTFirmwarePackageResponse> {
        return api.getFirmwarePackage("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * DTUpdateKitDumpResponse comes from the co.renrorio package, as does
     * DTResendActivationEmailResponse, not from dl_api.responce like the other response types.
     */
    fun getUpdateKitDump(
        bodyRequest: DTUpdateKitDumpRequest, authToken: String
    ): Single<DTUpdateKitDumpResponse> {
        // Same chain as the other wrappers. Only the package of the response type differs, so
        // onErrorResumeNext must still be able to produce a Single of that type for the call to
        // compile.
        return api.getUpdateKitDump("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Returns DTFirmwareResponse, the same type that getSearchSolutionsVehicle returns, so code
     * that handles one firmware list can handle both.
     */
    fun getFirmwares(bodyRequest: DTFirmwareRequest, authToken: String): Single<DTFirmwareResponse> {
        return api.getFirmwares("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * A separate api call from getFirmwares, with its own request and response types. Nothing here
     * links the two, so any ordering between them belongs to the caller.
     */
    fun getFirmwareENC(
        bodyRequest: DTFirmwareENCRequest,
        authToken: String
    ): Single<DTFirmwareENCResponse> {
        return api.getFirmwareENC("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getAboutInfo(
        bodyRequest: DTAboutInfoRequest,
        authToken: String
    ): Single<DTAboutInfoResponse> {
        return api.getAboutInfo("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getKitFeatures(
        bodyRequest: DTKitFeaturesRequest,
        authToken: String
    ): Single<DTKitFeaturesResponse> {
        return api.getKitFeatures("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getFlashInfo(
        bodyRequest: DTFlashInfoRequest,
        authToken: String
    ): Single<DTFlashInfoResponse> {
        return api.getFlashInfo("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * A parallel lookup to getFlashInfo, with its own request type and api method. Choosing
     * between them is up to the caller.
     */
    fun getFlashInfoByAutonum(
        bodyRequest: DTFlashInfoByAutonumRequest,
        authToken: String
    ): Single<DTFlashInfoByAutonumResponse> {
        return api.getFlashInfoByAutonum("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Despite the "get" prefix, the result is whatever api.getInsertFlashStats emits. Even when
     * the caller ignores the response, failures still pass through MyRxErrorHandlerFunction on the
     * main thread.
     */
    fun getInsertFlashStats(
        bodyRequest: DTInsertFlashStatsRequest,
        authToken: String
    ): Single<DTInsertFlashStatsResponse> {
        return api.getInsertFlashStats("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Same shape as getInsertFlashStats. If the handler function reports errors by calling back
     * into this manager, it would enter this same chain again.
     */
    fun getInsertException(
        bodyRequest: DTInsertExceptionRequest,
        authToken: String
    ): Single<DTInsertExceptionResponse> {
        return api.getInsertException("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Unlike getForgotPassword just below, resending the activation email requires an auth token.
     * Its response type comes from the co.renrorio package described above getUpdateKitDump.
     */
    fun getResendActivationEmail(
        bodyRequest: DTResendActivationEmailRequest,
        authToken: String
    ): Single<DTResendActivationEmailResponse> {
        return api.getResendActivationEmail("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * The third method with no authToken parameter. Only the DTForgotPasswordRequest body is sent.
     */
    fun getForgotPassword(
        bodyRequest: DTForgotPasswordRequest
    ): Single<DTForgotPasswordResponse> {
        return api.getForgotPassword(bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * The names do not match: getRemoteBrands calls api.getProductLinesRemotes with a
     * DTGetRFProductLinesRequest and returns DTRfProductLinesResponse.
     */
    fun getRemoteBrands(
        bodyRequest: DTGetRFProductLinesRequest,
        authToken: String
    ): Single<DTRfProductLinesResponse> {
        return api.getProductLinesRemotes("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * Takes a DTGetRemotesByProductLineRequest. Any product line chosen from getRemoteBrands
     * reaches this call only through fields the caller sets on that request.
     */
    fun getRemotes(
        bodyRequest: DTGetRemotesByProductLineRequest,
        authToken: String
    ): Single<DTRemotesResponse> {
        return api.getRemotes("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getVinVehicle(
        bodyRequest: DTVehicleByVinRequest,
        authToken: String
    ): Single<DTVehicleByVinResponse> {
        // The wrapper is getVinVehicle but the api method is getVehicleByVin. The VIN travels only
        // inside the request body, not in the header.
        return api.getVehicleByVin("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getSearchSolutionsVehicle(
        bodyRequest: DTSearchRequest,
        authToken: String
    ): Single<DTFirmwareResponse> {
        // Calls api.getSearchFirmwareSolutions and yields a DTFirmwareResponse, not a response
        // type of its own.
        return api.getSearchFirmwareSolutions("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getRevisionHistory(
        bodyRequest: DTGetFirmwareNotesRequest,
        authToken: String
    ): Single<DTFirmwareNotesResponse> {
        // getRevisionHistory forwards to api.getFirmwareRevHistory with a
        // DTGetFirmwareNotesRequest and returns DTFirmwareNotesResponse.
        return api.getFirmwareRevHistory("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getKey2GoTypes(
        bodyRequest: DTKey2GoTypesRequest,
        authToken: String
    ): Single<DTKey2GoTypesResponse> {
        // The api method is named getGetKey2GoTypes, with a doubled "Get". Renaming either side
        // must keep this call in step.
        return api.getGetKey2GoTypes("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getKey2GoByType(
        bodyRequest: DTGetKey2GoByTypeRequest,
        authToken: String
    ): Single<DTKey2GoByTypeResponse> {
        // The wrapper is singular (getKey2GoByType) while the api method is plural
        // (getGetKey2GoByTypes). The response type is DTKey2GoByTypeResponse, which sits in the
        // key2goTypes package next to DTKey2GoTypesResponse.
        return api.getGetKey2GoByTypes("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    /**
     * The request type is DTGetPageProfilesRequest and the api method is getPreviousInstallsList.
     * Any paging values travel in that request, and this wrapper neither loops over pages nor
     * merges them.
     */
    fun getPreviousInstalls(
        bodyRequest: DTGetPageProfilesRequest,
        authToken: String
    ): Single<DTPreviousInstallsResponse> {
        return api.getPreviousInstallsList("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getChatUrl(
        bodyRequest: DTGetChatUrlRequest,
        authToken: String
    ): Single<DTChatGetUrlResponse> {
        // The chat URL comes back on the main thread through the same chain, so a caller can use
        // the result directly in UI code.
        return api.getChatUrl("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }

    fun getLatestNews(
        bodyRequest: DTGetLatestNewsRequest,
        authToken: String
    ): Single<DTLatestNewsResponse> {
        // This is the last wrapper and follows the same pattern. A new endpoint should copy the
        // Bearer prefix and the subscribeOn, observeOn and onErrorResumeNext order to keep the
        // same threading and error behavior.
        return api.getLatestNews("Bearer $authToken", bodyRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(MyRxErrorHandlerFunction())
    }
}
