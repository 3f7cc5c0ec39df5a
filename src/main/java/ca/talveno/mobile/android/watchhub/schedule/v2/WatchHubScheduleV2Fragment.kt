package ca.talveno.mobile.android.watchhub.schedule.v2

import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.calendar.CalendarFragment
import ca.talveno.mobile.android.calendar.OnCalendarDateSelectedListener
import ca.talveno.mobile.android.common.fragment.BaseComposePageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity
import com.evtara.media.sdk.extensions.TimeZoneProvider
import com.evtara.media.sdk.extensions.TimeZoneProviderImpl
import com.evtara.media.sdk.extensions.toCalendar
import com.evtara.media.sdk.extensions.toDate
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSectionTheme
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2NavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModelController
import java.util.Calendar
import kotlinx.coroutines.launch
import korlibs.time.Date

class WatchHubScheduleV2Fragment :
    BaseComposePageFragment<LiveScheduleV2Page, WatchHubScheduleV2ViewModel, WatchHubScheduleV2NavigationDelegate>(),
    WatchHubScheduleV2NavigationDelegate,
    OnCalendarDateSelectedListener {

    /**
     * Lazy so the controller is built on first use, when pageData can be read; if pageData is
     * still null then, null is cached and never retried.
     */
    private val viewModelControllerLazy = lazy { createViewModelController() }
    override fun getViewModelController(): WatchHubScheduleV2ViewModelController? = viewModelControllerLazy.value

    private val timeZoneProvider: TimeZoneProvider = TimeZoneProviderImpl()

    private fun createViewModelController(): WatchHubScheduleV2ViewModelController? {
        val pageData = pageData
        if (pageData == null) {
            return null
        }
        // The page is passed to the controller as JSON, encoded with the navigation parser so the
        // controller can decode it with the same settings.
        val json =
            JsonParserFactory.navigation.encodeToString(LiveScheduleV2Page.serializer(), pageData)
        return this.getViewModelController(
            WatchHubScheduleV2ViewModelController::class, json
        )
    }

    override fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>) {
        // Does nothing if the fragment is not attached to an activity.
        activity?.run {
            NavigationUtils.launchCalendarDialog(
                this,
                analyticsContext,
                selectedDate.toCalendar(true, timeZoneProvider = timeZoneProvider),
                availableDates.map {
                    CalendarFragment.DateWrapper(it.toCalendar(true, timeZoneProvider = timeZoneProvider))
                }.toTypedArray(),
                this@WatchHubScheduleV2Fragment,
                MenuSectionTheme.DARK,
            )
        }
    }

    override fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // Launched in lifecycleScope so the work is cancelled if the fragment is destroyed;
        // requireActivity throws if it runs while detached.
        lifecycleScope.launch {
            WatchHubVideoPlayerActivity.launch(
                activity = requireActivity(),
                androidLocationService = androidLocationService,
                videoPlayerPageNavigationData = videoPlayerPageNavigationData,
                analyticsContext = analyticsContext,
            )
        }
    }

    @Composable
    override fun PageContent(viewModel: WatchHubScheduleV2ViewModel) {
        WatchHubScheduleV2View(viewModel, forceNightMode())
    }

    companion object {
        fun createInstance(): WatchHubScheduleV2Fragment {
            return WatchHubScheduleV2Fragment()
        }
    }

    override fun onCalendarDateSelected(view: View, selectedCalendarDate: Calendar) {
        // A null controller, view model or calendar drops the selection silently.
        getViewModelController()?.viewModel?.calendar?.run {
            this.setSelectedDate(selectedCalendarDate.toDate())
        }
    }

    /**
     * The tag text differs from the class name; keep it if anything matches on it.
     */
    override val classTag = "WatchHubScheduleFragment"
}
