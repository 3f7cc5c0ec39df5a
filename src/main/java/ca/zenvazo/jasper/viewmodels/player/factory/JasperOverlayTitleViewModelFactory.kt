package ca.zenvazo.jasper.viewmodels.player.factory

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.dralanor.trikot.viewmodels.LabelViewModel
import org.reactivestreams.Publisher

/**
 * Each factory method builds one label bound to a stream of content metadata, so the label text
 * follows every new metadata value.
 */
interface JasperOverlayTitleViewModelFactory {
    fun createContentTitle(contentMetadata: Publisher<JasperContentMetadata>): LabelViewModel
    fun createContentSeriesSubtitle(contentMetadata: Publisher<JasperContentMetadata>): LabelViewModel
    fun createContentMainTitle(contentMetadata: Publisher<JasperContentMetadata>): LabelViewModel
}
