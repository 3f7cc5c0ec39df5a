package com.evtara.media.articles.resource

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.dralanor.trikot.viewmodels.declarative.configuration.VMDTextStyleProvider
import com.dralanor.trikot.viewmodels.declarative.properties.VMDNoTextStyleResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextStyleResource

class AcTextStyleResourceProvider : VMDTextStyleProvider {
    /**
     * A new TextStyle is built on every call; nothing is cached.
     */
    private fun buildTextStyle(resource: AcTextStyleResource) =
        when (resource) {
            AcTextStyleResource.BOOKMARKS_LOCATION -> TextStyle(
                fontWeight = FontWeight.Bold
            )
        }

    /**
     * The no-style marker and foreign resource types both yield null, so no style is supplied for
     * them.
     */
    @Composable
    override fun textStyleForResource(resource: VMDTextStyleResource): TextStyle? =
        if (resource is VMDNoTextStyleResource) {
            null
        } else if (resource is AcTextStyleResource) {
            buildTextStyle(resource)
        } else {
            null
        }
}
