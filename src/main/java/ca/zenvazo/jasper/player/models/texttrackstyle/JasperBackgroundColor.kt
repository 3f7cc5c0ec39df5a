package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.localization.JasperKWordTranslation

/**
 * Provides us the possible background color values of text.
 */
enum class JasperBackgroundColor(
    override val red: Int,
    override val green: Int,
    override val blue: Int,
    override val i18nKey: JasperKWordTranslation,
): JasperColorPickerValue {
    /**
     * Channel values are 0 to 255. The lowercase constant name serves as both display name and
     * key, so renaming a constant changes both.
     */
    WHITE(red = 255, green = 255, blue = 255, i18nKey = JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_WHITE),
    BLACK(red = 0, green = 0, blue = 0, i18nKey = JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLACK),
    RED(red = 255, green = 29, blue = 0, i18nKey = JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_RED),
    GREEN(red = 49, green = 255, blue = 73, i18nKey = JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_GREEN),
    BLUE(red = 0, green = 49, blue = 255, i18nKey = JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLUE),
    YELLOW(red = 255, green = 209, blue = 56, i18nKey = JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_YELLOW),
    TURQUOISE(red = 0, green = 255, blue = 255, i18nKey = JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_TURQUOISE),
    ;

    /**
     * This is not localized. The translated label is carried separately in i18nKey.
     */
    override fun displayName(): String {
        return name.lowercase()
    }

    override fun key(): String {
        return name.lowercase()
    }
}
