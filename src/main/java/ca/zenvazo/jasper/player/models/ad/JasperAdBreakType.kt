package ca.zenvazo.jasper.player.models.ad

/**
 * Position of an ad break in the content.
 */
enum class JasperAdBreakType { PRE_ROLL, MID_ROLL, POST_ROLL, UNKNOWN }
