package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface UpNextUseCase {
    /**
     * The DataState value is nullable, so a successful lookup can still carry no next item.
     */
    fun getUpNextPlaybackContext(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?,
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>>
    /**
     * Has no location parameter, unlike getUpNextPlaybackContext.
     */
    fun getUpNextProposalPlaybackContextForContentId(
        contentId: String,
        destinationCode: String,
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>>
}
