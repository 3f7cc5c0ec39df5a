package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class CustomFeedLoadingItemViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), CustomFeedLoadingItemViewModel {
  /**
   * A fixed id, so two loading rows in one list would share an identifier.
   */
  override val identifier = "CustomFeedLoadingItemViewModel"
}
