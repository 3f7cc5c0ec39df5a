package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.capi.video.VideoItemData

public data class ScheduleLiveChannel(
    val imageUrl: String,
    val videoItemData: VideoItemData,
    val schedule: List<ScheduleItem>
) {
    /**
     * Every item carries a span, including the placeholder kinds Error, Blank and Pending, so each
     * schedule entry occupies some width whatever its state.
     */
    public sealed class ScheduleItem(open val span: Int) {
        public data class Error(override val span: Int) : ScheduleItem(span)

        public data class Blank(override val span: Int) : ScheduleItem(span)

        public data class Pending(override val span: Int) : ScheduleItem(span)

        public data class Content(
            val id: String,
            override val span: Int,
            val title: String,
            val duration: String,
            val isLive: Boolean,
            val isLocked: Boolean
        ) : ScheduleItem(span)
    }
}
