package com.dralanor.trikot.viewmodels.declarative.configuration

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextStyleResource

/** Gives the drawable id of an image resource, or null when there is none. */
interface VMDImageProvider {
    fun resourceIdForResource(resource: VMDImageResource, context: Context): Int?
}

/** Gives the Compose style of a text style resource, or null when there is none. */
interface VMDTextStyleProvider {
    @Composable
    fun textStyleForResource(resource: VMDTextStyleResource): TextStyle?
}

/** The providers that the declarative views use, set once when the app starts. */
object TrikotViewModelDeclarative {
    /**
     * Until initialize runs, every image resource resolves to no drawable id.
     */
    var imageProvider: VMDImageProvider = object : VMDImageProvider {
        override fun resourceIdForResource(resource: VMDImageResource, context: Context): Int? = null
    }
        private set

    /**
     * Until initialize replaces it, every text style resource resolves to no style.
     */
    var textStyleProvider: VMDTextStyleProvider = object : VMDTextStyleProvider {
        @Composable
        override fun textStyleForResource(resource: VMDTextStyleResource): TextStyle? = null
    }
        private set

    /**
     * textStyleProvider defaults to the one already set, so a call that passes only an image
     * provider keeps the current text style provider.
     */
    fun initialize(imageProvider: VMDImageProvider, textStyleProvider: VMDTextStyleProvider = this.textStyleProvider) {
        this.imageProvider = imageProvider
        this.textStyleProvider = textStyleProvider
    }
}

/**
 * Global switch, off by default; only setPainterResourceLegacyDrawableSupport writes it.
 */
object VMDImageProviderConfiguration {
    /** When on, image resources are drawn from their Drawable, so any drawable type works, not only vectors and bitmaps. */
    var painterResourceLegacyDrawableSupport: Boolean = false
        private set

    fun setPainterResourceLegacyDrawableSupport(enabled: Boolean) {
        painterResourceLegacyDrawableSupport = enabled
    }
}
