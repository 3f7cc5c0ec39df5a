package ca.talveno.mobile.android.nativewidget;

import android.graphics.Bitmap;
import android.util.LruCache;

final class ImageCache {
    private ImageCache() { }

    public static final ImageCache INSTANCE = new ImageCache();

    private final static int cacheSize;
    private final static LruCache<String, Bitmap> cache;

    static {
        // Limit the cache to an eighth of the max memory, in kilobytes
        cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        // LruCache measures entries by count unless sizeOf is overridden, so this kilobyte budget
        // only holds if values report their size in kilobytes.
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static LruCache<String, Bitmap> getCache() { return cache; }
}
