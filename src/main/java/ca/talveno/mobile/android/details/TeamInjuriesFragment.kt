package ca.talveno.mobile.android.details

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.requireBaseActivity

import com.evtara.media.sdk.model.configuration.navigation.page.InjuriesPage
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.injuries.InjuriesNavigationDelegate
import com.evtara.media.sdk.viewmodel.injuries.InjuryItemViewModel
import com.evtara.media.sdk.viewmodel.injuries.TeamInjuriesViewModelController
import com.dralanor.trikot.viewmodels.ListItemViewModel

class TeamInjuriesFragment : TeamSectionsFragment<InjuriesPage, InjuriesNavigationDelegate>(), InjuriesNavigationDelegate {

    override val classTag = "InjuriesFragment"
    /**
     * Lazy because pageData and arguments are only available once the fragment is attached.
     */
    override val viewModelController: TeamInjuriesViewModelController by lazy {
        getViewModelController(
            TeamInjuriesViewModelController::class,
            createEncodedNavigationData(pageData?.url, pageData?.teamCompetitorId)
        )
    }

    /**
     * Each layout id doubles as the view type that TeamPlayerSectionsItemDecoration compares
     * against.
     */
    override fun getListItemViewModelLayout(item: ListItemViewModel): Int = when (item) {
        is LabelListItemViewModel -> R.layout.view_transaction_title
        is InjuryItemViewModel -> R.layout.view_injury_item
        else -> error("Unsupported item type: $item")
    }

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        NavigationUtils.navigateToSportTemplate(requireBaseActivity(), analyticsContext, playerIdentifier)
    }

    companion object {
        fun createInstance(sportIdentifier: SportIdentifier?) = TeamInjuriesFragment().apply {
            // Uses the shared helper so createEncodedNavigationData can read the identifier back
            // under the same key.
            TeamSectionsFragment.setArguments(this, sportIdentifier)
        }
    }
}
