package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * The navigation side receives the same listener calls the controller forwards.
 */
interface StatisticsNavigationDelegate : BaseNavigationDelegate, StatisticsListener
