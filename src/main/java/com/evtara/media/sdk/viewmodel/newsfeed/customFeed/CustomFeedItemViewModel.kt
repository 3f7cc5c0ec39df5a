package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Each item is identifiable so list diffing can match rows by identifier.
 */
public interface CustomFeedItemViewModel : VMDViewModel, VMDIdentifiableContent {

  public interface ArticleNewsViewModel : CustomFeedItemViewModel {

    /**
     * Chooses the layout variant of an article row.
     */
    public enum class Style {
      ARTICLE,
      VIDEO
    }

    /**
     * Nullable, so an article row may carry no article id.
     */
    public val articleId: String?
    public val title: VMDTextViewModel
    public val image: VMDImageViewModel
    public val publishingDate: VMDTextViewModel
    public val header: VMDButtonViewModel<CustomFeedNewsHeaderContent>
    public val isLoading: Boolean
    public val thumbnailIcon: VMDImageViewModel
    public val thumbnailInformation: VMDTextViewModel
    public val accessibilityViewData: AccessibilityViewData
    public val openHeaderAccessibility: AccessibilityViewData
    public val style: Style
    /**
     * Run when the row is activated.
     */
    public val actionBlock: () -> Unit
  }

  /**
   * An ad row: adUnitId and adSlot describe where and what to request.
   */
  public interface AdViewModel : CustomFeedItemViewModel {
    public val adUnitId: String
    public val adSlot: String
    public val label: VMDTextViewModel
    public val accessibilityViewData: AccessibilityViewData
  }
}
