package ca.talveno.mobile.android.tracker.trade

import android.os.Bundle

import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.common.fragment.BaseComposePageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.tracker.shared.TrackerView

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.TradeTrackerPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerNavigationDelegate
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerViewModelController

class TradeTrackerFragment :
    BaseComposePageFragment<TradeTrackerPage, TrackerViewModel, TradeTrackerNavigationDelegate>(),
    TradeTrackerNavigationDelegate {
    companion object {
        /**
         * The sport identifier is stored under "SportIdentifier" and may be null.
         */
        fun createInstance(sportIdentifier: SportIdentifier?): TradeTrackerFragment =
            TradeTrackerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("SportIdentifier", sportIdentifier)
                }
            }
    }

    @Composable
    override fun PageContent(viewModel: TrackerViewModel) {
        TrackerView(viewModel)
    }

    /**
     * Lazy so arguments and pageData are read only once the fragment is attached and first asks
     * for the controller.
     */
    private val viewModelControllerLazy = lazy {
        createViewModelController(this)
    }

    override fun getViewModelController() = viewModelControllerLazy.value

    override val classTag: String = "TradeTrackerFragment"

    private fun createViewModelController(fragment: TradeTrackerFragment): TradeTrackerViewModelController? {
        // Without page data no controller is built, so viewModelController stays null.
        val page = fragment.pageData ?: return null
        // The key must match the one written in createInstance; a missing or wrong-typed value
        // becomes null rather than throwing.
        val sportIdentifier = fragment.arguments?.getSerializable("SportIdentifier") as? SportIdentifier
        val league = fragment.serviceLocator.configurationUseCase.getLeague(sportIdentifier)
        // A league id set on the page takes precedence over the one from the configured league.
        val parameters = JsonParserFactory.navigation.encodeToString(
            TradeTrackerNavigationData.serializer(),
            TradeTrackerNavigationData(
                page,
                page.leagueDatacrunchId ?: league?.datacrunchId
            )
        )
        return fragment.getViewModelController(
            TradeTrackerViewModelController::class,
            parameters
        )
    }

    override fun navigateToDeeplink(deeplink: String) =
        NavigationUtils.navigateToDeepLink(requireContext(), deeplink)

    /**
     * If the team has no identifier, the function returns without navigating.
     */
    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        NavigationUtils.navigateToSportTemplate(
            requireBaseActivity(),
            analyticsContext,
            teamEntity.toIdentifier() ?: return
        )
    }

    override fun navigateToWebPage(url: String) {
        WebHelper.launchUrl(requireActivity(), url)
    }
}
