package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.TeamUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.TeamDetailsNavigationData
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher
import java.util.Locale

class TeamDetailsHeaderViewModelImpl(
    viewModelFactory: ViewModelFactory,
    teamDetailsNavigationData: TeamDetailsNavigationData,
    brand: Brand,
    i18N: I18N,
    imageProviderUseCase: ImageProviderUseCase,
    analyticsUseCase: AnalyticsUseCase,
    errorUseCase: ErrorUseCase,
    configurationUseCase: ConfigurationUseCase,
    teamUseCase: TeamUseCase,
    themeProvider: ThemeProvider,
) : MutableViewModel(), TeamDetailsHeaderViewModel, RefreshableDataViewModel<NextGenTeamDetailsResponse> {
    private val team = teamDetailsNavigationData.id?.let { configurationUseCase.currentConfiguration?.getTeamById(it) }

    /**
     * With no team found, lookup runs with an empty id, so league may be null.
     */
    private val league = configurationUseCase.currentConfiguration?.getMainLeagueForTeamId(team?.id ?: "")
    /**
     * Points are added to the info text only for hockey.
     */
    private val hockey = league?.sportType == Sport.HOCKEY

    /**
     * Recreated on each retry; the lambda reads league, so league must be initialized before it
     * first runs.
     */
    override val data: IRetryablePublisher<DataState<NextGenTeamDetailsResponse, Throwable>> = RetryablePublisher {
        createTeamDetailsPublisher(
            teamUseCase,
            this,
            teamDetailsNavigationData
        )
    }

    override val logo: ImageViewModel = remoteImage(
        themeProvider.defaultLogoType().asPublisher().safeCombine(data).map {
            getLogoUrl(imageProviderUseCase, it)
        },
        ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    /**
     * Falls back to black on dark theme and white otherwise when there is no loaded value or no
     * parsable primary color.
     */
    override val teamColor = data.safeCombine(themeProvider.isDark().asPublisher()).map { computeTeamColor(it) }

    override val info: LabelViewModel = label { bindInfo(this@TeamDetailsHeaderViewModelImpl, brand, i18N, this) }

    override val statsViewModel: StatsViewModel = StatsViewModelImpl(
        viewModelFactory,
        data,
        configurationUseCase,
        league?.datacrunchId ?: ""
    )

    /**
     * Lazy so these view models are only built when first read, after data exists.
     */
    private val loadingViewModelLazy = lazy { createLoadingViewModel(i18N, this) }

    private val retryableErrorLazy =
        lazy { createRetryableError(i18N, errorUseCase, this, analyticsUseCase) }

    /**
     * Hidden only when both info and stats are hidden; starts visible.
     */
    override var hidden: Publisher<Boolean> =
        info.hidden.safeCombine(statsViewModel.hidden).map { it.first && it.second }.startWith(false)

    override val loadingViewModel: MutableLoadingViewModel by loadingViewModelLazy
    override val retryableError: MutableRetryableErrorViewModel<NextGenTeamDetailsResponse> by retryableErrorLazy

    private fun bindInfo(
        impl: TeamDetailsHeaderViewModelImpl,
        brand: Brand,
        i18N: I18N,
        label: MutableLabelViewModel
    ) {
        label.text = impl.data.filterValue().map { buildInfoText(brand, impl, i18N, it) }
        // Empty text hides the label, which also counts towards hiding the whole header.
        label.hidden = label.text.map { it.isEmpty() }
    }

    /**
     * Example: record "10-5-2", hockey with 22 points and ranking "1st" gives "10-5-2 | 22pts
     * (1st)", assuming the translation lowercases to "pts". The ranking is appended only when
     * record or points text is non-empty.
     */
    private fun buildInfoText(
        brand: Brand,
        impl: TeamDetailsHeaderViewModelImpl,
        i18N: I18N,
        teamDetailsResponse: NextGenTeamDetailsResponse
    ): String {
        val ranking = teamDetailsResponse.competitor.localizedRanking.getTranslatedValue(brand)
        val record = teamDetailsResponse.competitor.recordOverall.orEmpty()
        var points = ""
        if (impl.hockey && teamDetailsResponse.competitor.points != null) {
            points = " | ${teamDetailsResponse.competitor.points}${i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_PTS).lowercase(Locale.ROOT)}"
        }
        return "$record$points" + if ("$record$points".isNotEmpty() && ranking.isNotEmpty()) " ($ranking)" else ""
    }

    private fun createLoadingViewModel(i18N: I18N, impl: TeamDetailsHeaderViewModelImpl) =
        MutableLoadingViewModel(i18N.get(KWordTranslation.LOADING_TITLE).just()).apply { hidden = impl.data.map { !it.isPending() } }

    private fun createTeamDetailsPublisher(
        tuc: TeamUseCase,
        impl: TeamDetailsHeaderViewModelImpl,
        data: TeamDetailsNavigationData,
    ) = tuc.getTeamDetails(
        impl.league?.useNextGenSportsApi ?: false,
        impl.league?.sportType.orEmpty(),
        data.leagueDatacrunchId ?: impl.league?.datacrunchId ?: "",
        data.competitorId
    )

    private fun getLogoUrl(
        ipuc: ImageProviderUseCase,
        logoTypeAndDetails: Pair<LogoType, DataState<NextGenTeamDetailsResponse, Throwable>>
    ) = ipuc.getRemoteImageTeamUrl(logoTypeAndDetails.second.value()?.competitor, 256, logoTypeAndDetails.first)

    private fun createRetryableError(
        i18N: I18N,
        euc: ErrorUseCase,
        impl: TeamDetailsHeaderViewModelImpl,
        auc: AnalyticsUseCase
    ) = MutableRetryableErrorViewModel(
        i18N.just(),
        euc,
        impl.data,
        ViewModelAction.none.just(),
        auc,
        "Team details"
    )

    private fun computeTeamColor(detailsAndDarkTheme: Pair<DataState<NextGenTeamDetailsResponse, Throwable>, Boolean>): Color {
        val teamDetails = detailsAndDarkTheme.first
        val isDarkTheme = detailsAndDarkTheme.second
        val team = teamDetails.value()
        val competitorColor = team?.let { response -> response.competitor.primaryColor.toColor() }
        return competitorColor ?: (if (isDarkTheme) Color.black else Color.white)
    }

    companion object
}
