package ca.talveno.mobile.android.details

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.requireBaseActivity

import com.evtara.media.sdk.model.configuration.navigation.page.TransactionsPage
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamPlayerItemViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsNavigationDelegate
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsViewModelController
import com.dralanor.trikot.viewmodels.ListItemViewModel

import kotlin.lazy

/**
 * Team section [Fragment] listing the team's transactions.
 */
class TransactionsFragment : TeamSectionsFragment<TransactionsPage, TransactionsNavigationDelegate>(),
        TransactionsNavigationDelegate {

    /**
     * The controller is built on first access rather than at construction, because it reads
     * pageData, which is only available once the arguments have been set.
     */
    private val viewModelControllerLazy = lazy {
        createViewModelController(this)
    }

    /**
     * The property delegates to the lazy so that it and the companion factory share one instance.
     */
    override val viewModelController: TransactionsViewModelController by viewModelControllerLazy

    override val classTag: String = "TransactionsFragment"

    /**
     * Each row type is mapped to its own layout. Any other item type throws, so a new row type
     * needs a branch here.
     */
    override fun getListItemViewModelLayout(item: ListItemViewModel): Int {
        return when (item) {
            is LabelListItemViewModel -> R.layout.view_transaction_title
            is TeamPlayerItemViewModel -> R.layout.view_transaction_item
            else -> throw IllegalStateException("Unsupported item type: $item")
        }
    }

    companion object {
        fun createInstance(sportIdentifier: SportIdentifier?): TransactionsFragment {
            return TransactionsFragment().apply {
                // The arguments are set right after construction, before the fragment is attached,
                // so that pageData can be read later.
                TeamSectionsFragment.setArguments(this, sportIdentifier)
            }
        }

        /**
         * A null pageData passes null url and team id into the encoded navigation data rather than
         * failing here.
         */
        private fun createViewModelController(fragment: TransactionsFragment): TransactionsViewModelController {
            return fragment.run {
                getViewModelController(
                        TransactionsViewModelController::class,
                        createEncodedNavigationData(pageData?.url, pageData?.teamCompetitorId)
                )
            }
        }
    }

    /**
     * This goes through the hosting activity, so it must only be called while the fragment is
     * attached.
     */
    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        NavigationUtils.navigateToSportTemplate(
                requireBaseActivity(),
                analyticsContext,
                playerIdentifier
        )
    }
}
