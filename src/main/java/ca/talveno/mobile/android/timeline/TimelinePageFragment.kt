package ca.talveno.mobile.android.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.fragment.BaseViewModelPageFragment
import ca.talveno.mobile.android.databinding.FragmentTimelineBinding
import ca.talveno.mobile.android.widgets.adapter.setupNotablePlays
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.TimelinePage
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.highlights.HighlightsNavigationDelegate
import com.evtara.media.sdk.viewmodel.timeline.TimelineNavigationData
import com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModel
import com.evtara.media.sdk.viewmodel.timeline.controller.TimelineViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * An event's timeline: its plays marked along the game's course, with the notable plays in a carousel below.
 */
class TimelinePageFragment : BaseViewModelPageFragment<TimelinePage, HighlightsNavigationDelegate, TimelinePageViewModel>(),
    HighlightsNavigationDelegate {

    companion object {
        private const val ARG_LEAGUE_DATACRUNCH_ID = "LEAGUE_DATACRUNCH_ID_KEY"
        private const val ARG_SPORT_TYPE = "SPORT_TYPE_KEY"
        private const val ARG_EVENT_ID = "EVENT_ID_KEY"

        /**
         * The league comes from the sport identifier. When none is found, the league id and sport
         * type are stored as null, and the controller falls back to the page data's league id and
         * to Sport.EMPTY.
         */
        fun createInstance(sportIdentifier: SportIdentifier?, eventId: String?) = TimelinePageFragment().apply {
            val league = App.instance.serviceLocator.configurationUseCase.getLeague(sportIdentifier)
            arguments = Bundle().apply {
                putString(ARG_LEAGUE_DATACRUNCH_ID, league?.datacrunchId)
                putString(ARG_SPORT_TYPE, league?.sportType?.name)
                putString(ARG_EVENT_ID, eventId)
            }
        }
    }

    override val classTag: String = "TimelinePageFragment"

    /**
     * Built on first use, after the arguments are set. requireArguments throws for an instance
     * made without them. The sport type round-trips through Sport.name and Sport::valueOf, so any
     * other stored string would throw.
     */
    override val viewModelController: TimelineViewModelController by lazy {
        val args = requireArguments()
        getViewModelController(
            TimelineViewModelController::class,
            JsonParserFactory.navigation.encodeToString(
                TimelineNavigationData.serializer(),
                TimelineNavigationData(
                    url = pageData?.url.orEmpty(),
                    leagueDatacrunchId = args.getString(ARG_LEAGUE_DATACRUNCH_ID) ?: pageData?.leagueDatacrunchId.orEmpty(),
                    sportType = args.getString(ARG_SPORT_TYPE)?.let(Sport::valueOf) ?: Sport.EMPTY,
                    eventId = args.getString(ARG_EVENT_ID).orEmpty(),
                    deviceWidth = resources.configuration.screenWidthDp
                )
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTimelineBinding.inflate(inflater, container, false)
        val viewModel = viewModelController.viewModel
        // The navigation data keeps the width from when the controller was built, so the view
        // model is given the current width each time the view is created.
        viewModel.setDeviceWidth(resources.configuration.screenWidthDp)
        viewLifecycleOwner.setupNotablePlays(
            binding.notablePlays, R.layout.view_shots_chart_notable_play, false,
            resources.getDimensionPixelSize(R.dimen.widget_shots_chart_notable_play_peek_distance)
        ) { viewModel.content.setSelectedNotablePlayIndex(it) }
        // Bound to the view's lifecycle rather than the fragment's, so observation stops when the
        // view is destroyed.
        binding.lifecycleOwnerWrapper = LifecycleOwnerWrapper(viewLifecycleOwner)
        binding.refreshPageViewModelController = refreshPageViewModelController
        binding.viewModel = viewModel
        return binding.root
    }
}
