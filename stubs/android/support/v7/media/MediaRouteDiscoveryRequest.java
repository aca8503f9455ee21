// Stand-in for the support library's MediaRouteDiscoveryRequest (mediarouter-v7): what the router's callbacks want found.
package android.support.v7.media;

public final class MediaRouteDiscoveryRequest {

    private final MediaRouteSelector selector;
    private final boolean activeScan;

    public MediaRouteDiscoveryRequest(MediaRouteSelector selector, boolean activeScan) {
        this.selector = selector;
        this.activeScan = activeScan;
    }

    public MediaRouteSelector getSelector() {
        return selector;
    }

    public boolean isActiveScan() {
        return activeScan;
    }
}
