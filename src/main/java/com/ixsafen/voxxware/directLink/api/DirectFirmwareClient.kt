/*
 * Creates the typed service interfaces of the firmware HTTP API from one shared Retrofit instance.
 * The base address is read once, from a system property or the built-in default, when this object
 * is first accessed. Each interface method can return RxJava 2 types and has its JSON bodies
 * converted by one shared Gson setup.
 */
package com.ixsafen.voxxware.directLink.api

import com.ixsafen.voxxware.directLink.api.interfaces.FirmwareFeaturesInterface
import com.ixsafen.voxxware.directLink.api.interfaces.GetFirmwaresInterface
import com.ixsafen.voxxware.directLink.api.interfaces.LatestFirmwareInterface
import com.ixsafen.voxxware.directLink.api.interfaces.ProductInfoInterface
import com.ixsafen.voxxware.directLink.api.interfaces.ReportErrorInterface
import com.google.gson.GsonBuilder
import com.ixsafen.voxxware.directLink.api.infrastructure.*
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the interfaces of the firmware API used by DirectFirmwareApiManager.
 */
object DirectFirmwareClient {

    /** Base address of the firmware API; the system property "directlink.firmware.url" points it elsewhere. */
    private val apiEndpointUrl = System.getProperty("directlink.firmware.url", "https://firmware.techportal.example/")

    /**
     * Built on the first create call and then reused, so a system property set after this object
     * is first touched no longer changes the base address.
     */
    private val retrofit: Retrofit by lazy {
        // Each of the three enum types gets its own custom read and write adapter, so their JSON
        // form is set by those classes rather than by default enum naming.
        Retrofit.Builder()
            .baseUrl(apiEndpointUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                .registerTypeAdapter(AuxTypeEnum::class.java, AuxTypeEnumDeserializer())
                .registerTypeAdapter(AuxTypeEnum::class.java, AuxTypeEnumSerializer())
                .registerTypeAdapter(ComponentTypeUIEnum::class.java, ComponentTypeUIEnumDeserializer())
                .registerTypeAdapter(ComponentTypeUIEnum::class.java, ComponentTypeUIEnumSerializer())
                .registerTypeAdapter(ValueTypeEnum::class.java, ValueTypeEnumDeserializer())
                .registerTypeAdapter(ValueTypeEnum::class.java, ValueTypeEnumSerializer())
                .create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Retrofit builds a new proxy on every call, so callers may keep the returned interface
     * instead of recreating it.
     */
    fun createProductInfoInterface(): ProductInfoInterface = retrofit.create(ProductInfoInterface::class.java)

    fun createFirmwareFeaturesInterface(): FirmwareFeaturesInterface = retrofit.create(FirmwareFeaturesInterface::class.java)

    fun createGetFirmwaresInterface(): GetFirmwaresInterface = retrofit.create(GetFirmwaresInterface::class.java)

    fun createLatestFirmwareInterface(): LatestFirmwareInterface = retrofit.create(LatestFirmwareInterface::class.java)

    fun createReportErrorInterface(): ReportErrorInterface = retrofit.create(ReportErrorInterface::class.java)
}
