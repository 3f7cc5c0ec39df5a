package com.evtara.media.articles.viewmodel.trust

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The three links shown under an article. Each button is hidden on its own when it has no URL, and
 * the whole footer is hidden when there is no footer data.
 */
interface AcTrustFooterViewModel : VMDViewModel {
    val reportAnError: VMDButtonViewModel<VMDTextImagePairContent>
    val editorialStandards: VMDButtonViewModel<VMDTextImagePairContent>
    val whyTrustUs: VMDButtonViewModel<VMDTextImagePairContent>
}
