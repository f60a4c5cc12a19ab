/*
 * Wraps blocking HTTP calls to a firmware service in RxJava streams and turns failed responses
 * into typed exceptions. Each query has a public Observable builder that defers a private blocking
 * call, so the request runs only when something subscribes, on whatever scheduler the subscriber
 * picks. Two Async variants subscribe on the IO scheduler, deliver results to the Android main
 * thread and return the Disposable so the caller can cancel. The private calls return the response
 * body on success. On a 400 they read the error body into an error model whose code selects the
 * exception, and any other failure status becomes a plain Exception carrying the HTTP message.
 */
package com.ixsafen.voxxware.directLink.api

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixsafen.voxxware.directLink.api.exceptions.ApiException
import com.ixsafen.voxxware.directLink.api.exceptions.FirmwareNotFoundException
import com.ixsafen.voxxware.directLink.api.exceptions.NoFeaturesFoundException
import com.ixsafen.voxxware.directLink.api.exceptions.ProductNotFoundException
import com.ixsafen.voxxware.directLink.api.infrastructure.ApiConstants
import com.ixsafen.voxxware.directLink.api.req.ReportErrorReqModel
import com.ixsafen.voxxware.directLink.api.res.ErrorResModel
import com.ixsafen.voxxware.directLink.api.res.FirmwareFeaturesResModel
import com.ixsafen.voxxware.directLink.api.res.GetFirmwaresResModel
import com.ixsafen.voxxware.directLink.api.res.ProductInfoResModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own; each call asks DirectFirmwareClient for a service interface and
 * builds its own Gson for error bodies.
 */
object DirectFirmwareApiManager {

    public fun getProductInfoAsync(product: String,
                                   firmwareName: String,
                                   currentFirmwareVersion: String,
                                   hardwareVersion: String,
                                   lang: String,
                                   isInstaller: Boolean,
                                   isUser: Boolean,
                                   directechsUserId: Int?,
                                   onSuccess: (ProductInfoResModel) -> Unit,
                                   onError: (Throwable) -> Unit
    ): Disposable {

        // The timeout applies to each attempt separately, and retry(2) resubscribes after any
        // error, including typed ones such as ProductNotFoundException. Because the source is
        // deferred, each retry repeats the HTTP request, so a product that is not found costs
        // three requests and up to about 15 seconds before onError.
        return getProductInfoObservable(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser, directechsUserId)
            .timeout(5, TimeUnit.SECONDS)
            .retry(2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs on the Android main thread because of observeOn, so the callback may
                    // touch UI directly.
                    onSuccess(it)
                }
                ,{
                    onError(it)
                }
            )
    }

    /**
     * Emits exactly one ProductInfoResModel and completes, or emits one error; nothing is sent
     * until subscription.
     */
    fun getProductInfoObservable(product: String,
                                 firmwareName: String,
                                 currentFirmwareVersion: String,
                                 hardwareVersion: String,
                                 lang: String,
                                 isInstaller: Boolean,
                                 isUser: Boolean,
                                 directechsUserId: Int?
    ): Observable<ProductInfoResModel> {

        // defer is required because just evaluates its argument immediately. Without it, the
        // blocking request would run on the thread that builds the Observable, and its exceptions
        // would be thrown there instead of reaching onError.
        return Observable.defer{
            Observable.just(
                    doGetProductInfo(
                        product,
                        firmwareName,
                        currentFirmwareVersion,
                        hardwareVersion,
                        lang,
                        isInstaller,
                        isUser,
                        directechsUserId
                    )
            )
        }
    }

    /**
     * Besides the listed types, a plain Exception or a NullPointerException can also escape, as
     * traced below.
     */
    @Throws(ApiException::class, ProductNotFoundException::class, FirmwareNotFoundException::class)
    private fun doGetProductInfo(product: String,
                              firmwareName: String,
                              currentFirmwareVersion: String,
                              hardwareVersion: String,
                              lang: String,
                              isInstaller: Boolean,
                              isUser: Boolean,
                              directechsUserId: Int?
    ): ProductInfoResModel {

        // execute blocks the current thread, so this must run off the main thread;
        // getProductInfoAsync arranges that with subscribeOn(io).
        val res = DirectFirmwareClient.createProductInfoInterface()
            .get(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser, directechsUserId)
            .execute()

        if (!res.isSuccessful) {
            // Only 400 responses are decoded. For example, a 404 or a 500 skips this block and
            // ends at the generic Exception below.
            if (res.code() == 400) {
                val model = errorModel(res)
                // A product code produces an exception naming the requested product, and a
                // firmware code names the firmware and the current version. Any other code is
                // passed on with the server's code and message.
                when (model.code) {
                    ApiConstants.ErrorCode.PRODUCT_NOT_FOUND -> {
                        throw ProductNotFoundException(product)
                    }
                    ApiConstants.ErrorCode.FIRMWARE_NOT_FOUND -> {
                        throw FirmwareNotFoundException(firmwareName, currentFirmwareVersion)
                    }
                    else -> throw ApiException(model.code, model.message)
                }
            }

            throw Exception(res.message())
        }

        // A successful response with no body makes !! throw a NullPointerException, which the
        // stream delivers as an error.
        return res.body()!!
    }

    /**
     * Follows the same path as getProductInfoAsync but has no timeout and no retry, so one failed
     * request goes straight to onError.
     */
    public fun getFirmwareFeaturesAsync(product: String,
                                        firmwareName: String,
                                        currentFirmwareVersion: String,
                                        hardwareVersion: String,
                                        lang: String,
                                        isInstaller: Boolean,
                                        isUser: Boolean,
                                        onSucces: (FirmwareFeaturesResModel) -> Unit,
                                        onError: (Throwable) -> Unit
    ): Disposable {

        // With no timeout here, a stalled request waits only on whatever limits the HTTP client
        // itself applies.
        return getFirmwareFeaturesObservable(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSucces(it)
                }
                ,
                {
                    onError(it)
                }
            )
    }

    fun getFirmwareFeaturesObservable(product: String,
                                      firmwareName: String,
                                      currentFirmwareVersion: String,
                                      hardwareVersion: String,
                                      lang: String,
                                      isInstaller: Boolean,
                                      isUser: Boolean
    ): Observable<FirmwareFeaturesResModel> {
        return Observable.defer {
            Observable.just(
                doGetFirmwareFeaturesObservable(
                    product,
                    firmwareName,
                    currentFirmwareVersion,
                    hardwareVersion,
                    lang,
                    isInstaller,
                    isUser
                )
            )
        }
    }

    @Throws(ApiException::class, ProductNotFoundException::class, FirmwareNotFoundException::class)
    private fun doGetFirmwareFeaturesObservable(product: String,
                              firmwareName: String,
                              currentFirmwareVersion: String,
                              hardwareVersion: String,
                              lang: String,
                              isInstaller: Boolean,
                              isUser: Boolean
    ): FirmwareFeaturesResModel {

        val res = DirectFirmwareClient.createFirmwareFeaturesInterface()
            .get(product, firmwareName, currentFirmwareVersion, hardwareVersion, lang, isInstaller, isUser)
            .execute()

        // This check comes before isSuccessful because 204 counts as success but carries no body.
        // Without it, body()!! would throw a NullPointerException instead of
        // NoFeaturesFoundException.
        if (res.code() == 204) throw NoFeaturesFoundException()

        if (!res.isSuccessful) {
            if (res.code() == 400) {
                val model = errorModel(res)
                when (model.code) {
                    ApiConstants.ErrorCode.PRODUCT_NOT_FOUND -> {
                        throw ProductNotFoundException(product)
                    }
                    ApiConstants.ErrorCode.FIRMWARE_NOT_FOUND -> {
                        throw FirmwareNotFoundException(firmwareName, currentFirmwareVersion)
                    }
                    else -> throw ApiException(model.code, model.message)
                }
            }

            throw Exception(res.message())
        }

        return res.body()!!
    }

    /**
     * Has no Async wrapper, so the caller must choose the schedulers. The result is the whole
     * array from one response.
     */
    fun getFirmwaresObservable(product: String,
                               firmwareName: String,
                               hardwareVersion: String,
                               lang: String,
                               isInstaller: Boolean,
                               isUser: Boolean,
                                directechsUserId: Int?
    ): Observable<Array<GetFirmwaresResModel>> {

        return Observable.defer {
            Observable.just(
                doGetFirmwaresObservable(
                    product,
                    firmwareName,
                    hardwareVersion,
                    lang,
                    isInstaller,
                    isUser,
                    directechsUserId
                )
            )
        }
    }

    /**
     * Unlike the other two queries, this one does not take the current firmware version.
     */
    @Throws(ApiException::class, ProductNotFoundException::class)
    private fun doGetFirmwaresObservable(product: String,
                                         firmwareName: String,
                                         hardwareVersion: String,
                                         lang: String,
                                         isInstaller: Boolean,
                                         isUser: Boolean,
                                         directechsUserId: Int?
    ): Array<GetFirmwaresResModel> {

        val res = DirectFirmwareClient.createGetFirmwaresInterface()
            .get(product, firmwareName, hardwareVersion, lang, isInstaller, isUser, directechsUserId)
            .execute()

        if (!res.isSuccessful) {
            if (res.code() == 400) {
                val model = errorModel(res)
                // Only the product code is mapped to its own exception here. A firmware-not-found
                // code from this endpoint arrives as an ApiException.
                when (model.code) {
                    ApiConstants.ErrorCode.PRODUCT_NOT_FOUND -> {
                        throw ProductNotFoundException(product)
                    }
                    else -> throw ApiException(model.code, model.message)
                }
            }

            throw Exception(res.message())
        }

        return res.body()!!
    }

    /** The 400 body as an ErrorResModel; a non-JSON or empty body gives the plain Exception of the other codes. */
    private fun errorModel(res: Response<*>): ErrorResModel =
        try {
            // string() consumes the error body, so it can be read only once per response.
            // JsonSyntaxException extends JsonParseException and is caught, but a null errorBody
            // throws a NullPointerException that this catch does not handle.
            Gson().fromJson(res.errorBody()!!.string(), ErrorResModel::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: throw Exception(res.message())

    /**
     * Returns the Retrofit Completable unchanged. It applies no scheduler, timeout or error
     * mapping, so the subscriber must choose threads and handle failures itself.
     */
    fun getReportErrorObservable(model: ReportErrorReqModel): Completable {
        return DirectFirmwareClient.createReportErrorInterface().post(model)
    }
}
