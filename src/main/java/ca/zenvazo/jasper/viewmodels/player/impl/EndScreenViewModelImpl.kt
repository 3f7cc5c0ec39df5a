package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperEndScreenViewModel
import ca.zenvazo.jasper.viewmodels.player.WatchAgainButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel
import ca.zenvazo.jasper.viewmodels.player.strip.impl.ContentStripItemViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.strip.impl.ContentStripViewModelImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.ContentMetadataPresenterImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

class EndScreenViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    playerConfiguration: JasperBrandPlayerConfiguration?,
    playbackRequest: Publisher<DataState<JasperPlaybackRequest, Throwable>>,
    relatedContents: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
    upNextMetadata: Publisher<JasperOptional<JasperUpNextMetadata>>,
    watchAgainAction: () -> Unit,
    updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
    isEndScreenOverlayHidden: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isFloating: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    isInvalidSeasonTrimEnabled: Boolean,
    navigateBack: () -> Unit,
    upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    contentMetadataPresenter: JasperContentMetadataPresenter = ContentMetadataPresenterImpl(i18n)
) : MutableViewModel(), JasperEndScreenViewModel {

    private val metadataPresenter = contentMetadataPresenter
    /**
     * A missing player configuration counts as related content disabled, which also disables the
     * up-next strip.
     */
    private val relatedContentEnabled = playerConfiguration?.relatedContentEnabled ?: false

    private val upNextWithUi = upNextDisplayType.map { it == JasperUpNextDisplayType.ENABLED_WITH_UI }

    /**
     * switchMap drops the previous related-content subscription when a new playback request
     * arrives, so items built for an old request stop emitting.
     */
    private val relatedContentItems = playbackRequest
        .filterValue()
        .switchMap { this.relatedContentFor(it, relatedContents, updateCurrentPlaybackRequestWithContentId) }
        .startWith(listOf())
        .distinctUntilChanged()

    /**
     * The up-next strip only emits while related content is enabled and the display type is
     * ENABLED_WITH_UI; otherwise the filter drops every value and the strip stays at its initial
     * empty list.
     */
    private val upNextItems = upNextMetadata
        .safeCombine(upNextWithUi.filter { relatedContentEnabled && it })
        .map { buildUpNextStrip(updateCurrentPlaybackRequestWithContentId, it) }
        .startWith(listOf())
        .shared()
        .distinctUntilChanged()

    // Up next item comes first; duplicates are dropped by comparable id
    private val stripItems =
        relatedContentItems
            .safeCombine(upNextItems)
            .map { (relatedContents, upNext) ->
                (upNext + relatedContents).distinctBy { it.comparableId }
            }
            .shared()

    override val watchNextStrip: ContentStripViewModelImpl = ContentStripViewModelImpl(
        stripItems,
        isEndScreenOverlayHidden,
        isFloating,
        isUpNextOverlayHidden,
        platform,
        relatedContentEnabled,
        i18n
    )

    override val watchAgainButton = WatchAgainButtonViewModel().apply {
        accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON))
        imageResource =
            just(
                StateSelector(
                    JasperImageResource.WATCH_AGAIN_BUTTON,
                    JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED
                )
            )
        tintColor =
            just(
                StateSelector(
                    JasperColors.white,
                    JasperColors.whiteHighlighted
                )
            )
        action =
            just(ViewModelAction {
                watchAgainAction()
            })

        hidden =
            when {
                // On web the watch-again button hides while either the watch-next strip or the
                // up-next overlay is showing, so it never overlaps them; other platforms always
                // show it.
                platform.isWeb(false) -> watchNextStrip.hidden.safeCombine(isUpNextOverlayHidden)
                    .map { (watchNextStripHidden, upNextOverlayHidden) ->
                        watchNextStripHidden.not() || upNextOverlayHidden.not()
                    }
                else -> just(false)
            }
    }

    override val watchAgainButtonTooltip = label {
        text = just(i18n.get(JasperKWordTranslation.TOOLTIP_WATCH_AGAIN))
    }

    /**
     * The end screen is hidden exactly when the end-screen overlay is hidden.
     */
    override var hidden: Publisher<Boolean> = isEndScreenOverlayHidden

    override val contentMainTitle = label {
        text =
            contentMetadata.map { state ->
                state.value()?.mainTitle ?: ""
            }
    }

    override val contentSeriesSubtitle = label {
        // The subtitle is empty until metadata has a value; the presenter receives the season-trim
        // flag unchanged.
        text =
            contentMetadata.map { state ->
                state.value()?.let { metadata ->
                    metadataPresenter.subtitleWithSeasonAndEpisode(
                        metadata,
                        isInvalidSeasonTrimEnabled
                    )
                } ?: ""
            }
    }

    override val backButton = button {
        imageResource =
            just(
                StateSelector(
                    JasperImageResource.BACK_BUTTON,
                    JasperImageResource.BACK_BUTTON_HIGHLIGHTED
                )
            )
        action =
            just(ViewModelAction {
                navigateBack()
            })
        // A disabled back arrow forces the button hidden; otherwise it hides only while
        // picture-in-picture is active.
        hidden = if (playerConfiguration.isBackArrowEnabled().not()) just(true) else isPictureInPictureActive
    }

    private fun relatedContentFor(
        playbackRequest: JasperPlaybackRequest,
        relatedContents: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
        updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit
    ): Publisher<List<JasperContentStripItemViewModel>> {
        // With related content disabled the strip never subscribes to related contents and emits
        // one empty list per playback request.
        return when (relatedContentEnabled) {
            true -> relatedContents.map { it.toContentStripItems(updateCurrentPlaybackRequestWithContentId) }
            false -> just(emptyList())
        }
    }

    /**
     * The second element of the pair is only the up-next UI gate and is ignored here.
     */
    private fun buildUpNextStrip(
        updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
        pair: Pair<JasperOptional<JasperUpNextMetadata>, *>
    ): List<JasperContentStripItemViewModel> {
        val (upNextMetadata, _) = pair
        // A missing up-next value yields an empty list, so the combined strip then holds only
        // related contents.
        return if (upNextMetadata.value != null) {
            val model = ContentStripItemViewModelImpl(
                upNextMetadata.value.contentId,
                upNextMetadata.value.episodeTitle,
                upNextMetadata.value.thumbnailUrl,
                upNextMetadata.value.duration
            )

            model.action =
                just(
                    ViewModelAction {
                        // Selecting the up-next item is reported with the related-content origin,
                        // the same as any related item.
                        updateCurrentPlaybackRequestWithContentId(
                            upNextMetadata.value.contentId,
                            JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.RELATED_CONTENT)
                        )
                    }
                )
            listOf(model)
        } else {
            listOf()
        }
    }

    private fun DataState<List<JasperPlaybackContext>, Throwable>.toContentStripItems(
        updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit
    ): List<JasperContentStripItemViewModel> {

        // A loading or failed state carries no value and maps to an empty strip instead of
        // clearing to an error.
        return (value() ?: listOf()).map { content ->
            ContentStripItemViewModelImpl(
                content.id,
                content.name,
                content.images?.firstOrNull()?.url,
                content.contentPackage?.durationInSeconds?.toDouble()?.toDuration(DurationUnit.SECONDS)
            ).apply {
                action = just(ViewModelAction {
                    updateCurrentPlaybackRequestWithContentId(
                        content.id, JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.RELATED_CONTENT)
                    )
                })
            }
        }
    }
}
