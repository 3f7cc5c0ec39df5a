package com.evtara.media.sdk.viewmodel.more

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory

class PrivacyNoticeViewModelController(viewModelFactory: VMDViewModelFactory) :
    BaseDeclarativeViewModelController<PrivacyNoticeViewModel, PrivacyNoticeNavigationDelegate>(),
    PrivacyNoticeNavigationListener {
    /**
     * Built at construction with this controller as listener, so link and back callbacks come back
     * here.
     */
    override val viewModel: PrivacyNoticeViewModel =
        viewModelFactory.createPrivacyNoticeItemViewModel(viewModelScope, this)

    /**
     * Dropped silently when no navigation delegate is attached.
     */
    override fun navigateToUrl(url: String) {
        navigationDelegate?.navigateToUrl(url)
    }

    /**
     * Back maps to the delegate's generic navigateBack; nothing happens without a delegate.
     */
    override fun onBackPressed() {
        navigationDelegate?.navigateBack()
    }
}
