package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

/**
 * Opacity is a 0.0 to 1.0 fraction and fontName is the label shown in the picker, so each pair
 * must stay in step.
 */
enum class JasperFontOpacity(val opacity: Double, private val fontName: String) : JasperPickerValue {
    TWENTY_FIVE_PERCENT(0.25, "25%"),
    FIFTY_PERCENT(0.5, "50%"),
    SEVENTY_FIVE_PERCENT(0.75, "75%"),
    HUNDRED_PERCENT(1.0, "100%");

    override fun displayName(): String {
        return fontName
    }

    /**
     * Key is the lowercased constant name, so SEVENTY_FIVE_PERCENT gives "seventy_five_percent";
     * renaming a constant changes its key.
     */
    override fun key(): String {
        return name.lowercase()
    }
}
