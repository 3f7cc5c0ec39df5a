package ca.zenvazo.jasper.viewmodels.player.control.impl

/**
 * Events published by the overlay action delegate; CONTROL_INTERACTION is never set by it.
 */
enum class JasperPlayerOverlayEvent {
    OVERLAY_INTERACTION,
    PLAYER_INTERACTION,
    CONTROL_INTERACTION,
    CLOSED_CAPTIONS_INTERACTION,
}
