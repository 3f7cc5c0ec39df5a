package ca.zenvazo.jasper.common.resource

import com.dralanor.trikot.viewmodels.ImageFlow

interface JasperImageFlowProvider {
    /**
     * Mutable and may be null when no placeholder is set.
     */
    var placeholderImageUrl: String?

    fun contentPlaceholderImageFlow(): ImageFlow
}
