/*
 * Builds OCast SSLConfig objects for TLS 1.2 whose trust comes from two X.509 certificates bundled
 * as raw resources. Both public methods repeat the same trust set-up: they parse the two
 * certificates, place them in an empty in-memory PKCS12 store, and take the X509TrustManager
 * handed to SSLConfig along with the socket factory. get2wayTLSConfig also loads a
 * password-protected key store from a raw resource into key managers for the context, while
 * get1wayTLSConfig supplies no key managers of its own. rot47 serves only to recover that key
 * store password.
 */
package com.orange.tvkey.ocast

import android.content.Context

import com.orange.tvkey.BuildConfig
import com.orange.tvkey.R
import com.orange.tvkey.tool.Base64

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import org.ocast.core.SSLConfig

object CastTools {

    /**
     * Nothing here is caught, so any failure reading a resource, parsing a certificate or opening
     * the key store propagates to the caller as an exception.
     */
    fun get2wayTLSConfig(ctx: Context): SSLConfig {
        val certTypeX509 = "X509"
        val certFactory = CertificateFactory.getInstance(certTypeX509)
        val certInputStream1 = ctx.resources.openRawResource(R.raw.orange_device_rootca_cer)
        val certInputStream2 = ctx.resources.openRawResource(R.raw.orange_device_firmware_ca_prod_cer)
        val cert1 = certFactory.generateCertificate(certInputStream1)
        val cert2 = certFactory.generateCertificate(certInputStream2)
        val keyStoreType = "PKCS12"
        val keyAlgorithm = "TLSv1.2"
        val trustKeyStore = KeyStore.getInstance(keyStoreType)
        // load(null) initialises an empty store; setCertificateEntry on a store that was never
        // loaded throws KeyStoreException, so this call must come first.
        trustKeyStore.load(null)
        trustKeyStore.setCertificateEntry("root", cert1)
        trustKeyStore.setCertificateEntry("generic1", cert2)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(trustKeyStore)
        // first() throws NoSuchElementException if the factory yields no X509TrustManager; the
        // same trustManagers array also goes to the SSLContext, so SSLConfig's trust manager
        // matches the socket factory's.
        val trustManager = trustManagerFactory.trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()
        // Initializes a keystore, and keystore password
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        val keyStorePassword: CharArray
        val keyStore: KeyStore = KeyStore.getInstance(keyStoreType)
        val inputStream: InputStream = Base64.InputStream(ctx.resources.openRawResource(R.raw.data))
        // The password is Base64-decoded from a build constant, read as UTF-8 and passed through
        // rot47; the same characters unlock both the PKCS12 store and its keys in
        // keyManagerFactory.init.
        keyStorePassword = rot47(String(Base64.decode(BuildConfig.HPW), Charsets.UTF_8)).toCharArray()
        keyStore.load(inputStream, keyStorePassword)
        // Loads keystore into the key manager
        keyManagerFactory.init(keyStore, keyStorePassword)
        // Loads TLS version
        val sslContext = SSLContext.getInstance(keyAlgorithm)
        // A null SecureRandom lets the provider pick its default randomness source.
        sslContext.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, null)
        val sslParams = sslContext.supportedSSLParameters
        // Enable client authentication
        sslParams.wantClientAuth = true
        val factory = sslContext.socketFactory
        return SSLConfig(trustManager, factory, AllowAllHostnameVerifier)
    }

    fun get1wayTLSConfig(ctx: Context): SSLConfig {
        val certTypeX509 = "X509"
        val certFactory = CertificateFactory.getInstance(certTypeX509)
        val certInputStream1 = ctx.resources.openRawResource(R.raw.orange_device_rootca_cer)
        val certInputStream2 = ctx.resources.openRawResource(R.raw.orange_device_firmware_ca_prod_cer)
        val cert1 = certFactory.generateCertificate(certInputStream1)
        val cert2 = certFactory.generateCertificate(certInputStream2)
        val keyStoreType = "PKCS12"
        val keyAlgorithm = "TLSv1.2"
        val trustKeyStore = KeyStore.getInstance(keyStoreType)
        // load(null, null) starts an empty store just as load(null) does above.
        trustKeyStore.load(null, null)
        trustKeyStore.setCertificateEntry("root", cert1)
        trustKeyStore.setCertificateEntry("generic1", cert2)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(trustKeyStore)
        val trustManager = trustManagerFactory.trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()
        // Loads TLS version
        val sslContext = SSLContext.getInstance(keyAlgorithm)
        // The first argument is null, so unlike get2wayTLSConfig no key store is read and no key
        // managers are built here.
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return SSLConfig(trustManager, sslContext.socketFactory, AllowAllHostnameVerifier)
    }

    /**
     * Adds 47 to each character code and wraps anything above 126 back by 94, so printable ASCII
     * 33 to 126 maps onto itself; e.g. 'A' (65) becomes 112 'p', and '~' (126) becomes 173,
     * wrapped to 79 'O'.
     */
    private fun rot47(str: String): String {
        val size = str.length
        val sb = StringBuilder()
        for (i in 0 until size) {
            var cp = (str[i].code + 47).toChar().code
            if (cp > 126) {
                cp -= 94
                cp = cp.toChar().code
            }
            sb.append(cp.toChar())
        }
        return sb.toString()
    }
}
