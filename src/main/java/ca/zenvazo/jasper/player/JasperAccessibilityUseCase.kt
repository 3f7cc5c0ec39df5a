package ca.zenvazo.jasper.player

import org.reactivestreams.Publisher

/**
 * Emits whether an accessibility service is active, so views can adapt.
 */
interface JasperAccessibilityUseCase {
    fun isAccessibilityActive(): Publisher<Boolean>
}
