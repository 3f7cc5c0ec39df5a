package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.ContentMetadataPresenterImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

class JasperCastSharedViewModel(
    i18N: I18N,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    currentConfiguration: Publisher<JasperBrandConfiguration>,
    castReceiverContentItem: Publisher<JasperCastContentItem>,
    brandImageFlowProvider: JasperImageFlowProvider,
    private val contentMetadataPresenter: JasperContentMetadataPresenter = ContentMetadataPresenterImpl(i18N)
) {
    private val isSeasonTrimEnabled = currentConfiguration.map {
        it.playerConfiguration.isInvalidSeasonTrimEnabled()
    }

    /**
     * The none item maps to an empty string, so the title clears instead of showing stale text. A
     * null seriesTitle falls back to the item title.
     */
    private val seriesOrTitle = castReceiverContentItem.map {
        if (it == JasperCastContentItem.none) "" else it.seriesTitle ?: it.title
    }

    /**
     * The none item yields an empty string, like seriesOrTitle.
     */
    private val seasonInfo = castReceiverContentItem.map {
        if (it == JasperCastContentItem.none) "" else it.formattedSeasonInfo()
    }

    val contentTitleLabel = label {
        titleLabelSetup(contentMetadata, this)
    }

    /**
     * This must stay below isSeasonTrimEnabled, because subtitleLabelSetup passes that publisher
     * to safeCombine right away, while this property is initialized.
     */
    val contentSubtitleLabel = label {
        subtitleLabelSetup(contentMetadata, this)
    }

    /**
     * The fallback order is the brand flow's image, then its placeholder, then the built-in cast
     * placeholder. The result is never null.
     */
    private val unavailableImage: TrikotImageResource =
        brandImageFlowProvider.contentPlaceholderImageFlow().let { placeholderFlow ->
            placeholderFlow.imageResource
                ?: placeholderFlow.placeholderImageResource
                ?: JasperImageResource.CAST_CONTENT_IMAGE_PLACEHOLDER
        }

    /**
     * The url is wrapped in JasperOptional so that a missing url can still be emitted. Reactive
     * Streams forbids null values. distinctUntilChanged then skips rebuilding the flow when the
     * cast item changes but its url does not.
     */
    private val imageUrl = castReceiverContentItem.map {
        JasperOptional(it.imageUrl)
    }.distinctUntilChanged().map { imageUrl ->
        imageUrl.optionalImageUrlFlow(
            unavailableImage,
            brandImageFlowProvider
        )
    }

    /**
     * Pending shows the brand placeholder. A metadata thumbnail is preferred over the cast item's
     * own image. A missing thumbnail or a metadata error falls back to the cast item's image.
     */
    val contentImage = MutableImageViewModel { _, _ ->
        contentMetadata.switchMap { data ->
            when (data) {
                is DataState.Pending -> just(brandImageFlowProvider.contentPlaceholderImageFlow())
                is DataState.Data -> {
                    data.value.thumbnailUrl?.let {
                        just(
                            SimpleImageFlow(
                                url = it,
                                onError = just(brandImageFlowProvider.contentPlaceholderImageFlow()),
                                placeholderImageResource = unavailableImage
                            )
                        )
                    } ?: imageUrl
                }
                is DataState.Error -> imageUrl
            }
        }
    }

    // Image of the item currently playing on the cast receiver
    private val contentItemImage = castReceiverContentItem.map { currentContentItem ->
        currentContentItem.imageUrl?.let {
            // No placeholderImageResource is set here, so a failed load relies only on the brand
            // placeholder flow.
            SimpleImageFlow(
                url = it,
                onError = just(brandImageFlowProvider.contentPlaceholderImageFlow())
            )
        } ?: brandImageFlowProvider.contentPlaceholderImageFlow()
    }

    /**
     * Unlike contentImage, Pending and a missing thumbnail use the fixed cast placeholder
     * resource, not the brand-derived unavailableImage. Errors fall back to the cast item image
     * without any placeholder resource.
     */
    val contentBackgroundImage = MutableImageViewModel { _, _ ->
        contentMetadata.switchMap { data ->
            when (data) {
                is DataState.Pending -> just(SimpleImageFlow(JasperImageResource.CAST_CONTENT_IMAGE_PLACEHOLDER))
                is DataState.Data -> {
                    data.value.thumbnailUrl?.let {
                        just(
                            SimpleImageFlow(
                                url = it,
                                onError = just(brandImageFlowProvider.contentPlaceholderImageFlow()),
                                placeholderImageResource = JasperImageResource.CAST_CONTENT_IMAGE_PLACEHOLDER
                            )
                        )
                    } ?: contentItemImage
                }
                is DataState.Error -> contentItemImage
            }
        }
    }

    private fun titleLabelSetup(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        label: MutableLabelViewModel
    ) {
        // switchMap drops the previous inner publisher on each new state. This keeps a late
        // seriesOrTitle emission from overwriting a newer title.
        label.text = contentMetadata.switchMap {
            // Pending blanks the label. Data without a mainTitle, or an error, falls back to the
            // cast receiver's series or title.
            when (it) {
                is DataState.Pending -> just("")
                is DataState.Data -> it.value.mainTitle?.let { mainTitle ->
                    just(
                        mainTitle
                    )
                } ?: seriesOrTitle
                is DataState.Error -> seriesOrTitle
            }
        }
    }

    private fun subtitleLabelSetup(contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>, label: MutableLabelViewModel) {
        // Each emission pairs the latest metadata state with the latest trim flag. So a
        // configuration change re-renders the subtitle without new metadata.
        label.text = contentMetadata.safeCombine(isSeasonTrimEnabled).switchMap {
            val (data, isSeasonTrimEnabled) = it
            // On error the subtitle comes from the cast item's season info rather than the
            // presenter.
            when (data) {
                is DataState.Pending -> just("")
                is DataState.Data -> just(
                    contentMetadataPresenter.subtitleWithSeasonAndEpisode(
                        data.value,
                        isInvalidSeasonTrimEnabled = isSeasonTrimEnabled
                    )
                )
                is DataState.Error -> seasonInfo
            }
        }
    }

    private fun JasperOptional<String>.optionalImageUrlFlow(

        unavailableImage: TrikotImageResource,
        brandImageFlowProvider: JasperImageFlowProvider
    ): ImageFlow {
        // With no url, the plain brand placeholder flow is returned, without the unavailableImage
        // resource.
        val url = value ?: return brandImageFlowProvider.contentPlaceholderImageFlow()
        return SimpleImageFlow(
            url = url,
            onError = just(brandImageFlowProvider.contentPlaceholderImageFlow()),
            placeholderImageResource = unavailableImage
        )
    }
}
