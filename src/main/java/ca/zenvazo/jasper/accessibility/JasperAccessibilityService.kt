package ca.zenvazo.jasper.accessibility

import org.reactivestreams.Publisher

interface JasperAccessibilityService {
    val isAccessibilityActive: Publisher<Boolean>

    /**
     * Default used when no accessibility service is supplied.
     */
    companion object {
        internal val none: NoJasperAccessibilityService = NoJasperAccessibilityService()
    }
}
