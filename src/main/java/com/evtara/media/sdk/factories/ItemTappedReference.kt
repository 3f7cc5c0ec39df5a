package com.evtara.media.sdk.factories

import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference class to handle the item tapped event. It will forward all the arguments to
 *  the receiver's [WatchHubScheduleViewModelListener.onItemTapped] function.
 */
private class ItemTappedReference(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        WatchHubScheduleViewModelListener::class.java,
        "onItemTapped",
        "onItemTapped(Lcom/evtara/media/sdk/viewmodel/watchhub/DefaultVideoPlayerPageNavigationData;Lcom/evtara/media/sdk/viewmodel/watchhub/schedule/ScheduleItemAnalyticsData;)V",
        0,
    ),
    Function2<@ParameterName(name = "navigationData") DefaultVideoPlayerPageNavigationData, @ParameterName(name = "data") ScheduleItemAnalyticsData?, Any?> {

    /**
     * Dispatch the item tapped event to the supplied receiver.
     */
    fun dispatch(
        navigationData: DefaultVideoPlayerPageNavigationData,
        data: ScheduleItemAnalyticsData?
    ) {
        (receiver as WatchHubScheduleViewModelListener).onItemTapped(navigationData, data)
    }

    /**
     * Arity 2 in the FunctionReferenceImpl constructor must match this two-argument invoke and the
     * JVM signature string, or reflection on the reference disagrees with the call.
     */
    override fun invoke(
        navigationData: DefaultVideoPlayerPageNavigationData,
        data: ScheduleItemAnalyticsData?
    ) {
        // Throws ClassCastException if the receiver is not a WatchHubScheduleViewModelListener.
        dispatch(navigationData, data)
    }
}
