package com.evtara.media.sdk.viewmodel.favourites.components

import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * The title string is also the comparable id, so two headers with the same title are treated as
 * the same item.
 */
class MutableFavouriteGridHeaderViewModel(private val titleStr: String) : MutableListItemViewModel(), FavouriteGridHeaderViewModel {
  override var comparableId: String = titleStr

  override val title = label { buildTitleLabel(this@MutableFavouriteGridHeaderViewModel, this) }

  private fun buildTitleLabel(model: MutableFavouriteGridHeaderViewModel, labelModel: MutableLabelViewModel) {
    labelModel.text = just(model.titleStr)
  }

  override fun haveTheSameContent(other: ListItemViewModel): Boolean {
    if (this === other) return true
    if (other !is MutableFavouriteGridHeaderViewModel) return false

    // Compares the label view models themselves, not their text, so two distinct instances differ
    // even with equal titles.
    if (title != other.title) return false

    return true
  }
}
