package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

/**
 * The multiplier scales the base font size, so 1.5 turns a 20 unit size into 30; percentage is
 * only the picker label.
 */
enum class JasperFontSizeMultiplier(val multiplier: Double, private val percentage: String) : JasperPickerValue {
    FIFTY_PERCENT(0.5, "50%"),
    SEVENTY_FIVE_PERCENT(0.75, "75%"),
    HUNDRED_PERCENT(1.0, "100%"),
    HUNDRED_FIFTY_PERCENT(1.5, "150%"),
    TWO_HUNDRED_PERCENT(2.0, "200%");

    override fun displayName(): String {
        return percentage
    }

    /**
     * Renaming a constant changes this key, since it is the lowercased name.
     */
    override fun key(): String {
        return name.lowercase()
    }
}
