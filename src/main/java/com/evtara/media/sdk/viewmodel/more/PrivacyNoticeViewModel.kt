package com.evtara.media.sdk.viewmodel.more

import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Screen model: a navigation bar plus one list entry per notice section.
 */
interface PrivacyNoticeViewModel : VMDViewModel {
    val navigationBar: VMDNavigationBarViewModel
    val sections: VMDListViewModel<PrivacyNoticeSectionViewModel>
}
