package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

/**
 * Possible opacity values for the text background.
 */
enum class JasperBackgroundOpacity(val opacity: Double, val percentage: String) : JasperPickerValue {
    /**
     * The opacity runs from 0.0 to 1.0 and should match its percentage label. For example,
     * SIXTY_PERCENT is 0.6 and "60%".
     */
    ZERO_PERCENT(0.0, "0%"),
    TWENTY_FIVE_PERCENT(0.25, "25%"),
    FIFTY_PERCENT(0.5, "50%"),
    SIXTY_PERCENT(0.6, "60%"),
    SEVENTY_FIVE_PERCENT(0.75, "75%"),
    HUNDRED_PERCENT(1.0, "100%"),
    ;

    override fun displayName(): String {
        return percentage
    }

    /**
     * The key comes from the constant name, so it stays stable if the labels change.
     */
    override fun key(): String {
        return name.lowercase()
    }
}
