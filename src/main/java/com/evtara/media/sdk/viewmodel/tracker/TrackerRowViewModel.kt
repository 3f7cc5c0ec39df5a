package com.evtara.media.sdk.viewmodel.tracker

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Common row contract: rows are identifiable for list diffing and expose one call to action and a
 * loading flag.
 */
interface TrackerRowViewModel : VMDIdentifiableContent, VMDViewModel {
    val callToAction: VMDButtonViewModel<VMDTextImagePairContent>
    val isLoading: Boolean
}
