// Stand-in for the cast SDK's device a discovered route carries in its extras.
package org.ocast.mediaroute;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;
import java.util.Objects;

public class MediaRouteDevice implements Parcelable {

    public static final String EXTRA_DEVICE = "org.ocast.mediaroutedevice.extra.DEVICE";

    public static final Creator<MediaRouteDevice> CREATOR = new Creator<MediaRouteDevice>() {
        @Override
        public MediaRouteDevice createFromParcel(Parcel in) {
            return new MediaRouteDevice(in.readString(), in.readString(), in.readString(), in.readString(), URI.create(in.readString()));
        }

        @Override
        public MediaRouteDevice[] newArray(int size) {
            return new MediaRouteDevice[size];
        }
    };

    private final String uuid;
    private final String friendlyName;
    private final String manufacturer;
    private final String modelName;
    private final URI dialURI;

    public MediaRouteDevice(String uuid, String friendlyName, String manufacturer, String modelName, URI dialURI) {
        this.uuid = uuid;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.dialURI = dialURI;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public URI getDialURI() {
        return dialURI;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(friendlyName);
        out.writeString(manufacturer);
        out.writeString(modelName);
        out.writeString(dialURI.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaRouteDevice)) {
            return false;
        }
        MediaRouteDevice other = (MediaRouteDevice) o;
        return Objects.equals(uuid, other.uuid) && Objects.equals(friendlyName, other.friendlyName)
                && Objects.equals(manufacturer, other.manufacturer) && Objects.equals(modelName, other.modelName)
                && Objects.equals(dialURI, other.dialURI);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, friendlyName, manufacturer, modelName, dialURI);
    }
}
