package ca.zenvazo.jasper.resource

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

internal class ImageFlowProviderImpl : JasperImageFlowProvider {
    /**
     * Atomic backing lets the URL be set from one thread while image flows are built on another.
     */
    private val placeholderImageUrlState = atomic<String?>(null)
    override var placeholderImageUrl: String? by placeholderImageUrlState

    /**
     * Each call builds a new flow from the URL held at that moment; later changes to the URL don't
     * reach flows already returned.
     */
    override fun contentPlaceholderImageFlow(): ImageFlow {
        return SimpleImageFlow(
            imageResource = JasperImageResource.BRAND_CONTENT_IMAGE_PLACEHOLDER,
            url = placeholderImageUrl
        )
    }
}
