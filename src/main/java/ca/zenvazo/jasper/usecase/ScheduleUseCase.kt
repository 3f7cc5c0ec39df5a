package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.model.JasperLiveSchedule
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

/**
 * Each schedule call emits JasperOptional around a nullable schedule, so "no schedule" can be
 * emitted as a value.
 */
interface ScheduleUseCase {
    /**
     * Driven by the caller's currentTime publisher.
     */
    fun fetchLiveSchedule(
        brandChannel: String,
        destinationCode: String,
        channelCode: String?,
        contentId: String,
        currentTime: Publisher<Instant>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
    ): Publisher<JasperOptional<JasperLiveSchedule>>
    /**
     * Has no time input, unlike fetchLiveSchedule. Any timing source must come from the
     * implementation.
     */
    fun fetchLiveScheduleContinuously(
        brandChannel: String,
        destinationCode: String,
        channelCode: String?,
        contentId: String,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
    ): Publisher<JasperOptional<JasperLiveSchedule>>

    /**
     * The error type here is Throwable?, which differs from the non-null Throwable used in
     * MetadataUseCase.
     */
    fun liveSchedule(
        destinationCode: String,
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
        liveDate: Publisher<Instant>,
    ): Publisher<JasperOptional<JasperLiveSchedule>>
}
