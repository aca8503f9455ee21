// Stand-in for the cast SDK's route provider (SSDP search replaced by a list of DIAL description URLs).
package org.ocast.mediaroute;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.media.MediaRouteDescriptor;
import android.support.v7.media.MediaRouteDiscoveryRequest;
import android.support.v7.media.MediaRouteProvider;
import android.support.v7.media.MediaRouteProviderDescriptor;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Probes each DIAL device-description URL of the system property ocast.discovery.urls (comma-separated)
 * when discovery starts, then every 10 s while a callback asks for an active scan. A description
 * (UPnP XML) counts when one of its serviceType elements is a search target; it gives a route with
 * id = UDN (without "uuid:"), name = friendlyName, description = modelName, the control category
 * org.ocast.CATEGORY_OCAST and the MediaRouteDevice extra whose dialURI is the "Application-URL"
 * response header (the description URL when absent). Devices that stop answering lose their route.
 * The first probe of a discovery publishes what it finds, so routes cleared from the router come back.
 */
class DialRouteProvider extends MediaRouteProvider {

    static final String DISCOVERY_URLS = "ocast.discovery.urls";
    static final String CATEGORY_OCAST = "org.ocast.CATEGORY_OCAST";
    private static final long PROBE_PERIOD_SECONDS = 10;

    private final Set<String> searchTargets;
    private ScheduledExecutorService prober;
    private Map<String, MediaRouteDescriptor> published = new LinkedHashMap<>();
    private volatile boolean starting;

    DialRouteProvider(Set<String> searchTargets) {
        this.searchTargets = searchTargets;
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        if (prober != null) {
            prober.shutdownNow();
            prober = null;
        }
        if (request != null && request.getSelector().hasControlCategory(CATEGORY_OCAST)) {
            starting = true;
            prober = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, DISCOVERY_URLS);
                thread.setDaemon(true);
                return thread;
            });
            if (request.isActiveScan()) {
                prober.scheduleWithFixedDelay(this::probe, 0, PROBE_PERIOD_SECONDS, TimeUnit.SECONDS);
            } else {
                prober.execute(this::probe);
            }
        }
    }

    private synchronized void probe() {
        Map<String, MediaRouteDescriptor> found = new LinkedHashMap<>();
        for (String url : System.getProperty(DISCOVERY_URLS, "").split(",")) {
            if (url.trim().isEmpty()) {
                continue;
            }
            try {
                MediaRouteDevice device = fetch(url.trim());
                if (device != null) {
                    MediaRouteDescriptor old = published.get(device.getUuid());
                    found.put(device.getUuid(), old != null && device.equals(old.getExtras().getParcelable(MediaRouteDevice.EXTRA_DEVICE))
                            ? old : describe(device));
                }
            } catch (Exception e) {
                Logger.getLogger(DISCOVERY_URLS).log(Level.FINE, "no device at " + url, e);
            }
        }
        if ((starting || !found.equals(published)) && !Thread.currentThread().isInterrupted()) {
            starting = false;
            published = found;
            MediaRouteProviderDescriptor.Builder builder = new MediaRouteProviderDescriptor.Builder();
            for (MediaRouteDescriptor descriptor : found.values()) {
                builder.addRoute(descriptor);
            }
            setDescriptor(builder.build());
        }
    }

    private MediaRouteDevice fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        try (InputStream in = connection.getInputStream()) {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList serviceTypes = document.getElementsByTagName("serviceType");
            for (int i = 0; i < serviceTypes.getLength(); i++) {
                if (searchTargets.contains(serviceTypes.item(i).getTextContent().trim())) {
                    String applicationUrl = connection.getHeaderField("Application-URL");
                    return new MediaRouteDevice(text(document, "UDN").replaceFirst("^uuid:", ""), text(document, "friendlyName"),
                            text(document, "manufacturer"), text(document, "modelName"),
                            URI.create(applicationUrl != null ? applicationUrl : url));
                }
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }

    private static String text(Document document, String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }

    private static MediaRouteDescriptor describe(MediaRouteDevice device) {
        Bundle extras = new Bundle();
        extras.putParcelable(MediaRouteDevice.EXTRA_DEVICE, device);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(CATEGORY_OCAST);
        return new MediaRouteDescriptor.Builder(device.getUuid(), device.getFriendlyName())
                .setDescription(device.getModelName())
                .addControlFilter(filter)
                .setExtras(extras)
                .build();
    }
}
