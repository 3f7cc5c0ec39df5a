package ca.zenvazo.jasper.player.models.texttrackstyle

import ca.zenvazo.jasper.api.config.JasperPickerValue

enum class JasperFontFamily(
    val fontValue: String,
    private val fontName: String
) : JasperPickerValue {
    /**
     * fontValue is a comma-separated fallback list, one entry per family.
     */
    MONOSPACE_SERIF("monospace, serif", "Monospace serif"),
    SERIF("serif", "Serif"),
    MONOSPACE_SANS_SERIF("monospace, sans-serif", "Monospace sans serif"),
    SANS_SERIF("'Open Sans', sans-serif", "Sans serif"),
    CASUAL("casual", "Casual"),
    CURSIVE("cursive", "Cursive"),
    SMALL_CAPS("small-caps", "Small caps"),
    ARIAL("Arial", "Arial");

    override fun displayName(): String = fontName

    /**
     * Keys derive from the constant name, not fontName, so relabelling keeps keys stable.
     */
    override fun key(): String = name.lowercase()
}
