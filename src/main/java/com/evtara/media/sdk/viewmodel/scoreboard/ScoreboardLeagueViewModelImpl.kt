package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class ScoreboardLeagueViewModelImpl(
    private val league: TeamEntity.League,
    private val favouritesUseCase: FavouritesUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    themeProvider: ThemeProvider,
    i18N: I18N,
    private val canIncreaseIndex: Boolean = false,
    private val canDecreaseIndex: Boolean = false
) : MutableListItemViewModel(), ScoreboardDraggableViewModel {

    override val isDraggable = true

    /**
     * Builds e.g. "Full Name, Favourite, Draggable"; parts that are null drop out, and the text
     * updates as favourite status changes.
     */
    override var accessibilityLabel: Publisher<String> =
        favouritesUseCase.isFavourite(league.id).map { isFavourite ->
            listOfNotNull(
                league.fullName,
                i18N.get(KWordTranslation.ACCESSIBILITY_FAVOURITE).takeIf { isFavourite },
                i18N.get(KWordTranslation.ACCESSIBILITY_DRAGGABLE).takeIf { canIncreaseIndex || canDecreaseIndex }
            ).joinToString(", ")
        }

    override val title: LabelViewModel = label { configureTitle() }

    /**
     * The logo URL is recomputed whenever the theme's default logo type emits; a null URL falls
     * back to orDefault().
     */
    override val logo: ImageViewModel = remoteImage(
        themeProvider.defaultLogoType()
            .asPublisher()
            .map { logoType ->
                imageProviderUseCase.getRemoteImageLeagueUrl(
                    leagueEntity = league,
                    size = 150,
                    logoType = logoType
                ).orDefault()
            }
    ).apply {
        hidden = just(false)
    }

    override val favouriteIcon: ImageViewModel = MutableImageViewModel(
        simpleImageFlowProvider(imageResource = ZenvaZoImageResources.FAVORITES_STAR_ICON)
    ).apply {
        // The star shows only while the league is a favourite, because the hidden flag is the
        // inverse of isFavourite.
        hidden = favouritesUseCase.isFavourite(league.id).reverse()
    }

    override val dragIcon: ImageViewModel = MutableImageViewModel(
        simpleImageFlowProvider(imageResource = ZenvaZoImageResources.SCOREBOARD_REORDER_DRAG_ICON)
    ).apply {
        // isDraggable is always true here, so the drag handle is always shown.
        hidden = just(!isDraggable)
    }

    /**
     * Moving down raises the index; with canIncreaseIndex false the description is null and no
     * action is offered.
     */
    override val increaseIndexAccessibilityAction: Publisher<AccessibilityViewData> =
        just(
            AccessibilityViewData(
                label = i18N.get(KWordTranslation.ACCESSIBILITY_REORDER_MOVE_DOWN)
                    .takeIf { canIncreaseIndex }
            )
        )

    /**
     * Moving up lowers the index; it depends on canDecreaseIndex in the same way.
     */
    override val decreaseIndexAccessibilityAction: Publisher<AccessibilityViewData> =
        just(
            AccessibilityViewData(
                label = i18N.get(KWordTranslation.ACCESSIBILITY_REORDER_MOVE_UP)
                    .takeIf { canDecreaseIndex }
            )
        )

    /**
     * League id is the diff key, so each league may appear at most once in the list.
     */
    override var comparableId: String = league.id

    private fun MutableLabelViewModel.configureTitle() {
        // The title shows the short name, while accessibility reads the full name.
        text = just(league.shortName)
        hidden = just(false)
    }
}
