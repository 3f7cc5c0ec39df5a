package ca.zenvazo.jasper.api.capi.repository

import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliateSchedule
import org.reactivestreams.Publisher

interface ScheduleRepository {
    /**
     * include defaults to null; channelCode and destination are always required.
     */
    fun getChannelAffiliates(channelCode: String, destination: String, include: String? = null): Publisher<List<CapiChannelAffiliate>>

    /**
     * startTime and endTime are passed as plain strings; this interface does not parse or check
     * them.
     */
    fun getSchedulesForChannelAffiliate(channelCode: String, destination: String, startTime: String, endTime: String, include: String? = null): Publisher<List<CapiChannelAffiliateSchedule>>
}
