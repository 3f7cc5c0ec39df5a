package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.ScheduleDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiChannelAffiliateScheduleMapper
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.capi.repository.ScheduleRepository
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

/**
 * Resolves a channel's schedules, looking up the affiliate code first when the request has none.
 */
internal class CapiScheduleDataAdapterImpl(
    private val scheduleRepository: ScheduleRepository
) : ScheduleDataAdapter {
    /**
     * With a channel code the schedules are fetched directly; without one the brand channel's
     * affiliates are searched for a code.
     */
    override fun getSchedulesForChannelAffiliate(request: ScheduleDataAdapter.GetSchedulesForChannelAffiliate): Publisher<List<JasperChannelAffiliateSchedule>> =
        if (request.channelCode == null) {
            // switchMap drops any schedule request still running from an earlier affiliate
            // emission.
            fetchChannelAffiliates(request.brandChannel, request.destination).switchMap { affiliates ->
                // An affiliate needs a code and must match either the brand channel or the content id
                val matchedAffiliate =
                    affiliates.firstOrNull { affiliate ->
                        affiliate.code != null &&
                            (
                                affiliate.code.equals(request.brandChannel, ignoreCase = true) ||
                                    affiliate.content?.id
                                        .equals(request.contentId, ignoreCase = true)
                                )
                    }
                // When no affiliate matches, an empty list is emitted rather than an error.
                matchedAffiliate?.code?.let { code ->
                    fetchSchedules(code, request.destination, request.startTime, request.endTime)
                } ?: just(emptyList())
            }
        } else {
            // startTime and endTime are passed through as strings without parsing.
            fetchSchedules(request.channelCode, request.destination, request.startTime, request.endTime)
        }

    private fun fetchChannelAffiliates(
        channelCode: String,
        destination: String
    ) = scheduleRepository.getChannelAffiliates(
        channelCode = channelCode,
        destination = destination,
        include = CapiChannelAffiliate.Fields.entries.buildIncludeQueryParam()
    )

    private fun fetchSchedules(
        channelCode: String,
        destination: String,
        startTime: String,
        endTime: String
    ) = scheduleRepository
        .getSchedulesForChannelAffiliate(
            channelCode = channelCode,
            destination = destination,
            startTime = startTime,
            endTime = endTime,
            include = CapiChannelAffiliateSchedule.Fields.entries.buildIncludeQueryParam()
        ).map(CapiChannelAffiliateScheduleMapper::mapAll)
}
