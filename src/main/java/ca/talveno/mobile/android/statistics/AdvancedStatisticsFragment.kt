package ca.talveno.mobile.android.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.AdvancedStatisticsPage
import com.evtara.media.sdk.model.configuration.navigation.statistics.AdvancedStatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.viewmodel.statistics.StatisticsNavigationDelegate
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsViewModelController

class AdvancedStatisticsFragment :
    BaseViewModelPageFragment<AdvancedStatisticsPage, StatisticsNavigationDelegate, StatisticsViewModel>(),
    StatisticsNavigationDelegate {

    companion object {
        /**
         * These keys must match the ones read back in createViewModelController.
         */
        fun createInstance(eventId: String, sportIdentifier: SportIdentifier?): AdvancedStatisticsFragment {
            val args = Bundle().apply {
                putString("BUNDLE_KEY_EVENT_ID", eventId)
                putSerializable("BUNDLE_KEY_SPORT_IDENTIFIER", sportIdentifier)
            }
            return AdvancedStatisticsFragment().apply {
                arguments = args
            }
        }
    }

    override val classTag = "AdvancedStatisticsFragment"

    /**
     * The controller is built on first access rather than at construction, because it reads
     * arguments and pageData.
     */
    private val viewModelControllerLazy = lazy { createViewModelController(this) }

    private var statsView: StatisticsView? = null

    override val viewModelController: AdvancedStatisticsViewModelController
        get() = viewModelControllerLazy.value

    private var filtersBottomSheet: StatisticsFiltersBottomSheet? = null
    /**
     * Throws IllegalStateException outside onViewCreated..onDestroyView.
     */
    private val requireFiltersBottomSheet: StatisticsFiltersBottomSheet
        get() = checkNotNull(filtersBottomSheet)

    /**
     * Throws IllegalStateException outside onCreateView..onDestroyView.
     */
    private val requireStatsView: StatisticsView
        get() = checkNotNull(statsView)

    private fun createViewModelController(fragment: AdvancedStatisticsFragment): AdvancedStatisticsViewModelController {
        // A missing event id becomes an empty string.
        val eventId = fragment.arguments?.getString("BUNDLE_KEY_EVENT_ID", "") ?: ""
        val sportIdentifier = fragment.arguments?.getSerializable("BUNDLE_KEY_SPORT_IDENTIFIER") as? SportIdentifier
        // The league is looked up by sport identifier first, then by the page's league id. If both
        // fail, datacrunchId and sport are encoded as empty strings.
        var league = serviceLocator.configurationUseCase.getLeague(sportIdentifier)
        if (league == null) {
            league = serviceLocator.configurationUseCase.currentConfiguration
                ?.getLeagueByDatacrunchId(pageData?.leagueDatacrunchId.orEmpty())
        }
        // Navigation data reaches the controller as a JSON string. A null pageData falls back to
        // an empty table configuration.
        val navigationData = JsonParserFactory.navigation.encodeToString(
            AdvancedStatisticsNavigationData.serializer(),
            AdvancedStatisticsNavigationData(
                advancedStatisticsTableConfiguration = pageData?.advancedStatisticsTableConfiguration ?: AdvancedStatisticsTableConfiguration("",
                    listOf()),
                leagueDatacrunchId = league?.datacrunchId.orEmpty(),
                sportType = league?.sportType.orEmpty(),
                eventId = eventId
            )
        )
        return fragment.getViewModelController(
            AdvancedStatisticsViewModelController::class,
            navigationData
        )
    }

    override fun closeFilters() {
        requireFiltersBottomSheet.closeFilters()
    }

    override fun navigateToDeepLink(deepLink: String) {
        NavigationUtils.navigateToDeepLink(requireContext(), deepLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View {
        statsView = StatisticsView(requireContext()).apply {
            setViewModel(viewModelController.viewModel, viewLifecycleOwner, refreshPageViewModelController)
        }
        return requireStatsView
    }

    override fun onDestroyView() {
        // The views are released with the view hierarchy, so the require getters throw after this.
        statsView = null
        filtersBottomSheet = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The width listeners are attached in onStart and removed in onStop, so they are active
        // only while the fragment is started.
        requireStatsView.setStatsTableContentWidthChangedListeners()
    }

    override fun onStop() {
        super.onStop()
        requireStatsView.removeStatsTableContentWidthChangedListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom sheet exists only once the view is created. openFilters and closeFilters
        // before this throw.
        filtersBottomSheet = StatisticsFiltersBottomSheet(
            requireContext(),
            viewLifecycleOwner,
            viewModelController.viewModel.filterBottomSheet
        )
    }

    override fun openFilters() {
        requireFiltersBottomSheet.openFilters()
    }

}
