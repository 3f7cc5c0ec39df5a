package com.evtara.media.articles.resource

import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextStyleResource

/**
 * Adding a constant requires a branch in AcTextStyleResourceProvider.buildTextStyle, whose when is
 * exhaustive.
 */
enum class AcTextStyleResource : VMDTextStyleResource {
    BOOKMARKS_LOCATION
}
