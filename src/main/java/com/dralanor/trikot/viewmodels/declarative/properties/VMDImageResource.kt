package com.dralanor.trikot.viewmodels.declarative.properties

/** A local image, turned into a drawable by the configured VMDImageProvider. */
interface VMDImageResource {
    companion object {
        /**
         * One shared sentinel; VMDNoImageResource is an object, so comparing with == finds it.
         */
        val none: VMDImageResource = VMDNoImageResource
    }
}

object VMDNoImageResource : VMDImageResource

sealed class VMDImageDescriptor {
    data class Local(val imageResource: VMDImageResource) : VMDImageDescriptor()

    /** An image loaded from url, with a local placeholder shown while it loads or when it fails. */
    data class Remote(val url: String?, val placeholderImageResource: VMDImageResource = VMDImageResource.none) : VMDImageDescriptor()
}

/** A text style, turned into a Compose TextStyle by the configured VMDTextStyleProvider. */
interface VMDTextStyleResource

/**
 * Sentinel for no text style; being an object, it is its own only instance.
 */
object VMDNoTextStyleResource : VMDTextStyleResource

/**
 * alpha defaults to 1, which is opaque; the components are not range-checked.
 */
data class VMDColor(val red: Int, val green: Int, val blue: Int, val alpha: Float = 1f)
