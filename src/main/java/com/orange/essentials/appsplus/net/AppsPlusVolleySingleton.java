/*
 * Creates on first use one started request queue and an image loader that keeps decoded bitmaps in
 * memory. The queue is backed by a disk cache under the app cache directory and an HTTP stack that
 * rewrites URLs. Later calls return the same instance whatever context they pass.
 */
package com.orange.essentials.appsplus.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;

/**
 * One request queue and image loader for the package. The system property "appsplus.baseUrl"
 * (e.g. http://127.0.0.1:8089/) sends every request to that server instead of the URL's own host.
 */
public class AppsPlusVolleySingleton {
    private static AppsPlusVolleySingleton instance;
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private AppsPlusVolleySingleton(Context context) {
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "appsplus")), new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                // Read on every request, so setting the property takes effect without rebuilding
                // the queue.
                String baseUrl = System.getProperty("appsplus.baseUrl");
                return baseUrl == null ? url : url.replaceFirst("^https?://[^/]+/", baseUrl);
            }
        })));
        requestQueue.start();
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // Holds up to 50 bitmaps, each counted as one entry whatever its size.
            private final LruCache<String, Bitmap> cache = new LruCache<>(50);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized AppsPlusVolleySingleton getInstance(Context context) {
        if (instance == null) instance = new AppsPlusVolleySingleton(context);
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
