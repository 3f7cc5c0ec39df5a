package ca.zenvazo.jasper.cast

/**
 * Entries follow the connection lifecycle: connecting, connected, disconnecting, disconnected.
 */
enum class JasperCastState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
