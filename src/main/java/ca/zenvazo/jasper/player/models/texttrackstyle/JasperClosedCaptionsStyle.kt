package ca.zenvazo.jasper.player.models.texttrackstyle

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a serialized style missing any property decodes to the matching
 * default value rather than failing.
 */
@Serializable
data class JasperClosedCaptionsStyle(
    val fontColor: JasperFontColor = JasperFontColor.WHITE,
    val fontFamily: JasperFontFamily = JasperFontFamily.SANS_SERIF,
    val fontSizeMultiplier: JasperFontSizeMultiplier = JasperFontSizeMultiplier.HUNDRED_PERCENT,
    val fontOpacity: JasperFontOpacity = JasperFontOpacity.HUNDRED_PERCENT,
    val characterEdge: JasperCharacterEdge = JasperCharacterEdge.NONE,
    val backgroundColor: JasperBackgroundColor = JasperBackgroundColor.BLACK,
    val backgroundOpacity: JasperBackgroundOpacity = JasperBackgroundOpacity.SIXTY_PERCENT
) {
    companion object {
        /**
         * Equal to a no-argument instance: white sans serif at full size and opacity, no edge,
         * black background at sixty percent.
         */
        val default: JasperClosedCaptionsStyle = JasperClosedCaptionsStyle()
    }
}
