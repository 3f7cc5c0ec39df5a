package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.viewmodel.components.ContrastButtonViewModel
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.components.labelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.mutable.MutableContrastButtonViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filterIs
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

/**
 * Header view model whose visibility follows the league data state; live button visibility and
 * action are supplied by the caller.
 */
internal class FeedGameStatusHeaderViewModelImpl(
    i18N: I18N,
    leagueDatacrunchId: String,
    gameStatusHeaderUseCase: GameStatusHeaderUseCase,
    imageProviderUseCase: ImageProviderUseCase,
    liveButtonHidden: Publisher<Boolean>,
    liveButtonAction: Publisher<ViewModelAction>,
    lightContrast: Publisher<Boolean> = false.just(),
    title: String? = null,
    themeProvider: ThemeProvider,
) : MutableViewModel(), FeedGameStatusHeaderViewModel {
    /**
     * Shared so the hidden flag, logo and title reuse one league request instead of each
     * subscribing separately.
     */
    private val leaguePublisher =
        gameStatusHeaderUseCase.getLeague(leagueDatacrunchId).shared()
    /**
     * Only successful league values pass, so logo and title emit nothing until the league loads.
     */
    private val leagueData = leaguePublisher.filterValue()

    /**
     * Header stays hidden while the league is loading or failed; only a loaded value shows it.
     */
    override var hidden: Publisher<Boolean> = leaguePublisher
        .filterIs<DataState<TeamEntity.League, Throwable>>()
        .map { it.isError() || it.isPending() }

    /**
     * Logo needs both the theme's default logo type and the league; the URL falls back to
     * orDefault when none is provided.
     */
    override val leagueLogo: ImageViewModel =
        remoteImage(url = themeProvider.defaultLogoType().asPublisher().safeCombine(leagueData)
            .map { (logoType: LogoType, league: TeamEntity.League) ->
                imageProviderUseCase.getRemoteImageLeagueUrl(
                    league,
                    MAX_LOGO_WIDTH,
                    logoType
                )
                    .orDefault()
            })

    override val leagueTitle: LabelViewModel = labelRichTextHiddenWhenEmpty(
        value = leagueData.safeCombine(lightContrast)
            .map { (league: TeamEntity.League, isLightContrast: Boolean) ->
                richText(
                    text = (title?.takeIf { it.isNotEmpty() } ?: league.shortName).uppercase(),
                    transform = TextAppearanceResourceTransform(if (isLightContrast) ZenvaZoTextAppearanceResource.FEED_GAME_STATUS_TITLE_LIGHT else ZenvaZoTextAppearanceResource.FEED_GAME_STATUS_TITLE)
                )
            }
    )
    override val liveButton: ContrastButtonViewModel = MutableContrastButtonViewModel().apply {
        text = i18N.get(KWordTranslation.FEED_GAME_LIVE).just()
        imageResource =
            StateSelector(ZenvaZoImageResources.LIVE_ICON_ACTIVE).just()
        hidden = liveButtonHidden
        action = liveButtonAction
        this.lightContrast = lightContrast
    }

    companion object {
        /**
         * Width in pixels requested for the league logo image.
         */
        private const val MAX_LOGO_WIDTH = 256
    }
}
