package ca.talveno.mobile.android.watchhub.schedule

import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * The sample schedule pages and table items the watch hub schedule previews are built from: a
 * week around today, with no channels configured.
 */
internal object SchedulePreviewData {
    /**
     * Three days back, today and three days ahead make seven days.
     */
    val liveScheduleV1Page = LiveScheduleV1Page(
        daysInPast = 3,
        daysInFuture = 3,
        liveCollectionUrl = "",
        title = "Schedule",
    )

    val liveScheduleV2Page = LiveScheduleV2Page(
        daysInPast = 3,
        daysInFuture = 3,
        title = "Schedule",
    )

    val tableHeaderItem = WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem(
        title = "Today",
        identifier = "header",
        isLoading = false,
    )

    /**
     * The accessibility text repeats the title and start time shown. isLoading is false, so
     * previews show content rather than placeholders.
     */
    val tableRowItem = WatchHubScheduleContentTableWithItemsViewData.TableRowItem(
        title = "Lorem ipsum at Dolor sit",
        startTime = "7:00 PM",
        liveIcon = VMDImageResource.none,
        lockIcon = VMDImageResource.none,
        accessibility = AccessibilityViewData("Lorem ipsum at Dolor sit, 7:00 PM"),
        identifier = "row",
        isLoading = false,
    )
}
