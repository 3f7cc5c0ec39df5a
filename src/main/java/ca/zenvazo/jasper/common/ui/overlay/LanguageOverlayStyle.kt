package ca.zenvazo.jasper.common.ui.overlay

/**
 * Picks how LanguageOverlay sizes its panel and option lists.
 */
enum class LanguageOverlayStyle {
    PANEL,
    FULLSCREEN
}
