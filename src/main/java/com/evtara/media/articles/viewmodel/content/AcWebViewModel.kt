package com.evtara.media.articles.viewmodel.content

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface AcWebViewModel : VMDViewModel {

    /**
     * Nullable, so content may be loaded with no base URL to resolve relative links against.
     */
    val baseUrl: String?
    val html: String
    val mimeType: String?
}
