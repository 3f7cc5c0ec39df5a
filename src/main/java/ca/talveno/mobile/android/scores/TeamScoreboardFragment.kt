package ca.talveno.mobile.android.scores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.FragmentTeamScoreboardBinding
import ca.talveno.mobile.android.scoreboard.BaseScoreBoardFragment
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.TeamScoreboardPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.BaseScoreboardNavigationDelegate
import com.evtara.media.sdk.viewmodel.teamdetails.TeamScoreboardViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.TeamSectionsNavigationData
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel
import com.dralanor.coffeeshop.extensions.resInt

class TeamScoreboardFragment : BaseScoreBoardFragment<TeamScoreboardPage, BaseScoreboardNavigationDelegate, TeamScoreboardViewModel>(),
        BaseScoreboardNavigationDelegate {

    /**
     * The binding is only non-null between initBinding and destroyBinding. requireBinding, and
     * with it events and dates, throws outside that window.
     */
    private var binding: FragmentTeamScoreboardBinding? = null
    private val requireBinding: FragmentTeamScoreboardBinding get() = binding!!

    override val viewModelController: BaseViewModelController<BaseScoreboardNavigationDelegate, TeamScoreboardViewModel> by lazy {
        createViewModelController()
    }

    override val classTag: String = "TeamScoreboardFragment"

    override val areSectionsFullSpan: Boolean = false

    override val events: RecyclerView get() = requireBinding.events

    override val dates: RecyclerView get() = requireBinding.dates

    override fun initBinding(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentTeamScoreboardBinding
    }

    /**
     * The binding is unbound and the reference is cleared so the fragment holds no views after
     * they are destroyed.
     */
    override fun destroyBinding() {
        binding?.unbind()
        binding = null
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewDataBinding {
        return FragmentTeamScoreboardBinding.inflate(inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The column count is pushed only after super has created the view, so the lazy controller
        // is first built at a point where arguments and pageData are available.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // The span count comes from an integer resource, so it can differ by device
            // configuration and is set again on every view creation.
            viewModelController.viewModel.eventListColumnCountPublisher.value =
                resInt(R.integer.scoreboard_span_count)
        }
    }

    companion object {
        /**
         * The "SportIdentifier" key is shared with createViewModelController below, and both must
         * change together.
         */
        fun createInstance(sportIdentifier: SportIdentifier?) = TeamScoreboardFragment().apply {
            arguments = Bundle().apply {
                putSerializable("SportIdentifier", sportIdentifier)
            }
        }

        private fun TeamScoreboardFragment.createViewModelController(): TeamScoreboardViewModelController {
            val sportIdentifier = arguments?.getSerializable("SportIdentifier") as? SportIdentifier
            val team = serviceLocator.configurationUseCase.getTeam(sportIdentifier)
            val league = serviceLocator.configurationUseCase.getLeague(sportIdentifier)
            // Unlike ScoresFragment, a missing page url becomes an empty string. The competitor id
            // prefers the team's main league competitor and falls back to the page's id, and the
            // league id may stay null.
            val delegate = JsonParserFactory.navigation.encodeToString(
                    TeamSectionsNavigationData.serializer(),
                    TeamSectionsNavigationData(
                            pageData?.url ?: "",
                            team?.mainLeagueCompetitorId ?: pageData?.competitorId,
                            league?.datacrunchId
                    )
            )
            return getViewModelController(TeamScoreboardViewModelController::class, delegate)
        }
    }
}
