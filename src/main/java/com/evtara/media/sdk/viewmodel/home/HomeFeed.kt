package com.evtara.media.sdk.viewmodel.home

/**
 * Both lists default to empty, so a feed built with no arguments holds no widgets and no rows.
 */
data class HomeFeed(val widgets: List<HomeFeedWidgetViewModel> = emptyList(), val rows: List<List<HomeFeedWidgetLayoutDescription>> = emptyList())
