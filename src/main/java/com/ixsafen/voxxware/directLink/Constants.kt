/*
 * Holds compile-time URL strings for support pages, image locations and the web service base
 * address. Entries with %s or %d are String.format templates that must be filled in before use,
 * and the others are used as they stand or have text appended to them.
 */
package com.ixsafen.voxxware.directLink

object Constants {
    const val PAGE_URL_SS: String = "https://techportal.example/Account/Login?ReturnUrl=/SmartStart/InstallSmartStart"
    const val PAGE_URL_CHAT: String = "https://server4.clickandchat.com/chat/chatstart.htm?domain=www.kitportal.example_mobile"
    const val PAGE_URL_GUIDES: String = "https://techportal.example/Resources/Guides"
    // Support site compatibility chart: product id, firmware id, firmware name, firmware version
    const val PAGE_URL_SEARCHSOL: String = "https://guidefeedback.techportal.example/CompatibilityChart.aspx?productid=%d" +
            "&c=38" +
            "&firmwareid=%s" +
            "&firmwarename=%s" +
            "&firmwareversion=%s"
    /**
     * Ends in "?" so that query parameters can be appended directly.
     */
    const val LOGON_PAGE_URL: String = "https://techportal.example/Account/Login?"
    const val IMAGE_URI_FORMAT: String = "https://www.techportal.example/images/v1/flashfirmware/%s"
    const val IMAGE_URI_FORMAT_VMODEL: String = "https://media.techportal.example/vehiclephotosgray/%s"
    /**
     * The template appends ".gif" itself, so the argument must be a bare name without an
     * extension.
     */
    const val IMAGE_URI_FORMAT_VMAKE: String = "https://www.techportal.example/images/v1/v/%s.gif"
    const val IMAGE_URI_FORMAT_REMOTES: String = "https://www.techportal.example/repository/productlines/s/%s"
    /**
     * The %d takes an integer, so 123 gives ".../vehiclephoto123_0.jpg".
     */
    const val VEHICLE_IMAGE_URL_BASE: String = "https://media.techportal.example/vehiclephotosgray/vehiclephoto%d_0.jpg"
    /**
     * The trailing slash lets a file name be concatenated directly.
     */
    const val IMAGE_BASE_URL_DWR: String = "https://media.techportal.example/wirephotos/"
    /**
     * This is the same address AppServicesApi falls back to, and its trailing slash is needed
     * because Retrofit rejects a base URL that lacks one.
     */
    const val BASE_URL: String = "https://appservices.techportal.example/"
}
