/*
 * In-memory LRU cache of loaded objects, sized in bytes: a bitmap counts its byte size, anything
 * else one byte.
 */
package com.talrinor.core.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCacheBase extends LruCache<String, Object> {

    protected MemoryCacheBase(int maxMemory) {
        super(maxMemory);
    }

    @Override
    protected int sizeOf(String key, Object value) {
        return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
    }
}
