package ca.zenvazo.jasper.viewmodels.player.settings

/**
 * Enum order here does not set the default tab; selectTab sets the fallback order.
 */
enum class JasperSettingsTab {
    QUALITY_LEVELS,
    SHARE,
    ADVANCED_SETTINGS,
    PLAYBACK_SPEED
}
