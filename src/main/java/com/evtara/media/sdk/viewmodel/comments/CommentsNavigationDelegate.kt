package com.evtara.media.sdk.viewmodel.comments

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Adds nothing to what BaseNavigationDelegate already declares.
 */
interface CommentsNavigationDelegate : BaseNavigationDelegate
