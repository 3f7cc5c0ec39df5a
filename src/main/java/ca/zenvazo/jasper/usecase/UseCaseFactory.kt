package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import org.reactivestreams.Publisher

/**
 * Several creators need use cases built by other creators, so order matters. Build
 * createContentUseCase and createScheduleUseCase results before the ones that take them as
 * arguments.
 */
interface UseCaseFactory {
    fun createBlackoutUseCase(): BlackoutUseCase
    /**
     * The UI language arrives as a publisher, so language changes can be followed after creation.
     */
    fun createContentUseCase(uiLanguage: Publisher<JasperLanguage>): JasperPlaybackContextUseCase
    fun createHeartbeatUseCase(authenticationUseCase: JasperAuthenticationUseCase): HeartbeatUseCase
    fun createLiveRelatedContentUseCase(scheduleUseCase: ScheduleUseCase): LiveRelatedContentUseCase
    fun createMetadataUseCase(contentUseCase: JasperPlaybackContextUseCase): MetadataUseCase
    fun createPreviewPlayerUseCase(scheduleUseCase: ScheduleUseCase): PreviewPlayerUseCase
    fun createRelatedContentUseCase(contentUseCase: JasperPlaybackContextUseCase): RelatedContentUseCase
    fun createScheduleUseCase(): ScheduleUseCase
    fun createTrickPlayUseCase(): TrickPlayUseCase
    fun createUpNextUseCase(
        contentUseCase: JasperPlaybackContextUseCase,
        authenticationUseCase: JasperAuthenticationUseCase
    ): UpNextUseCase

    fun createSeriesUseCase(): JasperSeriesUseCase
}
