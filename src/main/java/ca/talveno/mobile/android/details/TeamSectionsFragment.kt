package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.FragmentTransactionsBinding

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.common.TeamSectionsNavigationDelegate
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamSectionsNavigationData
import com.dralanor.trikot.viewmodels.ListItemViewModel

private const val BUNDLE_KEY_SPORT_IDENTIFIER = "BUNDLE_KEY_SPORT_IDENTIFIER"

abstract class TeamSectionsFragment<T : Page, NavigationDelegate : TeamSectionsNavigationDelegate> : BaseViewModelPageFragment<T, NavigationDelegate, SectionsViewModel>(),
    TeamSectionsNavigationDelegate {

    protected var binding: FragmentTransactionsBinding? = null
    /**
     * Throws outside the window between onCreateView and view destruction.
     */
    private val requiredBinding: FragmentTransactionsBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container, so layout params come from the list's own layout
        // rather than the container.
        binding = FragmentTransactionsBinding.inflate(layoutInflater).also {
            // The view model may be null when no controller is available; it is passed through as
            // is.
            it.setVariables(viewModelController?.viewModel, viewLifecycleOwner, refreshPageViewModelController)
        }
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requiredBinding.list.run {
            // Layout ids from the subclass serve as view types for the adapter and the item
            // decoration.
            adapter = viewModelAdapter<ListItemViewModel>(viewLifecycleOwner) { item ->
                getListItemViewModelLayout(item)
            }
            addItemDecoration(TeamPlayerSectionsItemDecoration())
        }
    }

    @LayoutRes
    protected abstract fun getListItemViewModelLayout(item: ListItemViewModel): Int

    protected fun createEncodedNavigationData(pageUrl: String?, teamCompetitorId: Int?): String {
        // A missing or non-SportIdentifier argument becomes null rather than throwing; the team
        // and league lookups then receive null.
        val sportIdentifier = arguments?.getSerializable(BUNDLE_KEY_SPORT_IDENTIFIER) as? SportIdentifier
        val team = serviceLocator.configurationUseCase.getTeam(sportIdentifier)
        val league = serviceLocator.configurationUseCase.getLeague(sportIdentifier)
        // The team's main league competitor id takes precedence over the one passed in
        return JsonParserFactory.navigation.encodeToString(
            TeamSectionsNavigationData.serializer(),
            TeamSectionsNavigationData(pageUrl.orEmpty(), team?.mainLeagueCompetitorId ?: teamCompetitorId, league?.datacrunchId)
        )
    }

    companion object {
        fun setArguments(fragment: Fragment, sportIdentifier: SportIdentifier?) {
            // Replaces any arguments already set on the fragment.
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_SPORT_IDENTIFIER, sportIdentifier)
            }
        }
    }
}
