package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

/**
 * Marker type for the placeholder row shown while the feed loads.
 */
public interface CustomFeedLoadingItemViewModel : CustomFeedItemViewModel
