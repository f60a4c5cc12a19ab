/*
 * Holds the inputs for the vehicle procedure and renders them as p entries inside CDATA, together
 * with the user id, session key, tool and app version. Those four are read from AppServicesApi on
 * every call, so they reflect whatever it holds at that moment.
 */
package com.ixsafen.voxxware.directLink.api.model.req

import com.ixsafen.voxxware.directLink.api.AppServicesApi

class RunSpJsonVehicleInfoParameter {
    val name = "GetVehicleByVehicleLanguage_AL"
    var cache = 17
    var vehicleId = 0
    var languageId = 1

    fun toXmlParameter(): String {
        // CDATA keeps these tags as text of the enclosing parmsXML element rather than SOAP
        // elements. With the defaults, the cache entry below reads
        // <p><i>CACHE</i><t>0</t><v>17</v><sp></sp></p>.
        var string = "<![CDATA[<ps> " +
                "<p><i>USERID</i><t>0</t><v>${AppServicesApi.userId}</v><sp>1</sp></p>"
        string += "<p><i>SID</i><t>1</t><v>${AppServicesApi.sessionKey}</v><sp>1</sp></p>"
        string += "<p><i>TOOL</i><t>0</t><v>${AppServicesApi.tool}</v><sp>1</sp></p>"
        string += "<p><i>VER</i><t>1</t><v>${AppServicesApi.appVersion}</v><sp>1</sp></p>"
        string += "<p><i>NAME</i><t>1</t><v>$name</v><sp>1</sp></p>"
        string += "<p><i>CACHE</i><t>0</t><v>$cache</v><sp></sp></p>"
        string += "<p><i>VEHICLEID</i><t>0</t><v>$vehicleId</v><sp>0</sp></p>"
        string += "<p><i>LANGUAGEID</i><t>0</t><v>$languageId</v><sp>0</sp></p>"
        string += "</ps>"
        string += "]]>"
        return string
    }
}
