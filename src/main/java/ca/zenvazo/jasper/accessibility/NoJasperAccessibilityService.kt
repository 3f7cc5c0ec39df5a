package ca.zenvazo.jasper.accessibility

import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

internal class NoJasperAccessibilityService : JasperAccessibilityService {
    /**
     * Always reports accessibility as inactive, as a single emitted value.
     */
    override val isAccessibilityActive: Publisher<Boolean> = false.just()
}
