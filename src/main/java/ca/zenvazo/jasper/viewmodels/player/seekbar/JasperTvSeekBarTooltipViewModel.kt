package ca.zenvazo.jasper.viewmodels.player.seekbar

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * TV tooltip, adding icons for rewind and fast forward.
 */
interface JasperTvSeekBarTooltipViewModel : JasperSeekBarTooltipViewModel {

    val rewindIcon: ImageViewModel

    val fastForwardIcon: ImageViewModel
}
