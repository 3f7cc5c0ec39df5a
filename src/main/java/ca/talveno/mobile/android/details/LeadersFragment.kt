package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.FragmentLeadersBinding
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.LeadersPage
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersNavigationData
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersNavigationDelegate
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModelController
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData

@StabilityInferred(parameters = 0)
class LeadersFragment :
    BaseViewModelPageFragment<LeadersPage, LeagueLeadersNavigationDelegate, LeagueLeadersViewModel>(),
    LeagueLeadersNavigationDelegate {
    override val classTag = "LeadersFragment"
    /**
     * Lazy, so arguments and pageData are read only when the controller is first needed, not at
     * construction.
     */
    private val controller by lazy { createViewModelController(this) }
    override val viewModelController: LeagueLeadersViewModelController get() = controller
    private var binding: FragmentLeadersBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLeadersBinding.inflate(layoutInflater)
        getBinding().setVariables(viewModelController.viewModel, viewLifecycleOwner, refreshPageViewModelController)
        return getBinding().root
    }

    private fun getBinding(): FragmentLeadersBinding {
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().unbind()
        binding = null
    }

    private fun createViewModelController(fragment: LeadersFragment): LeagueLeadersViewModelController {
        // A missing or mistyped argument yields null here rather than a cast failure.
        val sportIdentifier: SportIdentifier? =
            fragment.arguments?.getSerializable("BUNDLE_KEY_SPORT_IDENTIFIER") as? SportIdentifier
        // The bundle only keeps erased lists; the navigation data gives them their element types
        val leagueSections: List<Nothing> =
            fragment.arguments?.getSerializable("BUNDLE_KEY_SPORT_SECTIONS") as? List<Nothing>
                ?: emptyList()
        // A missing season list becomes empty, so the navigation data never carries null lists.
        val seasonsType: List<Nothing> =
            fragment.arguments?.getSerializable("BUNDLE_KEY_SEASON_TYPE") as? List<Nothing>
                ?: emptyList()

        // Without a sport identifier, fall back to the page's league
        var league: TeamEntity.League? = fragment.serviceLocator.configurationUseCase.getLeague(sportIdentifier)
        // A sport identifier with no matching league, or no identifier at all, uses the page's
        // datacrunch id instead; with no configuration, league stays null.
        if (league == null) {
            league = fragment.serviceLocator.configurationUseCase.currentConfiguration
                ?.getLeagueByDatacrunchId(fragment.pageData?.leagueDatacrunchId.orEmpty())
        }

        // A league that still cannot be found leaves sportType and datacrunchId empty rather than
        // failing.
        val navigationData = LeagueLeadersNavigationData(
            url = fragment.pageData?.url.orEmpty(),
            sportType = league?.sportType.orEmpty(),
            leagueDatacrunchId = league?.datacrunchId.orEmpty(),
            sections = leagueSections,
            seasonTypes = seasonsType
        )

        // The controller is looked up by class plus this JSON, so identical navigation data maps
        // to the same key.
        return fragment.getViewModelController(
            LeagueLeadersViewModelController::class,
            JsonParserFactory.navigation.encodeToString(LeagueLeadersNavigationData.serializer(), navigationData)
        )
    }

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(), analyticsContext, playerIdentifier)
    }

    override fun navigateToStatisticsTable(tableNavigationData: TableNavigationData) {
        // Only works when hosted inside a TabbingSectionFragment; under any other parent the tap
        // does nothing.
        val tabbingSectionFragment: TabbingSectionFragment? = parentFragment as? TabbingSectionFragment
        tabbingSectionFragment?.navigateToPageOfTitle(tableNavigationData.page, tableNavigationData)
    }

    companion object {
        fun createInstance(page: LeadersPage, sportIdentifier: SportIdentifier?): LeadersFragment {
            val fragment = LeadersFragment()

            val b = Bundle().apply {
                putSerializable(
                    "BUNDLE_KEY_SPORT_IDENTIFIER",
                    sportIdentifier
                )
                // Copied into an ArrayList because Bundle.putSerializable needs a Serializable,
                // which a plain List is not guaranteed to be.
                putSerializable(
                    "BUNDLE_KEY_SPORT_SECTIONS",
                    ArrayList(page.sections)
                )
                putSerializable(
                    "BUNDLE_KEY_SEASON_TYPE",
                    ArrayList(page.seasonType)
                )
            }
            // Arguments are set before the fragment is returned, so the lazy controller always
            // finds them on first use.
            fragment.arguments = b

            return fragment
        }
    }
}
