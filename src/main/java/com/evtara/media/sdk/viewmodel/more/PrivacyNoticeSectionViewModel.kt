package com.evtara.media.sdk.viewmodel.more

import com.dralanor.trikot.viewmodels.declarative.components.VMDHtmlTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One titled block of the notice; the identifier lets list diffing tell sections apart.
 */
interface PrivacyNoticeSectionViewModel : VMDViewModel, VMDIdentifiableContent {
    val title: VMDHtmlTextViewModel
    val content: VMDHtmlTextViewModel
}
