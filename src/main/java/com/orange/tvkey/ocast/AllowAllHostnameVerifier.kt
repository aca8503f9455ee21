/*
 * Hostname verifier that accepts every hostname and session, whatever names the peer certificate
 * carries.
 */
package com.orange.tvkey.ocast

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

internal object AllowAllHostnameVerifier: HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return true
    }
}
