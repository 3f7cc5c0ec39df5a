package com.dralanor.trikot.viewmodels.resources

import android.content.Context
import android.text.ParcelableSpan
import com.dralanor.trikot.viewmodels.resource.TextAppearanceResource
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

interface ImageViewModelResourceProvider {
    /**
     * The drawable id for the resource, or null when it has none.
     */
    fun resourceIdFromResource(resource: TrikotImageResource, context: Context): Int?
}

/**
 * The provider the binders use; the app sets its own at start-up.
 */
object ImageViewModelResourceManager {
    /**
     * Until the app replaces it, no resource has a drawable id.
     */
    var provider: ImageViewModelResourceProvider = object : ImageViewModelResourceProvider {
        override fun resourceIdFromResource(resource: TrikotImageResource, context: Context): Int? = null
    }
}

interface TextAppearanceSpanResourceProvider {
    /**
     * Null when the resource has no span.
     */
    fun spanFromResource(resource: TextAppearanceResource, context: Context): ParcelableSpan?
}

object TextAppearanceSpanResourceManager {
    /**
     * Null until the app sets one; there is no fallback provider.
     */
    var provider: TextAppearanceSpanResourceProvider? = null
}
