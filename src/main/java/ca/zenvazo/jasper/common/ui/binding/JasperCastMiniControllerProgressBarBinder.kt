package ca.zenvazo.jasper.common.ui.binding

import androidx.databinding.BindingAdapter
import ca.zenvazo.jasper.common.ui.overlay.JasperCastMiniControllerProgressBar
import ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import org.reactivestreams.Publisher

/**
 * Binds progress, duration and ad markers to the cast mini-controller bar, all expressed in whole
 * seconds.
 */
object JasperCastMiniControllerProgressBarBinder {

    @JvmStatic
    @BindingAdapter("progress_bar_view_model", "ad_markers", "lifecycleOwnerWrapper")
    fun bind(progressBar: JasperCastMiniControllerProgressBar,
             progressBarViewModel: JasperProgressBarViewModel?,
             adMarkers: Publisher<List<JasperSeekBarMarker>>?,
             lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // Without a view model, progress and max are left untouched, but the markers are still
        // observed.
        progressBarViewModel
            ?.let {
                progressBar.bindViewModel(it, lifecycleOwnerWrapper)
                it.currentTime.observe(lifecycleOwnerWrapper.lifecycleOwner) { progress ->
                    updateProgress(progressBar, progress)
                }
                it.duration.observe(lifecycleOwnerWrapper.lifecycleOwner) { duration ->
                    updateMax(progressBar, duration)
                }
            }

        adMarkers?.observe(lifecycleOwnerWrapper.lifecycleOwner) { markers ->
            updateMarkers(progressBar, markers)
        }
    }

    /**
     * Integer division truncates, so 1999 ms shows as 1 s. The value must fit in an Int after
     * dividing.
     */
    private fun updateProgress(progressBar: JasperCastMiniControllerProgressBar, progress: Long) {
        // Progress is in millis and needs to be in seconds.
        progressBar.progress = (progress / 1000).toInt()
    }

    /**
     * Truncated the same way as progress so the two stay in the same unit. 90500 ms gives a max of
     * 90.
     */
    private fun updateMax(progressBar: JasperCastMiniControllerProgressBar, max: Long) {
        // Duration is in millis and needs to be in seconds.
        progressBar.max = (max / 1000).toInt()
    }

    private fun updateMarkers(progressBar: JasperCastMiniControllerProgressBar, markers: List<JasperSeekBarMarker>) {
        progressBar.markers = markers
    }
}
