package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.ScheduleDataAdapter
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.rte.mapper.RteScheduleMapper
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

class RteScheduleDataAdapterImpl(private val repository: RteRepository) :
    ScheduleDataAdapter {

    /**
     * A request without a channel code yields an empty list instead of a repository call, so
     * callers never have to handle a missing channel.
     */
    override fun getSchedulesForChannelAffiliate(
        request: ScheduleDataAdapter.GetSchedulesForChannelAffiliate
    ): Publisher<List<JasperChannelAffiliateSchedule>> {
        return if (request.channelCode != null) {
            // The repository's schedules are remapped on every emission, so updated repository
            // data flows through unchanged.
            repository.getSchedules(
                request.channelCode,
                request.startTime,
                request.endTime
            ).map { rteSchedules -> RteScheduleMapper.mapAll(rteSchedules) }
        } else {
            just(emptyList())
        }
    }
}
