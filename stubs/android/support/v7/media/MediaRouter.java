// Stand-in for the support library's MediaRouter (mediarouter-v7): keeps the providers' routes and the selection.
package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Use on the main looper; callbacks run there too. */
public final class MediaRouter {

    public static final int CALLBACK_FLAG_PERFORM_ACTIVE_SCAN = 1;

    private static MediaRouter instance;

    private final Context application;
    private final RouteInfo defaultRoute = new RouteInfo(null, null);
    private final List<RouteInfo> routes = new ArrayList<>();
    private final List<CallbackRecord> callbacks = new ArrayList<>();
    private final List<MediaRouteProvider> providers = new ArrayList<>();
    private RouteInfo selectedRoute = defaultRoute;
    private MediaRouteDiscoveryRequest discoveryRequest;

    private MediaRouter(Context application) {
        this.application = application;
        routes.add(defaultRoute);
    }

    /** One router per application. */
    public static synchronized MediaRouter getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A call with another application context replaces the router and drops its routes,
        // callbacks and providers. The support library instead keeps one global router for the
        // process and throws IllegalStateException when called off the main thread; this stub
        // checks no thread.
        if (instance == null || instance.application != application) {
            instance = new MediaRouter(application);
        }
        return instance;
    }

    /** The router's own list, as the library gives it: the default route first, then the providers' routes. */
    public List<RouteInfo> getRoutes() {
        return routes;
    }

    public RouteInfo getDefaultRoute() {
        return defaultRoute;
    }

    public RouteInfo getSelectedRoute() {
        return selectedRoute;
    }

    public void selectRoute(RouteInfo route) {
        // A null route becomes the selection here, unlike the support library, which throws
        // IllegalArgumentException for it.
        if (route == selectedRoute) {
            return;
        }
        RouteInfo previous = selectedRoute;
        selectedRoute = route;
        for (CallbackRecord record : matching(previous)) {
            record.callback.onRouteUnselected(this, previous);
        }
        for (CallbackRecord record : matching(route)) {
            record.callback.onRouteSelected(this, route);
        }
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        // Adding a callback that is already registered replaces its selector and flags here. The
        // support library instead merges them into the existing record, adding the new categories
        // and flags.
        removeRecord(callback);
        callbacks.add(new CallbackRecord(selector, callback, flags));
        updateDiscoveryRequest();
    }

    public void removeCallback(Callback callback) {
        removeRecord(callback);
        updateDiscoveryRequest();
    }

    public void addProvider(MediaRouteProvider provider) {
        if (!providers.contains(provider)) {
            providers.add(provider);
            provider.router = this;
            provider.onDiscoveryRequestChanged(discoveryRequest);
            updateProviderRoutes(provider);
        }
    }

    public void removeProvider(MediaRouteProvider provider) {
        if (providers.remove(provider)) {
            provider.router = null;
            provider.onDiscoveryRequestChanged(null);
            syncRoutes(provider, new ArrayList<>());
        }
    }

    void updateProviderRoutes(MediaRouteProvider provider) {
        MediaRouteProviderDescriptor descriptor = provider.getDescriptor();
        syncRoutes(provider, descriptor == null ? new ArrayList<>() : descriptor.getRoutes());
    }

    /** Adds new routes, updates those whose descriptor changed and removes those no longer published. */
    private void syncRoutes(MediaRouteProvider provider, List<MediaRouteDescriptor> descriptors) {
        Set<String> ids = new HashSet<>();
        for (MediaRouteDescriptor descriptor : descriptors) {
            ids.add(descriptor.getId());
            RouteInfo route = findRoute(provider, descriptor.getId());
            if (route == null) {
                route = new RouteInfo(provider, descriptor);
                routes.add(route);
                for (CallbackRecord record : matching(route)) {
                    record.callback.onRouteAdded(this, route);
                }
            } else if (route.descriptor != descriptor) {
                route.descriptor = descriptor;
                for (CallbackRecord record : matching(route)) {
                    record.callback.onRouteChanged(this, route);
                }
            }
        }
        for (RouteInfo route : new ArrayList<>(routes)) {
            if (route.provider == provider && !ids.contains(route.getId())) {
                if (route == selectedRoute) {
                    selectRoute(defaultRoute);
                }
                routes.remove(route);
                for (CallbackRecord record : matching(route)) {
                    record.callback.onRouteRemoved(this, route);
                }
            }
        }
    }

    private RouteInfo findRoute(MediaRouteProvider provider, String id) {
        for (RouteInfo route : routes) {
            if (route.provider == provider && route.getId().equals(id)) {
                return route;
            }
        }
        return null;
    }

    private List<CallbackRecord> matching(RouteInfo route) {
        List<CallbackRecord> result = new ArrayList<>();
        for (CallbackRecord record : callbacks) {
            if (route.matchesSelector(record.selector)) {
                result.add(record);
            }
        }
        return result;
    }

    private void removeRecord(Callback callback) {
        callbacks.removeIf(record -> record.callback == callback);
    }

    private void updateDiscoveryRequest() {
        MediaRouteSelector.Builder selector = new MediaRouteSelector.Builder();
        boolean activeScan = false;
        for (CallbackRecord record : callbacks) {
            for (String category : record.selector.getControlCategories()) {
                selector.addControlCategory(category);
            }
            activeScan |= (record.flags & CALLBACK_FLAG_PERFORM_ACTIVE_SCAN) != 0;
        }
        discoveryRequest = callbacks.isEmpty() ? null : new MediaRouteDiscoveryRequest(selector.build(), activeScan);
        for (MediaRouteProvider provider : new ArrayList<>(providers)) {
            provider.onDiscoveryRequestChanged(discoveryRequest);
        }
    }

    private static final class CallbackRecord {
        final MediaRouteSelector selector;
        final Callback callback;
        final int flags;

        CallbackRecord(MediaRouteSelector selector, Callback callback, int flags) {
            this.selector = selector;
            this.callback = callback;
            this.flags = flags;
        }
    }

    public abstract static class Callback {
        public void onRouteAdded(MediaRouter router, RouteInfo route) {
        }

        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
        }

        public void onRouteChanged(MediaRouter router, RouteInfo route) {
        }

        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }
    }

    /** A published route, or the default route (the phone itself: no provider, no categories). */
    public static final class RouteInfo {
        private final MediaRouteProvider provider;
        private MediaRouteDescriptor descriptor;

        RouteInfo(MediaRouteProvider provider, MediaRouteDescriptor descriptor) {
            this.provider = provider;
            this.descriptor = descriptor;
        }

        public String getId() {
            return descriptor == null ? "DEFAULT_ROUTE" : descriptor.getId();
        }

        public String getName() {
            return descriptor == null ? "Phone" : descriptor.getName();
        }

        public String getDescription() {
            return descriptor == null ? null : descriptor.getDescription();
        }

        public Bundle getExtras() {
            return descriptor == null ? null : descriptor.getExtras();
        }

        public boolean isDefault() {
            return provider == null;
        }

        /** Providers here publish only routes that can be used. */
        public boolean isEnabled() {
            return true;
        }

        public boolean matchesSelector(MediaRouteSelector selector) {
            return descriptor != null && selector.matchesControlFilters(descriptor.getControlFilters());
        }
    }
}
