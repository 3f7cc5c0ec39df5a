package com.evtara.media.ads.configuration

/**
 * Data class to represent the size of an Ad using width and height.
 */
data class BMAdSize(val width:Int, val height:Int)
{
    /**
     * Formats as width "x" height, e.g. BMAdSize(320, 50) gives "320x50".
     */
    override fun toString(): String {
        return "$width" + "x" + "$height"
    }
}
