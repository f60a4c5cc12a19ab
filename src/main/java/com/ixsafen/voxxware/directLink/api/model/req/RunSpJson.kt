/*
 * Builds the SOAP envelope string for RunSPJSON, nesting the CDATA block from
 * RunSpJsonVehicleInfoParameter inside parmsXML under the namespace held in
 * AppServicesApi.defaultDir; the String must be wrapped in a RequestBody before runSpJson can send
 * it.
 */
package com.ixsafen.voxxware.directLink.api.model.req

import com.ixsafen.voxxware.directLink.api.AppServicesApi

object RunSpJson {
    const val runSPJsonDir: String = "RunSPJSON"
    const val paramsXmlDir: String = "parmsXML"

    fun createSoapXmlBodyRunSpJsonVehicleInfo(parameters: RunSpJsonVehicleInfoParameter) =
        "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "xmlns:dir=\"${AppServicesApi.defaultDir}\"><soap:Body><dir:$runSPJsonDir>" +
                "<dir:$paramsXmlDir>${parameters.toXmlParameter()}" +
                "</dir:$paramsXmlDir></dir:$runSPJsonDir></soap:Body></soap:Envelope>"
}
