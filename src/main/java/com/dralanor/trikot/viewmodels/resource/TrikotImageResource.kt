package com.dralanor.trikot.viewmodels.resource

/**
 * A local image; an [com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider]
 * maps it to a drawable.
 */
interface TrikotImageResource {
    companion object {
        /**
         * One shared instance. NoTrikotImageResource has no equals, so a new
         * NoTrikotImageResource() is never equal to none.
         */
        val none: TrikotImageResource = NoTrikotImageResource()
    }
}

/**
 * No image.
 */
class NoTrikotImageResource : TrikotImageResource

/**
 * A text style; a [com.dralanor.trikot.viewmodels.resources.TextAppearanceSpanResourceProvider]
 * maps it to a span.
 */
interface TextAppearanceResource {
    companion object {
        /**
         * An anonymous object, so none is its only instance and compares by identity.
         */
        val none: TextAppearanceResource = object : TextAppearanceResource {}
    }
}
