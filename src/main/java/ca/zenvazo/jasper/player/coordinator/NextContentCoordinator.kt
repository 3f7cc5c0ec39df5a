package ca.zenvazo.jasper.player.coordinator

import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Decides what happens when playback ends: moving to the next playlist request, playing the Up
 * Next item, or ending the session.
 */
interface NextContentCoordinator {

    val upNextDisplayType: Publisher<JasperUpNextDisplayType>
    val upNextContentItem: Publisher<DataState<JasperPlaybackContext, Throwable>>

    /**
     * Each ENDED player state reacts with the display type current at that moment.
     */
    fun startMonitoring(cancellableManager: CancellableManager)
    fun setUpNextDisabled(disabled: Boolean)
}
