package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.CastRepositoryProvider
import ca.zenvazo.jasper.api.adapter.ScheduleDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiChannelAffiliateScheduleMapper
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperApiDataSource
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

@OptIn(ExperimentalJasperCAPIAPI::class)
internal class CastScheduleDataAdapterImpl(
    private val castRepositoryProvider: CastRepositoryProvider,
    private val castConfigurationUseCase: JasperCastConfigurationUseCase
) : ScheduleDataAdapter {

    override fun getSchedulesForChannelAffiliate(
        request: ScheduleDataAdapter.GetSchedulesForChannelAffiliate
    ): Publisher<List<JasperChannelAffiliateSchedule>> =
        castConfigurationUseCase.castPlayerConfiguration.switchMap { configuration ->
            when (configuration.apiDataSource) {
                // Without a channel code there is nothing to query, so an empty list is emitted
                // instead of calling the repository.
                JasperApiDataSource.CAPI -> request.channelCode
                    ?.let { channelCode ->
                        castRepositoryProvider.castCapiRepository.getSchedulesForChannelAffiliate(
                            channelCode = channelCode,
                            destination = request.destination,
                            startTime = request.startTime,
                            endTime = request.endTime,
                            include = CapiChannelAffiliateSchedule.Fields.entries.buildIncludeQueryParam()
                        )
                            .map(CapiChannelAffiliateScheduleMapper::mapAll)
                    }
                    ?: just(emptyList())
                else -> throw IllegalArgumentException("Unsupported data source: ${configuration.apiDataSource}")
            }
        }
}
