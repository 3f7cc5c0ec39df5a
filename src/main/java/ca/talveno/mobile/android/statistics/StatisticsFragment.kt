package ca.talveno.mobile.android.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.StatisticsDataType
import com.evtara.media.sdk.model.configuration.navigation.page.StatisticsPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.viewmodel.statistics.StatisticsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.StatisticsNavigationDelegate
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelController
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData
import com.evtara.media.sdk.viewmodel.statistics.roster.RosterViewModelController
import com.evtara.media.sdk.viewmodel.statistics.standings.StandingsViewModelController
import java.io.Serializable

class StatisticsFragment :
    BaseViewModelPageFragment<StatisticsPage, StatisticsNavigationDelegate, StatisticsViewModel>(), StatisticsNavigationDelegate {
    override val classTag: String = StatisticsFragment::class.java.simpleName

    override lateinit var viewModelController: StatisticsViewModelController

    private var _statisticsView: StatisticsView? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val statisticsView get() = _statisticsView!!

    private var _filtersBottomSheet: StatisticsFiltersBottomSheet? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView. openFilters or closeFilters outside that
     * window throws.
     */
    private val filtersBottomSheet get() = _filtersBottomSheet!!

    companion object {
        private const val BUNDLE_KEY_SPORT_IDENTIFIER = "BUNDLE_KEY_SPORT_IDENTIFIER"
        private const val BUNDLE_KEY_TABLE_NAVIGATION_DATA = "BUNDLE_KEY_TABLE_NAVIGATION_DATA"

        fun createInstance(
            sportIdentifier: SportIdentifier?,
            tableNavigationData: Serializable? = null,
        ) = StatisticsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_SPORT_IDENTIFIER, sportIdentifier)
                putSerializable(BUNDLE_KEY_TABLE_NAVIGATION_DATA, tableNavigationData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing argument, or one that is not a SportIdentifier, gives null. League and team
        // are then looked up by the page's datacrunch ids.
        val sportIdentifier = arguments?.getSerializable(BUNDLE_KEY_SPORT_IDENTIFIER) as? SportIdentifier

        // Without page data the fallback lookup gets an empty id, and league may stay null.
        val league =
            serviceLocator.configurationUseCase.getLeague(sportIdentifier)
                ?: serviceLocator.configurationUseCase?.currentConfiguration?.getLeagueByDatacrunchId(
                    pageData?.leagueDatacrunchId.orEmpty(),
                )

        val team =
            serviceLocator.configurationUseCase.getTeam(sportIdentifier)
                ?: serviceLocator.configurationUseCase?.currentConfiguration?.getTeamByDatacrunchId(
                    pageData?.teamDatacrunchId.orEmpty(),
                )

        val initialData = StatisticsNavigationData(
            statisticsTableConfigurations = pageData?.statisticsTableConfigurations.orEmpty(),
            sportType = league?.sportType.orEmpty(),
            leagueDataCrunchId = league?.datacrunchId,
            teamDataCrunchId = team?.datacrunchId,
            competitorId = team?.mainLeagueCompetitorId,
            tableNavigationData = arguments?.getSerializable(BUNDLE_KEY_TABLE_NAVIGATION_DATA) as? TableNavigationData,
        )

        // The initial data reaches the controller as a JSON string encoded with the navigation
        // parser.
        val navigationInitialData = JsonParserFactory.navigation.encodeToString(
            serializer = StatisticsNavigationData.serializer(),
            value = initialData,
        )

        // A missing dataType falls back to the same controller as STATS.
        viewModelController = when (pageData?.dataType) {
            StatisticsDataType.STATS -> getViewModelController(
                StatisticsViewModelController::class,
                navigationInitialData,
            )
            StatisticsDataType.STANDINGS -> getViewModelController(
                StandingsViewModelController::class,
                navigationInitialData,
            )
            StatisticsDataType.ROSTER -> getViewModelController(
                RosterViewModelController::class,
                navigationInitialData,
            )
            null -> getViewModelController(StatisticsViewModelController::class, navigationInitialData)
        }
        // viewModelController is assigned before super.onCreate, so it is already set when the
        // base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the sheet's observers stop with the view, not the
        // fragment.
        _filtersBottomSheet = StatisticsFiltersBottomSheet(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            statisticsFiltersBottomSheet = viewModelController.viewModel.filterBottomSheet,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _statisticsView =
            StatisticsView(
                requireContext(),
            ).apply {
                setViewModel(
                    viewModel = viewModelController.viewModel,
                    lifecycleOwner = viewLifecycleOwner,
                    refreshPageViewModelController = refreshPageViewModelController,
                )
            }
        return statisticsView
    }

    /**
     * Drops view-bound objects so the fragment does not hold them after its view is gone.
     */
    override fun onDestroyView() {
        _statisticsView = null
        _filtersBottomSheet = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Width listeners are attached only while started and removed in onStop, so each start
        // adds one set.
        statisticsView.setStatsTableContentWidthChangedListeners()
    }

    override fun onStop() {
        super.onStop()
        statisticsView.removeStatsTableContentWidthChangedListeners()
    }

    override fun openFilters() {
        filtersBottomSheet.openFilters()
    }

    override fun closeFilters() {
        filtersBottomSheet.closeFilters()
    }

    override fun navigateToDeepLink(deepLink: String) {
        NavigationUtils.navigateToDeepLink(requireContext(), deepLink)
    }
}
