package ca.zenvazo.jasper.viewmodels.player.episodes

import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.usecase.JasperSeriesUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.episodes.impl.EpisodeOverlayViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

/**
 * Turns the current content and the user's season choice into the season list, episode list and
 * effective season shown by the episode overlay; subclasses decide what closing and picking an
 * episode do.
 */
abstract class JasperBaseEpisodesSelector(
    i18n: I18N,
    destinationCode: Publisher<String>,
    seriesUseCase: JasperSeriesUseCase,
    authenticationUseCase: JasperAuthenticationUseCase,
    currentlyPlayingContentId: Publisher<DataState<String, Throwable>>,
    currentContentMediaId: Publisher<JasperOptional<String>>,
    currentContentSeason: Publisher<JasperOptional<JasperSeason>>,
    isFloating: Publisher<Boolean>
) {
    // If not None, indicate the season selected by the user, using the overlay dropdown
    protected val seasonSelectionOverride: BehaviorSubject<SeasonOverride> = Publishers.behaviorSubject<SeasonOverride>(SeasonOverride.None)

    // Resolve the season to use, based on user selection or the current playing season
    private val effectiveSeasons = seasonSelectionOverride.switchMap { it.resolveSeasonOverride(currentContentSeason) }

    // Season list
    private val seasonList = currentContentMediaId
        .safeCombine(destinationCode)
        .switchMap { (mediaId, destinationCode) -> mediaId.value?.let { seriesUseCase.fetchSeasonList(destinationCode, it) } ?: just(DataState.data(emptyList())) }
        .distinctUntilChanged()

    // Episode list
    private val episodeList = currentContentMediaId
        .safeCombine(effectiveSeasons, destinationCode)
        .switchMap { (mediaId, season, destinationCode) -> mediaId.value?.let { season.value?.let { season -> seriesUseCase.fetchEpisodeList(destinationCode, it, season.id) } } ?: just(DataState.data(emptyList())) }
        .shared()
        .distinctUntilChanged()

    /**
     * Built during construction, so every stream it reads must already be initialised above;
     * moving this property higher would pass null streams.
     */
    val viewModel: JasperEpisodeOverlayViewModel = EpisodeOverlayViewModelImpl(
            i18n,
            currentlyPlayingContentId,
            effectiveSeasons,
            seasonList,
            episodeList,
            authenticationUseCase.isAuthenticated,
            isFloating,
            ::onSeasonSelection,
            ::onEpisodeSelection,
            ::closeOverlayAction
    )

    /**
     * Overrides are expected to reset seasonSelectionOverride to None so the next opening follows
     * the playing season again.
     */
    abstract fun closeOverlayAction()
    protected abstract fun onEpisodeSelection(episodeId: String)
    /**
     * Overrides should call super, otherwise the dropdown choice never reaches the episode list.
     */
    open fun onSeasonSelection(season: JasperSeason) {
        seasonSelectionOverride.setValue(SeasonOverride.Effective(season))
    }

    /**
     * Effective pins the episode list to a chosen season; None lets it follow the playing
     * content's season.
     */
    protected sealed class SeasonOverride {
        class Effective(val season: JasperSeason) : SeasonOverride()
        object None : SeasonOverride()
    }

    companion object {
        // If a season was selected using the overlay dropdown, use this season
        // If not, default to playing season
        private fun SeasonOverride.resolveSeasonOverride(currentPlayingContentSeason: Publisher<JasperOptional<JasperSeason>>): Publisher<JasperOptional<JasperSeason>> {
            // Effective emits one fixed value, so later season changes of the playing content are
            // ignored until the override returns to None.
            return when (this) {
                is SeasonOverride.Effective -> just(JasperOptional(season))
                SeasonOverride.None -> currentPlayingContentSeason
            }
        }
    }
}
