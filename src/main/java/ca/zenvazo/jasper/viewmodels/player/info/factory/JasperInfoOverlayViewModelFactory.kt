package ca.zenvazo.jasper.viewmodels.player.info.factory

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import org.reactivestreams.Publisher

/**
 * Builds the info overlay labels and logo from one metadata stream, so every element updates
 * together as the metadata state changes.
 */
interface JasperInfoOverlayViewModelFactory {
    fun createLiveChannelName(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    ): MutableLabelViewModel

    fun createLiveChannelLogo(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    ): ImageViewModel

    fun createSchedule(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): LabelViewModel

    fun createContentMainTitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): LabelViewModel

    /**
     * The flag decides how the season part of the subtitle is trimmed, and a new value re-emits
     * the text.
     */
    fun createContentSeriesSubtitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel

    fun createContentTitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel
}
