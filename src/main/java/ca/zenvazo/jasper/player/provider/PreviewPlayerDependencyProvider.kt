package ca.zenvazo.jasper.player.provider

import ca.zenvazo.jasper.usecase.PreviewPlayerUseCase

/**
 * Supplies the use case behind preview playback.
 */
interface PreviewPlayerDependencyProvider {
    val previewPlayerUseCase: PreviewPlayerUseCase
}
