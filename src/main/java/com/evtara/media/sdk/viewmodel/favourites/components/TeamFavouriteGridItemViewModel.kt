package com.evtara.media.sdk.viewmodel.favourites.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import org.reactivestreams.Publisher

/**
 * Grid item with an icon, a title and a reactive selected state.
 */
interface TeamFavouriteGridItemViewModel : FavouriteGridItemViewModel {
  val icon: ImageViewModel
  val title: LabelViewModel
  val selected: Publisher<Boolean>
}
