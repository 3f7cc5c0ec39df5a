@file:JvmName("AdaptiveImageKt")

package com.evtara.media.sdk.model.dapi

/**
 * Returns the best matched AdaptiveImage according to the sorted list of this List of images, for the given width
 */
fun List<AdaptiveImage>.closestToWidth(width: Int): AdaptiveImage? {
    // Width not specified, return the highest quality one
    if (width == 0) {
        // Zero means no width was given, so the landscape_980 image is chosen, or else the first.
        return highestQualityImage()
    }
    // Sort the list by the assumed image width parameter.
    val images = sortedBy { it.assumedWidth }
    // First find an image that is greater in size than the specified width.
    // If nothing is found, find an image with the largest width.
    // Failing that, return the first image.
    return images.firstOrNull { it.assumedWidth != null && it.assumedWidth >= width }
        ?: images.lastOrNull()
        ?: firstOrNull()
}

/**
 * Return the largest widescreen image
 * If not found, return the first image
 */
fun List<AdaptiveImage>.highestQualityImage() = find { it.type == AdaptiveImage.LANDSCAPE_980 } ?: firstOrNull()
