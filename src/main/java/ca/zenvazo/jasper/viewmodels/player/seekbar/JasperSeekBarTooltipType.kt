package ca.zenvazo.jasper.viewmodels.player.seekbar

/**
 * Selects whether the seek bar tooltip shows a thumbnail image or a time label.
 */
enum class JasperSeekBarTooltipType {
    IMAGE,
    TEXT
}
