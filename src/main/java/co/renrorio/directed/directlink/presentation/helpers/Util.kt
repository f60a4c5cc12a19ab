package co.renrorio.directed.directlink.presentation.helpers

import android.os.Build
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

object Util {
    /**
     * Reachability means a TCP connect to a public DNS address on port 53 (or the
     * directlink.internet.host/port settings) within 1.5 s. Any
     * IOException, including a timeout, yields false rather than an error.
     */
    fun hasInternetConnection(): Single<Boolean> =
        Single
            .fromCallable {
                try {
                    val timeoutMs = 1500
                    val sock = Socket()
                    val sockaddr = InetSocketAddress(System.getProperty("directlink.internet.host", "8.8.8.8"),
                        Integer.getInteger("directlink.internet.port", 53))

                    sock.connect(sockaddr, timeoutMs)
                    sock.close()

                    true
                } catch (e: IOException) {
                    false
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Checks whether the device brand is one of the listed brands, ignoring case.
     */
    fun isChineseBrand(): Boolean {
        return "Xiaomi".equals(Build.BRAND, ignoreCase = true) ||
            "OnePlus".equals(Build.BRAND, ignoreCase = true) ||
            "Huawei".equals(Build.BRAND, ignoreCase = true) ||
            "Vivo".equals(Build.BRAND, ignoreCase = true) ||
            "Honor".equals(Build.BRAND, ignoreCase = true) ||
            "Oppo".equals(Build.BRAND, ignoreCase = true) ||
            "Pocophone".equals(Build.BRAND, ignoreCase = true) ||
            "Poco".equals(Build.BRAND, ignoreCase = true)
    }

}
