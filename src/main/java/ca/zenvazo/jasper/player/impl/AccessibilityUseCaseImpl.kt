package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase

/**
 * Exposes the accessibility service's flag as it stands, without mapping it.
 */
class AccessibilityUseCaseImpl(
    private val accessibilityService: JasperAccessibilityService
) : JasperAccessibilityUseCase {

    override fun isAccessibilityActive() = accessibilityService.isAccessibilityActive
}
