package com.evtara.media.sdk.viewmodel.favourites.components

import ca.zenvazo.jasper.viewmodels.image
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Tab for a league list with a title, an optional icon and a badge showing the favourite count.
 * The comparable id comes from the caller.
 */
class LeaguesTabViewModel(
  private val titleText: Publisher<String>,
  private val favoriteCount: Publisher<Int>,
  imageResource: TrikotImageResource = TrikotImageResource.none,
  override val theme: TextAndIconTabViewModel.TextAndIconTabTheme = TextAndIconTabViewModel.TextAndIconTabTheme.DEFAULT,
  id: String,
) : MutableListItemViewModel(), TextAndIconTabViewModel {
  override var comparableId: String = id
  /**
   * The icon is hidden only when no image resource is passed, so the tab shows text alone by
   * default.
   */
  override val icon: ImageViewModel = image(imageResource).apply { hidden = just(imageResource == TrikotImageResource.none) }
  override val title: LabelViewModel = label { buildTitleLabel(this@LeaguesTabViewModel, this) }
  override val badge: LabelViewModel = label { buildFavouriteCountLabel(this@LeaguesTabViewModel, this) }
  override var selected: Publisher<Boolean> = PropertyFactory.create(false)

  private fun buildFavouriteCountLabel(model: LeaguesTabViewModel, labelModel: MutableLabelViewModel) {
    labelModel.text = model.favoriteCount.map { formatCount(it) }
    // The badge hides at a count of zero; a count of 3 shows "3" and stays visible.
    labelModel.hidden = model.favoriteCount.map { isZeroCount(it) }
  }

  private fun formatCount(count: Int) = count.toString()

  private fun isZeroCount(count: Int) = count == 0

  private fun buildTitleLabel(model: LeaguesTabViewModel, labelModel: MutableLabelViewModel) {
    labelModel.text = model.titleText
  }

  /**
   * Only the theme, the favourite count and the selected state are compared. A change in title
   * text or icon alone counts as the same content.
   */
  override fun haveTheSameContent(other: ListItemViewModel): Boolean {
    if (this === other) return true
    if (other !is LeaguesTabViewModel) return false

    if (theme != other.theme) return false
    // Compares the latest value each publisher holds, so two tabs whose counts are both
    // unavailable compare as equal.
    if (this.favoriteCount.getOrNull() != other.favoriteCount.getOrNull()) return false
    if (this.selected.getOrNull() != other.selected.getOrNull()) return false

    return true
  }
}
