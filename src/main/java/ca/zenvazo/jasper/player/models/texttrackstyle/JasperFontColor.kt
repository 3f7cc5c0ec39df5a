package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.localization.JasperKWordTranslation

enum class JasperFontColor(
    override val red: Int,
    override val green: Int,
    override val blue: Int,
    override val i18nKey: JasperKWordTranslation
) : JasperColorPickerValue {
    /**
     * Channel order in each entry is red, green, blue, matching the constructor parameters.
     */
    WHITE(255, 255, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_WHITE),
    BLACK(0, 0, 0, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLACK),
    RED(255, 29, 0, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_RED),
    GREEN(49, 255, 73, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_GREEN),
    BLUE(0, 49, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_BLUE),
    YELLOW(255, 209, 56, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_YELLOW),
    TURQUOISE(0, 255, 255, JasperKWordTranslation.ACCESSIBILITY_COLOR_PICKER_TURQUOISE);

    /**
     * Display name and key are both the lowercased constant name, so renaming a constant changes
     * stored keys and shown text.
     */
    override fun displayName(): String = name.lowercase()

    override fun key(): String = name.lowercase()
}
