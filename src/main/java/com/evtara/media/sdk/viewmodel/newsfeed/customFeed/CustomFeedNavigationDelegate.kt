package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

public interface CustomFeedNavigationDelegate :
    VMDNavigationDelegate,
    ArticleViewModelListener {
  /**
   * Receives its arguments as one serialized string rather than typed values.
   */
  public fun navigateToManageFavourites(serializedData: String)

  /**
   * Called when playback authentication points to a further screen instead of playing.
   */
  public fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
}
