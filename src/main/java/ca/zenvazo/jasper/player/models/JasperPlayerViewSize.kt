package ca.zenvazo.jasper.player.models

/**
 * Represents the size of what the player is to render its video in.
 **/
data class JasperPlayerViewSize(
    val width: Int,
    val height: Int,
)
