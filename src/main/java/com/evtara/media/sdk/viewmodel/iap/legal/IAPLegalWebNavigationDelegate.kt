package com.evtara.media.sdk.viewmodel.iap.legal

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Only back navigation is needed; it adds no other destinations.
 */
interface IAPLegalWebNavigationDelegate : BaseNavigationDelegate
