/*
 * Runs only for id 5. It scans every network interface and records into the AppInfo target the
 * first IPv4 address and the first IPv6 address that are neither loopback nor link-local.
 */
package androidx.core.widget

import com.cleversolutions.internal.services.AppInfo
import java.net.Inet6Address
import java.net.NetworkInterface

/**
 * The CAS SDK's merged lambda (relocated here by the SDK's shrinker); case 5 finds the device's
 * IP address. No public IP service is called: the address comes from the device's own
 * non-loopback interfaces.
 */
class c_2(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        if (id != 5) return
        val info = target as AppInfo
        // getNetworkInterfaces can return null when the device has no interfaces; the run then
        // ends without setting anything.
        for (face in NetworkInterface.getNetworkInterfaces() ?: return) {
            for (address in face.inetAddresses) {
                if (address.isLoopbackAddress || address.isLinkLocalAddress) continue
                val host = address.hostAddress ?: continue
                if (address is Inet6Address) {
                    // Only the first match fills each field, and a value already set before run is
                    // kept.
                    if (info.ipv6 == null) info.ipv6 = host
                } else if (info.ipv4 == null) info.ipv4 = host
            }
        }
    }
}
