package ca.zenvazo.jasper.player.models

/**
 * Every style is optional; null leaves that style unset.
 */
data class JasperPlayerStylesWeb(
    val color: String? = null,
    val seekBarThumbColor: String? = null,
    val mainFont: Font? = null,
    val titleFont: Font? = null,
    val subtitleFont: Font? = null,
)
