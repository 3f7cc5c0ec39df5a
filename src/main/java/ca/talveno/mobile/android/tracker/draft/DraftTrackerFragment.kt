package ca.talveno.mobile.android.tracker.draft

import android.os.Bundle
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.fragment.BaseComposePageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.tracker.shared.TrackerView
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.DraftTrackerPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationDelegate
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerViewModelController

/**
 * Hosts the draft tracker page and serves as its own navigation delegate, so the controller's
 * navigation requests land in the methods below.
 */
class DraftTrackerFragment : BaseComposePageFragment<DraftTrackerPage, TrackerViewModel, DraftTrackerNavigationDelegate>(), DraftTrackerNavigationDelegate {

    override val classTag: String
        get() = "DraftTrackerFragment"

    /**
     * The controller is built on first access and then cached, so the arguments and page data are
     * read and encoded once per fragment instance.
     */
    private val controllerLazy = lazy {
        createViewModelController()
    }

    override fun getViewModelController(): DraftTrackerViewModelController? = controllerLazy.value

    private fun createViewModelController() : DraftTrackerViewModelController? {
        // With no page data there is nothing to build, so the controller stays null; because the
        // lazy caches that null, a later read does not retry.
        val pageData = this@DraftTrackerFragment.pageData ?: return null
        // The key must match the one written in createInstance; a missing or mismatched value
        // yields null and getLeague receives null.
        val sportIdentifier = arguments?.getSerializable("SportIdentifier") as? SportIdentifier
        val sportEntity = serviceLocator.configurationUseCase.getLeague(sportIdentifier)
        // The page's own league id wins; the configured league's id is only the fallback, and both
        // may be null.
        val navigationData = DraftTrackerNavigationData(pageData, pageData.leagueDatacrunchId ?: sportEntity?.datacrunchId)
        // The navigation data travels as a JSON string, encoded with its own serializer, so the
        // controller can decode the same shape.
        return getViewModelController(DraftTrackerViewModelController::class, JsonParserFactory.navigation.encodeToString(DraftTrackerNavigationData.serializer(), navigationData))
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
        // Teams without an identifier are ignored and no navigation happens.
        teamEntity.toIdentifier()?.let { identifier ->
            NavigationUtils.navigateToSportTemplate(activity, context, identifier)
        }
    }

    override fun navigateToWebPage(url: String) {
        WebHelper.launchUrl(requireActivity(), url)
    }

    companion object {

        /**
         * A null sport identifier is stored as is; the controller then falls back to the page's
         * league id alone.
         */
        fun createInstance(sportIdentifier: SportIdentifier?): DraftTrackerFragment =
            DraftTrackerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("SportIdentifier", sportIdentifier)
                }
            }
    }
}
