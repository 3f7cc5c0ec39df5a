package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.safeCombineDataState
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayNavigationDelegate
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class EpisodeOverlayViewModelImpl(
    i18n: I18N,
    currentlyPlayingContentId: Publisher<DataState<String, Throwable>>,
    selectedSeason: Publisher<JasperOptional<JasperSeason>>,
    seasonList: Publisher<DataState<List<JasperSeason>, Throwable>>,
    episodeContentList: Publisher<DataState<List<JasperEpisode>, Throwable>>,
    isAuthenticated: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    onSeasonSelection: (JasperSeason) -> Unit,
    onEpisodeSelection: (String) -> Unit,
    closeOverlayAction: () -> Unit
) : MutableViewModel(), JasperEpisodeOverlayViewModel {
    /**
     * The overlay is hidden whenever the player is floating.
     */
    override var hidden: Publisher<Boolean> = isFloating

    /**
     * Held weakly so the view that sets itself as delegate is not kept alive by this view model;
     * calls on it are skipped once it is gone.
     */
    private val weakEpisodeOverlayNavigationDelegate = weakAtomicReference<JasperEpisodeOverlayNavigationDelegate?>()
    override var episodeOverlayNavigationDelegate by weakEpisodeOverlayNavigationDelegate

    /**
     * Shared by the season label and close button so both leave and rejoin the accessibility tree
     * together; starts true because the season picker starts hidden.
     */
    private val accessibilityElement = Publishers.behaviorSubject(true)

    override val currentSeasonLabel: MutableLabelViewModel = label {
        isAccessibilityElement = this@EpisodeOverlayViewModelImpl.accessibilityElement
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_CHOOSE_SEASON_BUTTON])

        // An empty optional gives an empty string, which the blank check below turns into a hidden
        // label, so nothing shows before a season is chosen.
        text = selectedSeason.map { jasperSeasonOptional ->
            jasperSeasonOptional.value?.let {
                "${i18n[JasperKWordTranslation.EPISODE_SELECTOR_SEASON_PREFIX]} ${it.number}"
            } ?: ""
        }

        hidden = text.map { it.isBlank() }

        action = just(
            ViewModelAction {
                episodeOverlayNavigationDelegate?.showSeasons()
                // Turns the main overlay's controls into non-accessibility elements while the
                // season picker is shown; both season overlay callbacks set this back to true.
                this@EpisodeOverlayViewModelImpl.accessibilityElement.value = false
            }
        )
    }

    private val episodeItems = safeCombineDataState(currentlyPlayingContentId, episodeContentList)
        .mapData { (selectedContentId, jasperEpisodes) ->
            jasperEpisodes.map {
                // The equality is fixed when the list is built; a new playing id or episode list
                // rebuilds every item rather than updating one.
                EpisodeListItemViewModelImpl(i18n, it, selectedContentId == it.id, isAuthenticated) { selectedContentId ->
                    onEpisodeSelection(selectedContentId)
                    // Closing follows the selection so the caller learns the new episode before
                    // the overlay goes away.
                    closeOverlayAction()
                }
            }
        }

    override val episodeList: MutableListViewModel<ListItemViewModel> = MutableListViewModel<ListItemViewModel>().apply {
        // Loading and error states both show an empty list instead of keeping the previous items.
        elements = episodeItems.map { dataState ->
            when (dataState) {
                is DataState.Data -> dataState.value
                else -> emptyList()
            }
        }
    }
    /**
     * When the playing id is not in the list this emits -1; non-data states are dropped by
     * filterValue, so the last index is kept while loading.
     */
    override val currentContentIndex: Publisher<Int> = safeCombineDataState(currentlyPlayingContentId, episodeContentList).mapData { (selectedContentId, jasperEpisodes) ->
        jasperEpisodes.indexOfFirst { selectedContentId == it.id }
    }.filterValue()

    override val closeButton: MutableButtonViewModel = button {
        isAccessibilityElement = this@EpisodeOverlayViewModelImpl.accessibilityElement
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_CLOSE_EPISODES_BUTTON])
        action = just(
            ViewModelAction {
                closeOverlayAction()
            }
        )
        imageResource = just(
            StateSelector(
                JasperImageResource.CLOSE_BUTTON,
                JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
            )
        )
    }
    /**
     * Picking a season and dismissing the picker both hide the season overlay and restore
     * accessibility; only picking also reports the season.
     */
    override val seasonOverlayViewModel: SeasonOverlayViewModelImpl = SeasonOverlayViewModelImpl(i18n, selectedSeason, seasonList, {
        onSeasonSelection(it)
        episodeOverlayNavigationDelegate?.hideSeasons()
        accessibilityElement.value = true
    }, {
        episodeOverlayNavigationDelegate?.hideSeasons()
        accessibilityElement.value = true
    })

    override var action: Publisher<ViewModelAction> = just(ViewModelAction { closeOverlayAction() })
}
