package com.evtara.media.sdk.viewmodel.highlights

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener

/**
 * Combines generic navigation with highlight playback callbacks so one object can serve both
 * roles.
 */
interface HighlightsNavigationDelegate : BaseNavigationDelegate, HighlightListener
