package ca.zenvazo.jasper.player.provider.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.provider.PreviewPlayerDependencyProvider
import ca.zenvazo.jasper.usecase.PreviewPlayerUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.usecase.UseCaseFactory
import ca.zenvazo.jasper.usecase.impl.UseCaseFactoryBuilderImpl

class DefaultPreviewPlayerDependencyProvider(
    playerConfiguration: JasperPlayerConfiguration,
    brandConfiguration: JasperBrandConfiguration,
) : PreviewPlayerDependencyProvider {
    /**
     * One factory backs both use cases, so the schedule use case handed to the preview use case is
     * the same instance exposed below.
     */
    private val useCaseFactory: UseCaseFactory = UseCaseFactoryBuilderImpl(
        playerConfiguration = playerConfiguration,
        brandConfiguration = brandConfiguration
    ).build()

    val scheduleUseCase: ScheduleUseCase = useCaseFactory.createScheduleUseCase()

    /**
     * Depends on scheduleUseCase, so it must stay declared after it.
     */
    override val previewPlayerUseCase: PreviewPlayerUseCase = useCaseFactory.createPreviewPlayerUseCase(scheduleUseCase = scheduleUseCase)
}
