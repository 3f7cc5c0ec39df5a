package ca.talveno.mobile.android.tracker.freeagency

import android.os.Bundle
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.fragment.BaseComposePageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.tracker.shared.TrackerView
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.FreeAgencyTrackerPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerNavigationDelegate
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerViewModelController

/**
 * Shows the free agency tracker and acts as its own navigation delegate; the controller's
 * navigation requests are handled by the overrides below.
 */
class FreeAgencyTrackerFragment : BaseComposePageFragment<FreeAgencyTrackerPage, TrackerViewModel, FreeAgencyTrackerNavigationDelegate>(), FreeAgencyTrackerNavigationDelegate {

    override val classTag: String
        get() = "FreeAgencyTrackerFragment"

    /**
     * Lazy so the controller is created once, on first read, from the arguments and page data
     * present at that time.
     */
    private val controllerLazy = lazy {
        createViewModelController()
    }

    override fun getViewModelController(): FreeAgencyTrackerViewModelController? = controllerLazy.value

    private fun createViewModelController() : FreeAgencyTrackerViewModelController? {
        // Without page data the result is null, and the lazy keeps that null for the fragment's
        // lifetime rather than trying again.
        val pageData = this@FreeAgencyTrackerFragment.pageData ?: return null
        // Read with the same key createInstance writes; an absent or non-SportIdentifier value
        // becomes null before the league lookup.
        val sportIdentifier = arguments?.getSerializable("SportIdentifier") as? SportIdentifier
        val sportEntity = serviceLocator.configurationUseCase.getLeague(sportIdentifier)
        // A league id from the page takes priority over the one from the sport configuration; the
        // result can still be null.
        val navigationData = FreeAgencyTrackerNavigationData(pageData, pageData.leagueDatacrunchId ?: sportEntity?.datacrunchId)
        // Passed as JSON text built with the matching serializer, which the controller needs to
        // decode it back.
        return getViewModelController(FreeAgencyTrackerViewModelController::class, JsonParserFactory.navigation.encodeToString(FreeAgencyTrackerNavigationData.serializer(), navigationData))
    }

    @Composable
    override fun PageContent(viewModel: TrackerViewModel) {
        TrackerView(viewModel)
    }

    override fun navigateToDeeplink(deeplink: String) {
        NavigationUtils.navigateToDeepLink(requireContext(), deeplink)
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        val activity = requireBaseActivity()
        val context = analyticsContext
        // A team that yields no identifier produces no navigation.
        teamEntity.toIdentifier()?.let { identifier ->
            NavigationUtils.navigateToSportTemplate(activity, context, identifier)
        }
    }

    override fun navigateToWebPage(url: String) {
        WebHelper.launchUrl(requireActivity(), url)
    }

    companion object {

        /**
         * The identifier may be null; the page's league id is then the only source for the league
         * id.
         */
        fun createInstance(sportIdentifier: SportIdentifier?): FreeAgencyTrackerFragment =
            FreeAgencyTrackerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("SportIdentifier", sportIdentifier)
                }
            }
    }
}
