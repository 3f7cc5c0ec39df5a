package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.FragmentLeagueInjuriesBinding
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.InjuriesPage
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.injuries.InjuriesNavigationDelegate
import com.evtara.media.sdk.viewmodel.injuries.InjuryItemViewModel
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModel
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelController
import com.evtara.media.sdk.viewmodel.leagues.LeagueSectionsNavigationData
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Lists a league's injuries and acts as its own navigation delegate for player taps.
 */
class LeagueInjuriesFragment : BaseViewModelPageFragment<InjuriesPage, InjuriesNavigationDelegate, LeagueInjuriesViewModel>(), InjuriesNavigationDelegate {
    companion object {
        fun createInstance(sportIdentifier: SportIdentifier?): LeagueInjuriesFragment {
            return LeagueInjuriesFragment().apply {
                arguments = Bundle().apply {
                    // The sport identifier may be null; the view model controller then falls back
                    // to the page data's league.
                    putSerializable("BUNDLE_KEY_SPORT_IDENTIFIER", sportIdentifier)
                }
            }
        }
    }

    // region OVERRIDE

    override val classTag: String get() = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout params come from the container once it
        // is added.
        binding = FragmentLeagueInjuriesBinding.inflate(inflater)
        binding!!.setVariables(viewModelController.viewModel, viewLifecycleOwner, refreshPageViewModelController)
        binding!!.list.adapter = viewModelAdapter<ListItemViewModel>(viewLifecycleOwner) { itemLayout(it) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone after onDestroyView, so the binding is dropped and holds no view
        // references.
        binding = null
    }

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(), analyticsContext, playerIdentifier)
    }
    // endregion

    // region PRIVATE

    private var binding: FragmentLeagueInjuriesBinding? = null

    private val TAG = "LeagueInjuriesFragment"

    /**
     * Maps each list item to its layout; any other item type throws, so new item kinds need an
     * entry here.
     */
    private val itemLayout: ((ListItemViewModel) -> Int)
        get() = {
            when (it) {
                is LabelListItemViewModel -> R.layout.view_transaction_title
                is InjuryItemViewModel -> R.layout.view_injury_item
                else -> error("Unsupported item type: $it")
            }
        }

    override val viewModelController: LeagueInjuriesViewModelController by lazy {
        // The league id comes from the identifier in the arguments, but only when it is a
        // LeagueIdentifier; otherwise it is looked up by the page's datacrunch id in the current
        // configuration, and it stays null if neither gives a match.
        val encodedLeagueSectionsData = JsonParserFactory.navigation.encodeToString(
            LeagueSectionsNavigationData.serializer(),
            LeagueSectionsNavigationData(
                url = pageData?.url ?: "",
                leagueId = (arguments?.getSerializable("BUNDLE_KEY_SPORT_IDENTIFIER") as? LeagueIdentifier)?.id
                    ?: serviceLocator.configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(pageData?.leagueDatacrunchId ?: "")?.id,
            ),
        )
        getViewModelController(LeagueInjuriesViewModelController::class, encodedLeagueSectionsData)
    }
    // endregion
}
