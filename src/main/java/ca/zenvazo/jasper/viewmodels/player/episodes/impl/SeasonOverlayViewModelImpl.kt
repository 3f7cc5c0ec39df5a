package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class SeasonOverlayViewModelImpl(
    i18n: I18N,
    selectedSeason: Publisher<JasperOptional<JasperSeason>>,
    seasonList: Publisher<DataState<List<JasperSeason>, Throwable>>,
    onSeasonSelection: (JasperSeason) -> Unit,
    closeOverlayAction: () -> Unit
) : MutableViewModel(), JasperSeasonOverlayViewModel {

    /**
     * Each change of the selected season switches to a fresh mapping of the season list, so
     * highlight flags are rebuilt against the new selection and the previous mapping is dropped.
     */
    private val seasonsData: Publisher<DataState<List<ListItemViewModel>, Throwable>> = selectedSeason
        .switchMap { seasonsForSelection(seasonList, i18n, onSeasonSelection, it) }
    private fun seasonsForSelection(
        seasonList: Publisher<DataState<List<JasperSeason>, Throwable>>,
        i18n: I18N,
        onSeasonSelection: (JasperSeason) -> Unit,
        selected: JasperOptional<JasperSeason>
    ) = seasonList.mapData<List<JasperSeason>, Throwable, List<ListItemViewModel>> {
        selected.createSeasonItems(i18n,  onSeasonSelection, it)
    }
    /**
     * Items are ordered by season number, whatever order the list arrives in; only the season
     * whose id matches the selected one is highlighted, and none is when the selection is empty.
     */
    private fun JasperOptional<JasperSeason>.createSeasonItems(
        i18n: I18N,
        onSeasonSelection: (JasperSeason) -> Unit,
        it: List<JasperSeason>
    ) = it.sortedBy { season -> season.number }.map { season ->
        SeasonListItemViewModelImpl(
            i18n = i18n,
            season = season,
            isSelected = (season.id == this.value?.id)
        ) { onSeasonSelection(season) }
    }

    override var accessibilityLabel: Publisher<String> = i18n.get(JasperKWordTranslation.ACCESSIBILITY_EPISODE_SELECTOR).just()

    /**
     * Loading and error states both yield an empty list, so the view shows no items instead of
     * stale ones.
     */
    override val elements = seasonsData.map { it.extractSeasons() }

    override val closeButton = button {
        configureCloseButton(i18n, closeOverlayAction)
    }

    /**
     * With no explicit selection, falls back to the first displayed item's comparableId, which
     * follows the number-sorted order; an empty list yields an empty string.
     */
    override val selectedSeasonId: Publisher<String?> = selectedSeason.switchMap { season ->
        season.value?.let { it.id.just() } ?: elements.map { it.firstComparableId() }
    }

    private fun MutableButtonViewModel.configureCloseButton(i18n: I18N, closeOverlayAction: () -> Unit) {
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_CLOSE_SEASONS_BUTTON).just()

        imageResource = StateSelector(
            JasperImageResource.CLOSE_BUTTON,
            JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
        ).just()
        action = ViewModelAction {
            closeOverlayAction()
        }.just()
    }

    private fun DataState<List<ListItemViewModel>, Throwable>.extractSeasons(): List<ListItemViewModel> =
        if (this is DataState.Data) value else emptyList()

    /**
     * An empty list gives an empty string, never null.
     */
    private fun List<ListItemViewModel>.firstComparableId(): String =
        firstOrNull()?.comparableId.orEmpty()
}
