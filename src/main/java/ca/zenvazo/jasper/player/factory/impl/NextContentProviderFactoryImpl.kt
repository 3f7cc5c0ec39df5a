package ca.zenvazo.jasper.player.factory.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.factory.NextContentProviderFactory
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.provider.impl.NextContentProviderImpl
import ca.zenvazo.jasper.usecase.UpNextUseCase
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Builds the up-next provider from request and session streams shared across every build call,
 * plus per-call streams for related content, live state and display type.
 */
internal class NextContentProviderFactoryImpl(
    private val playbackRequests: Publisher<List<JasperPlaybackRequest>>,
    private val currentPlaybackSession: Publisher<JasperPlaybackSession>,
    private val brandConfiguration: JasperBrandConfiguration,
    private val playerConfiguration: JasperPlayerConfiguration,
) : NextContentProviderFactory {
    override fun build(
        playerConfiguration: JasperPlayerConfiguration,
        upNextUseCase: UpNextUseCase,
        relatedContentItems: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
        isLive: Publisher<Boolean>,
        upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    ): NextContentProviderImpl {
        // The destination code comes from the configuration passed to build, while the provider's
        // player configuration comes from the brand configuration.
        return NextContentProviderImpl(
            playerConfiguration.destinationCode,
            upNextUseCase,
            playbackRequests,
            currentPlaybackSession,
            relatedContentItems,
            brandConfiguration.playerConfiguration,
            upNextDisplayType,
            isLive,
        )
    }
}
