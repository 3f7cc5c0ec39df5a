package ca.zenvazo.jasper.automation

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.JasperInternalAPI
import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.adapter.impl.DataAdapterProviderFactoryImpl
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperApiDataSource
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperCastViewModelListener
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlayerInstanceListener
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.usecase.JasperPlaybackContextUseCase
import ca.zenvazo.jasper.usecase.impl.PlaybackContextUseCaseImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.just
import kotlin.reflect.KClass
import org.reactivestreams.Publisher

@JasperInternalAPI
object JasperBackDoor {
    /**
     * Captured once when the object is first initialized, so it holds whatever factory
     * JasperBootstrap had at that moment; a replacement made before that point becomes the value
     * reset returns to.
     */
    val rootHttpRequestFactory: JasperHttpRequestFactory = JasperBootstrap.httpRequestFactory

    /**
     * Swaps the factory globally in JasperBootstrap, so every later request built through it is
     * affected until resetHttpRequestFactory is called.
     */
    fun replaceHttpRequestFactory(httpRequestFactory: JasperHttpRequestFactory) {
        JasperBootstrap.httpRequestFactory = httpRequestFactory
    }

    fun resetHttpRequestFactory() {
        JasperBootstrap.httpRequestFactory = rootHttpRequestFactory
    }

    /**
     * Unchecked cast: the caller picks T, and a T other than CapiContentItem only fails where the
     * class is used.
     */
    fun <T : Any> capiContentItemType(): KClass<T> = CapiContentItem::class as KClass<T>

    fun currentPlaybackRequest(player: JasperKorePlayer): Publisher<DataState<JasperPlaybackRequest, Throwable>> {
        return player.currentPlaybackSession.playbackRequest()
    }

    fun getContentUseCase(brandConfiguration: JasperBrandConfiguration, apiDataSource: JasperApiDataSource, language: Publisher<JasperLanguage>): JasperPlaybackContextUseCase {
        // Built with a constant true publisher for the third argument instead of one supplied by
        // the caller.
        val factory = DataAdapterProviderFactoryImpl(brandConfiguration, apiDataSource, just(true))
        val contextDataAdapter = factory.create().playbackContextDataAdapter
        return PlaybackContextUseCaseImpl(contextDataAdapter, language)
    }

    fun playerError(player: JasperKorePlayer): BehaviorSubject<JasperPlayerError> = player.jasperPlayerError

    // Reads and replaces the player instance listener held by JasperBootstrap
    var playerInstanceListener: JasperPlayerInstanceListener?
        get() = JasperBootstrap.playerInstanceListener
        set(listener) {
            JasperBootstrap.playerInstanceListener = listener
        }

    // Reads and replaces the cast view model listener held by JasperBootstrap
    var castViewModelListener: JasperCastViewModelListener?
        get() = JasperBootstrap.castViewModelListener
        set(listener) {
            JasperBootstrap.castViewModelListener = listener
        }
}
