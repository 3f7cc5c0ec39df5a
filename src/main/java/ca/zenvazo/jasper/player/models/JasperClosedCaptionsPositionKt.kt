@file:JvmName("JasperClosedCaptionsPositionKt")

package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier

internal fun buildDraggableStyle(
    bottomPosition: String?,
    isDraggable: Boolean,
    fontSizeMultiplier: JasperFontSizeMultiplier
): String {
    // Larger captions always get a bottom position, so they stay anchored near the bottom edge;
    // other sizes keep only what the caller passes.
    val bottomPos: String? = when (fontSizeMultiplier) {
        JasperFontSizeMultiplier.TWO_HUNDRED_PERCENT,
        JasperFontSizeMultiplier.HUNDRED_FIFTY_PERCENT -> {
            bottomPosition ?: JasperClosedCaptionsPosition.FIXED_BOTTOM_POSITION
        }
        else -> bottomPosition
    }

    // With no bottom position, no position rules are emitted and the player's default placement
    // stays in effect.
    val positionStyle = if (bottomPos != null) {
        """
        |top: auto !important; 
        |transition: bottom 0.3s ease-in-out !important;
        |bottom: $bottomPos !important;
        """.trimMargin()
    } else {
        ""
    }

    return buildString {
        append(positionStyle)
        if (isDraggable) {
            append("cursor: grab !important;\n")
            append("z-index: 1 !important;")
        }
    }
}

/**
 * Each coordinate is a percentage of the screen; for example top 10 and right 5 give "top: 10%",
 * "right: 5%" and "left: auto".
 */
internal fun buildCoordinatesStyle(
    bottomPosition: String?,
    coordinates: JasperClosedCaptionsCoordinates?,
    bottomTransition: Boolean?,
    bottomAnimation: Boolean?
): String {
    val styleParts = mutableListOf<String>()
    val top = coordinates?.top
    val left = coordinates?.left
    val bottom = coordinates?.bottom
    val right = coordinates?.right

    top?.let { styleParts.add("top: $it%") }
    left?.let { styleParts.add("left: $it%") }
    bottom?.let { styleParts.add("bottom: $it%") }
    right?.let { styleParts.add("right: $it%") }

    when {
        // Only the first matching pair is handled, so when top and right are both set, bottom and
        // left are never reset to auto.
        top != null && right != null -> styleParts.add("left: auto")

        bottom != null && right != null -> {
            styleParts.add("top: auto")
            styleParts.add("left: auto")
        }

        bottom != null && left != null -> styleParts.add("top: auto")
    }

    // Added after the coordinates, so this bottom value wins over coordinates.bottom.
    if (bottomTransition == true && bottomPosition != null) {
        styleParts.add("bottom: $bottomPosition")
    }

    if (bottomAnimation == true) {
        styleParts.add("transition: bottom 0.3s ease-in-out")
    }

    styleParts.add("z-index: 1")
    styleParts.add("cursor: grab")

    // Every part, including the last, ends with "!important;", so the rules override the player's
    // own caption styles.
    return styleParts.joinToString(" !important; \n") + " !important;"
}
