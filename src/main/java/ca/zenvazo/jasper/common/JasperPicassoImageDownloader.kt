package ca.zenvazo.jasper.common

import android.content.Context

import com.squareup.picasso.Downloader
import com.squareup.picasso.OkHttp3Downloader

import okhttp3.Request
import okhttp3.Response

/**
 * Routes Picasso downloads through OkHttp with a dedicated disk cache.
 */
internal class JasperPicassoImageDownloader(context: Context) : Downloader {
    private val delegate: OkHttp3Downloader
    private val cacheSize: Long = 200L * 1024L * 1024L // 200mb

    init {
        // The 200 MB disk cache is sized separately from the in-memory LruCache.
        delegate = OkHttp3Downloader(context, cacheSize)
    }

    override fun load(request: Request): Response {
        return delegate.load(request)
    }

    override fun shutdown() {
        delegate.shutdown()
    }
}
