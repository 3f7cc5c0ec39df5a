package com.evtara.media.sdk.viewmodel.iap.legal

import com.evtara.media.sdk.viewmodel.common.RootViewModel
import com.evtara.media.sdk.viewmodel.components.WebViewModel

/**
 * Root view model for the legal web screen, holding one web view.
 */
interface IAPLegalWebViewModel : RootViewModel {
    val webView: WebViewModel
}
