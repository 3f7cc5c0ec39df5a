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
internal class PreviewItemTappedReference(receiver: Any?) :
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
     * The JVM signature above names onItemTapped with a nullable analytics argument; the declared
     * parameter types here must stay in step with it.
     */
    override fun invoke(
        navigationData: DefaultVideoPlayerPageNavigationData,
        data: ScheduleItemAnalyticsData?
    ) {
        // Forwards unchanged; a null receiver or a wrong receiver type fails at the cast in
        // dispatch.
        dispatch(navigationData, data)
    }
}
