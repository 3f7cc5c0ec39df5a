package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.UpNextDataAdapter
import ca.zenvazo.jasper.api.adapter.UpNextDataAdapter.GetUpNextPlaybackContextByIdRequest
import ca.zenvazo.jasper.api.adapter.UpNextDataAdapter.GetUpNextProposalRequest
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.jwt.subscriptions
import ca.zenvazo.jasper.usecase.UpNextUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Up-next requests use the current UI language and are sent again whenever that language changes.
 */
internal class UpNextUseCaseImpl(
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val upNextDataAdapter: UpNextDataAdapter,
    private val uiLanguage: Publisher<JasperLanguage>
) :
    UpNextUseCase {

    override fun getUpNextPlaybackContext(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>> {
        // switchMap cancels the request made for the previous language, so only the latest
        // language's result is emitted.
        return uiLanguage.switchMap {
            upNextDataAdapter.getUpNextPlaybackContextById(
                GetUpNextPlaybackContextByIdRequest(
                    contentId,
                    it,
                    destinationCode,
                    location
                )
            )
        }
    }

    override fun getUpNextProposalPlaybackContextForContentId(
        contentId: String,
        destinationCode: String
    ): Publisher<DataState<JasperPlaybackContext?, Throwable>> {
        // The JWT payload is read again on every language emission, so the subscriptions reflect
        // the current login. They are null when there is no payload.
        return uiLanguage.switchMap {
            upNextDataAdapter.getUpNextProposal(
                GetUpNextProposalRequest(
                    contentId,
                    it,
                    destinationCode,
                    authenticationUseCase.jwtPayload?.subscriptions
                )
            )
        }
    }
}
