package com.evtara.media.sdk.viewmodel.home

/**
 * Searches all rows in order and returns the first entry whose index matches, or null if none do
 * or the list is empty.
 */
fun List<List<HomeFeedWidgetLayoutDescription>>.findLayoutDescription(index: Int): HomeFeedWidgetLayoutDescription? =
    flatten().find { it.index == index }
