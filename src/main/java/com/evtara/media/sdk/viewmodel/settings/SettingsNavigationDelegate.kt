package com.evtara.media.sdk.viewmodel.settings

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Joins base navigation with every settings navigation request.
 */
interface SettingsNavigationDelegate : BaseNavigationDelegate, SettingsListener
