package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener

/**
 * Combines playback authentication and highlight callbacks so one listener can serve highlight
 * widgets.
 */
interface HighlightAuthenticationListener : PlaybackAuthenticationListener, HighlightListener
