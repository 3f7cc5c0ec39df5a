package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Host-side handler for the generic navigation and for player and tab navigation.
 */
interface PlayerDetailsNavigationDelegate : BaseNavigationDelegate, PlayerDetailsListener
