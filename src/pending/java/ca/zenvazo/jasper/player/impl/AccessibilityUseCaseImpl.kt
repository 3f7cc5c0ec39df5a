package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService
import ca.zenvazo.jasper.player.JasperAccessibilityUseCase

/**
 * Exposes the accessibility service's flag as it stands, without mapping it.
 */
class AccessibilityUseCaseImpl(
    accessibilityService: JasperAccessibilityService
) : JasperAccessibilityUseCase {

    override val isAccessibilityActive = accessibilityService.isAccessibilityActive
}
