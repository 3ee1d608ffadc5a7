/*
 * Configures Glide with a 20 MB in-memory LRU cache and a 200 MB disk cache in a folder named
 * XIBAOImages. The disk cache is placed in external-preferred storage when an SD card is available
 * and in internal cache otherwise.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SDCardUtils;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The annotation lets Glide's annotation processor find this AppGlideModule and apply its options
 * when Glide is first built.
 */
@GlideModule
public class CustomGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

//设置内存的最大值为多少
        int memoryCacheSizeBytes = 1024 * 1024 * 20; // 20mb
        // 1024 * 1024 * 20 is 20,971,520 bytes, the most decoded resources held in memory before
        // the least recently used are evicted.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
//设置磁盘最大缓存大小
        int diskCacheSizeBytes = 1024 * 1024 * 200; // 200 mb
        // The external-preferred factory can still fall back to the internal cache directory if
        // external storage cannot be used when the cache is created.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
                builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, "XIBAOImages", diskCacheSizeBytes));
            }else {
                builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "XIBAOImages", diskCacheSizeBytes));
            }

    }

    /**
     * Returning false stops Glide from scanning the manifest for older module declarations, so
     * only annotated modules such as this one apply.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
