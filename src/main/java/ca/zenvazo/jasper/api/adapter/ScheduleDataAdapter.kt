package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule
import org.reactivestreams.Publisher

/**
 * Schedules come back as a Publisher, so subscribers may get more than one list over time.
 */
interface ScheduleDataAdapter {

    /**
     * Only channelCode is nullable; the time bounds are plain strings.
     */
    data class GetSchedulesForChannelAffiliate(
        val channelCode: String?,
        val brandChannel: String,
        val contentId: String,
        val destination: String,
        val startTime: String,
        val endTime: String
    )

    fun getSchedulesForChannelAffiliate(request: GetSchedulesForChannelAffiliate): Publisher<List<JasperChannelAffiliateSchedule>>
}
