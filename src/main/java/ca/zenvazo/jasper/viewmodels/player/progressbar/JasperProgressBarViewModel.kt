package ca.zenvazo.jasper.viewmodels.player.progressbar

import ca.zenvazo.jasper.viewmodels.player.upnext.progress.ProgressViewModel
import org.reactivestreams.Publisher

/**
 * Exposes the raw time and duration streams alongside the progress ratio inherited from
 * ProgressViewModel.
 */
interface JasperProgressBarViewModel : ProgressViewModel {
    /**
     * Current player time
     */
    val currentTime: Publisher<Long>

    /**
     * Media duration
     */
    val duration: Publisher<Long>
}
