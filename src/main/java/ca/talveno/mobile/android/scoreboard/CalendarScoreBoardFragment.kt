package ca.talveno.mobile.android.scoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.calendar.CalendarFragment
import ca.talveno.mobile.android.calendar.OnCalendarDateSelectedListener
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.view.HorizontalLinearItemDecorator
import ca.talveno.mobile.android.databinding.FragmentScoreboardBinding
import com.evtara.media.sdk.extensions.TimeZoneProvider
import com.evtara.media.sdk.extensions.TimeZoneProviderImpl
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.extensions.toCalendar
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardNavigationDelegate
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.combine
import java.util.Calendar

/**
 * Scoreboard screen with a date picker, a reorderable league list and an events list; it also acts
 * as its own navigation delegate and calendar date listener.
 */
abstract class CalendarScoreBoardFragment<T : Page> :
    BaseScoreBoardFragment<T, ScoreboardNavigationDelegate, ScoreboardViewModel>(),
    OnCalendarDateSelectedListener,
    ScoreboardNavigationDelegate {

    /**
     * Null outside the view's lifetime: set by initBinding and cleared by destroyBinding, so
     * access it through requireBinding only while the view exists.
     */
    protected var binding: FragmentScoreboardBinding? = null

    private val timeZoneProvider: TimeZoneProvider =
        TimeZoneProviderImpl()

    private fun setupReorderList(
        scoreboardReorderList: RecyclerView
    ) {
        scoreboardReorderList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                // The non-null assertion throws when the divider drawable can't be resolved.
                setDrawable(scoreboardReorderList.resDrawable(R.drawable.scoreboard_section_divider_full_width)!!)
            }
        )
        // Drag reordering goes through the view model; when there is no controller yet, the
        // callback gets null and moves are not saved.
        ItemTouchHelper(
            LeaguesItemTouchCallback(
                viewModelController?.viewModel
            )
        ).attachToRecyclerView(
            scoreboardReorderList
        )
    }

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        VideoUtils.handleNextPlaybackScreenAuthenticationError(
            VideoUtils.getLaunchVideoSource(requireBaseActivity(), this),
            nextPlaybackScreen
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewDataBinding =
        FragmentScoreboardBinding.inflate(inflater)

    override fun initBinding(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentScoreboardBinding
    }

    override fun launchARPlayer(navigationData: ARPlayerNavigationData) {
        NavigationUtils.launchImmersivIO(navigationData, requireBaseActivity())
    }

    override fun navigateToManageFavourites(serializedData: String) {
        NavigationUtils.showManageFavourites(requireActivity(), analyticsContext, serializedData)
    }

    /**
     * The picked day reaches the view model as epoch milliseconds.
     */
    override fun onCalendarDateSelected(view: View, selectedCalendarDate: Calendar) {
        viewModelController?.viewModel?.setDate(selectedCalendarDate.timeInMillis)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super must run first, since it inflates and stores the binding that requireBinding reads
        // below.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        requireBinding.scoreboardReorderList.let {
            setupReorderList(it)
        }

        // Scroll the events back to the top whenever the selected date changes
        viewModelController?.viewModel?.calendarSelectedDate?.let {
            // Observed with the view lifecycle so the observer goes away with the view and is
            // added again on the next onCreateView.
            it.observe(viewLifecycleOwner) {
                events.layoutManager?.scrollToPosition(0)
            }
        }

        // 16 dp of horizontal spacing between league chips, converted to pixels for this device.
        requireBinding.leagues.addItemDecoration(HorizontalLinearItemDecorator(16.dpToPx))
        return view
    }

    override fun destroyBinding() {
        binding?.unbind()
        binding = null
    }

    /**
     * Throws if read before initBinding or after destroyBinding.
     */
    protected val requireBinding: FragmentScoreboardBinding
        get() = binding!!

    override val dates: RecyclerView
        get() = requireBinding.dates

    override val events: RecyclerView
        get() = requireBinding.events

    override fun openCalendar() {
        viewModelController?.viewModel?.let {
            // observeFirst takes only one combined value, so the dialog opens once per call and
            // later date changes don't open it again.
            combine(it.calendarAvailableDates, it.calendarSelectedDate).observeFirst(
                viewLifecycleOwner
            ) { pair ->
                val dates = pair.first
                val selectedDate = pair.second
                // The dialog is skipped when either the available dates or the selected date has
                // not arrived yet.
                if (dates != null && selectedDate != null) {
                    // The fragment may be detached by the time the value arrives; in that case
                    // nothing is shown.
                    activity?.let { activity ->
                        NavigationUtils.launchCalendarDialog(
                            activity,
                            analyticsContext,
                            selectedDate.toCalendar(true, timeZoneProvider),
                            dates.map {
                                // Each available date is converted with the same flag and time
                                // zone provider as the selected date, so both line up by day in
                                // the calendar.
                                CalendarFragment.DateWrapper(
                                    it.toCalendar(
                                        true,
                                        timeZoneProvider
                                    )
                                )
                            }.toTypedArray(),
                            this
                        )
                    }
                }
            }
        }
    }
}
