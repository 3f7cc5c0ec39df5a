package com.dralanor.trikot.viewmodels.properties

/**
 * An RGB color, components 0-255, with alpha from 0 (transparent) to 1 (opaque).
 */
data class Color(val red: Int, val green: Int, val blue: Int, val alpha: Float = 1f) {
    /** Six uppercase hex digits, "RRGGBB", without "#"; alpha is left out. */
    fun hex(): String = "%02X%02X%02X".format(red, green, blue)

    /**
     * none and black differ only in alpha, and data class equality compares alpha too, so none ==
     * black is false.
     */
    companion object {
        /**
         * No color: binders leave the view's own color in place.
         */
        val none = Color(0, 0, 0, 0f)
        val black = Color(0, 0, 0)
        val white = Color(255, 255, 255)
    }
}
