package ca.zenvazo.jasper.player.factory

import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.provider.NextContentProvider
import ca.zenvazo.jasper.usecase.UpNextUseCase
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Builds the provider that picks what plays next, combining related content items, live status and
 * the up-next display type from the given configuration and use case.
 */
interface NextContentProviderFactory {
    fun build(
        playerConfiguration: JasperPlayerConfiguration,
        upNextUseCase: UpNextUseCase,
        relatedContentItems: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
        isLive: Publisher<Boolean>,
        upNextDisplayType: Publisher<JasperUpNextDisplayType>
    ): NextContentProvider
}
