// Stand-in for the support library's MediaRouteDescriptor (mediarouter-v7): one route as a provider publishes it.
package android.support.v7.media;

import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class MediaRouteDescriptor {

    private final String id;
    private final String name;
    private final String description;
    private final List<IntentFilter> controlFilters;
    private final Bundle extras;

    private MediaRouteDescriptor(Builder builder) {
        id = builder.id;
        name = builder.name;
        description = builder.description;
        controlFilters = new ArrayList<>(builder.controlFilters);
        extras = builder.extras;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<IntentFilter> getControlFilters() {
        return controlFilters;
    }

    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private final String id;
        private final String name;
        private String description;
        private final List<IntentFilter> controlFilters = new ArrayList<>();
        private Bundle extras;

        public Builder(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder addControlFilter(IntentFilter filter) {
            // A null filter is added here, unlike the support library's builder, which throws
            // IllegalArgumentException for it.
            controlFilters.add(filter);
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public MediaRouteDescriptor build() {
            return new MediaRouteDescriptor(this);
        }
    }
}
