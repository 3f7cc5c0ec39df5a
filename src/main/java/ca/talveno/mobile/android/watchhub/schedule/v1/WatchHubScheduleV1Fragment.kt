package ca.talveno.mobile.android.watchhub.schedule.v1

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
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
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1NavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModelController
import korlibs.time.Date
import kotlinx.coroutines.launch
import java.util.Calendar

class WatchHubScheduleV1Fragment :
    BaseComposePageFragment<LiveScheduleV1Page, WatchHubScheduleV1ViewModel, WatchHubScheduleV1NavigationDelegate>(),
    WatchHubScheduleV1NavigationDelegate,
    OnCalendarDateSelectedListener {

    private val timeZoneProvider: TimeZoneProvider = TimeZoneProviderImpl()

    /**
     * A date picked in the calendar dialog is written back to the view model; if the controller or
     * its calendar is absent the selection is dropped silently.
     */
    override fun onCalendarDateSelected(view: View, selectedCalendarDate: Calendar) {
        getViewModelController()
            ?.viewModel
            ?.calendar
            ?.setSelectedDate(selectedCalendarDate.toDate())
    }

    @Composable
    override fun PageContent(viewModel: WatchHubScheduleV1ViewModel) {
        WatchHubScheduleV1View(
            viewModel,
            forceNightMode()
        )
    }

    /**
     * Lazy so the controller is created once, on first access, after pageData is available; every
     * later read returns the same instance.
     */
    private val controllerLazy: Lazy<WatchHubScheduleV1ViewModelController?> = lazy {
        createViewModelController()
    }

    override fun getViewModelController(): WatchHubScheduleV1ViewModelController? = controllerLazy.value

    private fun createViewModelController(): WatchHubScheduleV1ViewModelController? {
        // Without page data no controller is built, and viewModelController stays null for this
        // fragment because the lazy caches the null too.
        val page = pageData ?: return null
        // The page is serialized with the navigation parser so the controller can be looked up or
        // built from its JSON form.
        val json: String = JsonParserFactory.navigation.encodeToString(
            LiveScheduleV1Page.serializer(),
            page
        )

        return getViewModelController(
            requestedClass = WatchHubScheduleV1ViewModelController::class,
            serializedData = json
        )
    }

    override val classTag: String = "WatchHubScheduleFragment"

    override fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>) {
        // Returns without showing the dialog when the fragment is detached from its activity.
        val activity: FragmentActivity = activity ?: return
        NavigationUtils.launchCalendarDialog(
            activity = requireActivity(),
            analyticsContext = analyticsContext,
            selectedDayCalendar = selectedDate.toCalendar(utc = true, timeZoneProvider),
            validDates = availableDates
                .map { CalendarFragment.DateWrapper(it.toCalendar(true, timeZoneProvider)) }
                .toTypedArray(),
            onCalendarDateSelectedListener = this,
            menuSectionTheme = MenuSectionTheme.DARK
        )
    }

    override fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // Launched in the lifecycle scope so the suspending launch is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            WatchHubVideoPlayerActivity.launch(
                activity = requireActivity(),
                androidLocationService = androidLocationService,
                videoPlayerPageNavigationData = videoPlayerPageNavigationData,
                analyticsContext = analyticsContext
            )
        }
    }

    companion object {
        fun createInstance(): WatchHubScheduleV1Fragment {
            return WatchHubScheduleV1Fragment()
        }
    }
}
