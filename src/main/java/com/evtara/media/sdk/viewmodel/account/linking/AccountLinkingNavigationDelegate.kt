package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Combines the base navigation with the account linking routes.
 */
interface AccountLinkingNavigationDelegate : BaseVMDNavigationDelegate, AccountLinkingListener
