package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.models.texttrackstyle.JasperFontSizeMultiplier

/**
 * This model is used to specify the location of the draggable closed captions.
 * isDraggable with default value false specifies whether the captions should be draggable or not.
 * setDefaultPosition is false by default, set it to true if you want to place the closed captions
 * in the preset location specified by the bottom position passed to getStyleString.
 * Coordinates are the distance from the edge of the screen.
 *
 * When bottomTransition is true, the given bottom position is added to the coordinates style.
 * When bottomAnimation is true, a transition on the bottom position is added to the coordinates style.
 */
data class JasperClosedCaptionsPosition(
    val isDraggable: Boolean = false,
    val setDefaultPosition: Boolean = false,
    val coordinates: JasperClosedCaptionsCoordinates? = JasperClosedCaptionsCoordinates.default,
    val bottomTransition: Boolean? = null,
    val bottomAnimation: Boolean? = null,
    val maxThreshold: Float? = null,
    val bottomPosition: String? = null,
) {

    companion object {
        /**
         * Applied only for the 150% and 200% font sizes, and only when no bottom position is
         * passed in.
         */
        const val FIXED_BOTTOM_POSITION = "3%"

    }

    /**
     * The bottomPosition argument is used instead of the bottomPosition property, which this
     * method never reads.
     */
    fun getStyleString(
        bottomPosition: String?,
        fontSizeMultiplier: JasperFontSizeMultiplier
    ): String {
        return when {
            // By default the explicit coordinates are used; setDefaultPosition switches to the
            // preset bottom placement, and only that branch reads the font size multiplier.
            !setDefaultPosition -> {
                buildCoordinatesStyle(
                    bottomPosition, coordinates, bottomTransition, bottomAnimation
                )
            }
            else -> {
                buildDraggableStyle(bottomPosition, isDraggable, fontSizeMultiplier)
            }
        }
    }
}
