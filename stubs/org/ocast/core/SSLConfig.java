// Stand-in for the cast SDK's TLS settings holder.
package org.ocast.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLConfig {

    private final X509TrustManager trustManager;
    private final SSLSocketFactory socketFactory;
    private final HostnameVerifier hostnameVerifier;

    public SSLConfig(X509TrustManager trustManager, SSLSocketFactory socketFactory, HostnameVerifier hostnameVerifier) {
        this.trustManager = trustManager;
        this.socketFactory = socketFactory;
        this.hostnameVerifier = hostnameVerifier;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }
}
