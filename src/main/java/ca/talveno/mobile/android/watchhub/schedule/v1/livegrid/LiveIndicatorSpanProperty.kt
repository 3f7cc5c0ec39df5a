package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Hand-written property reference so observeAsState can read liveIndicatorSpan; the signature
 * string must match the getter, which returns a nullable Integer.
 */
private object LiveIndicatorSpanProperty : PropertyReference1Impl(
    WatchHubScheduleLiveGridViewModel::class.java,
    "liveIndicatorSpan",
    "getLiveIndicatorSpan()Ljava/lang/Integer;",
    0,
) {
    override fun get(receiver: Any?): Any? =
        (receiver as WatchHubScheduleLiveGridViewModel).liveIndicatorSpan
}
