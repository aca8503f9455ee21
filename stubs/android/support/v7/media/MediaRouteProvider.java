// Stand-in for the support library's MediaRouteProvider (mediarouter-v7): a source of routes for MediaRouter.
package android.support.v7.media;

import android.os.Handler;
import android.os.Looper;

public abstract class MediaRouteProvider {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRouteProviderDescriptor descriptor;
    MediaRouter router;

    public final MediaRouteProviderDescriptor getDescriptor() {
        return descriptor;
    }

    /** Publishes the provider's routes; the router takes them on the main looper. May be called on any thread. */
    public final void setDescriptor(MediaRouteProviderDescriptor descriptor) {
        handler.post(() -> {
            this.descriptor = descriptor;
            if (router != null) {
                router.updateProviderRoutes(this);
            }
        });
    }

    /** Null when no callback wants discovery. Called on the main looper. */
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
    }
}
