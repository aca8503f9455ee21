// Stand-in for the cast SDK's link address and TLS settings.
package org.ocast.core;

public class LinkProfile {

    private final String app2AppUrl;
    private final String hostname;
    private final SSLConfig sslConfig;

    private LinkProfile(Builder builder) {
        app2AppUrl = builder.app2AppUrl;
        hostname = builder.hostname;
        sslConfig = builder.sslConfig;
    }

    public String getApp2AppUrl() {
        return app2AppUrl;
    }

    public String getHostname() {
        return hostname;
    }

    /** Null for a plain (non-TLS) link. */
    public SSLConfig getSSLConfig() {
        return sslConfig;
    }

    public static class Builder {
        private String app2AppUrl;
        private String hostname;
        private SSLConfig sslConfig;

        public Builder setApp2AppUrl(String app2AppUrl) {
            this.app2AppUrl = app2AppUrl;
            return this;
        }

        public Builder setHostname(String hostname) {
            this.hostname = hostname;
            return this;
        }

        public Builder setSslConfig(SSLConfig sslConfig) {
            this.sslConfig = sslConfig;
            return this;
        }

        public LinkProfile build() {
            return new LinkProfile(this);
        }
    }
}
