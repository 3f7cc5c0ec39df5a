package com.evtara.media.sdk.viewmodel.common

/**
 * Marker type that bounds the delegate type of SportsViewModel.
 */
interface SportsPilotNavigationDelegate { }
