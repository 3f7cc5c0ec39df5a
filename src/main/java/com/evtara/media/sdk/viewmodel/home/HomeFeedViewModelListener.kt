package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener

/**
 * Combines highlight and article callbacks so one listener serves the whole feed.
 */
interface HomeFeedViewModelListener : HighlightListener, ArticleViewModelListener
