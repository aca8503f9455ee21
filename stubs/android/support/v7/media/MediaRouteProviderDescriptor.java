// Stand-in for the support library's MediaRouteProviderDescriptor (mediarouter-v7): all routes of a provider.
package android.support.v7.media;

import java.util.ArrayList;
import java.util.List;

public final class MediaRouteProviderDescriptor {

    private final List<MediaRouteDescriptor> routes;

    private MediaRouteProviderDescriptor(List<MediaRouteDescriptor> routes) {
        this.routes = routes;
    }

    public List<MediaRouteDescriptor> getRoutes() {
        return routes;
    }

    public static final class Builder {
        private final List<MediaRouteDescriptor> routes = new ArrayList<>();

        public Builder addRoute(MediaRouteDescriptor route) {
            // A null route is added here, unlike the support library's builder, which throws
            // IllegalArgumentException for it.
            routes.add(route);
            return this;
        }

        public MediaRouteProviderDescriptor build() {
            return new MediaRouteProviderDescriptor(new ArrayList<>(routes));
        }
    }
}
