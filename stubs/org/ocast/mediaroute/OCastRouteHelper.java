// Stand-in for the cast SDK's route discovery helper.
package org.ocast.mediaroute;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.media.MediaRouter;

import java.util.Set;

public final class OCastRouteHelper {

    private OCastRouteHelper() {
    }

    /**
     * Registers with the app's MediaRouter a provider that finds the devices offering one of the
     * searchTargets (see DialRouteProvider for how they are found).
     */
    public static void addMediaRouteProvider(Context context, Set<String> searchTargets) {
        DialRouteProvider provider = new DialRouteProvider(searchTargets);
        Runnable add = () -> MediaRouter.getInstance(context).addProvider(provider);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add.run();
        } else {
            new Handler(Looper.getMainLooper()).post(add);
        }
    }
}
