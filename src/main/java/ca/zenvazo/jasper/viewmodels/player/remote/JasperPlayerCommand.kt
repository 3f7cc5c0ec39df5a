package ca.zenvazo.jasper.viewmodels.player.remote

/**
 * Commands a player control triggers when pressed.
 */
enum class JasperPlayerCommand {
    PLAY,
    PAUSE,
    SKIP_FORWARD,
    SKIP_BACKWARD
}
