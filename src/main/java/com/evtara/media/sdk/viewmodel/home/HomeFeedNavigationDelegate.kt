package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Navigation delegate that also receives home feed listener callbacks.
 */
interface HomeFeedNavigationDelegate : BaseNavigationDelegate, HomeFeedViewModelListener
