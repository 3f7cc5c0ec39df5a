package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.usecase.viewdata.buildOverridableAdUnitId
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class CustomFeedAdItemViewModelImpl(
        coroutineScope: CoroutineScope,
        configurationUseCase: ConfigurationUseCase,
        adInsertion: AdInsertion,
        sectionTag: String?,
        pageTag: String?,
        index: Int,
        i18N: I18N
) :
        VMDViewModelImpl(coroutineScope), CustomFeedItemViewModel.AdViewModel {
  /**
   * Null when no configuration has loaded yet; buildOverridableAdUnitId is called on this nullable
   * receiver.
   */
  private val advertisement: AdvertisementConfiguration? = configurationUseCase.currentConfiguration?.advertisement
  override val adSlot: String = adInsertion.slotName
  /**
   * Computed once at construction, so later configuration changes do not alter this item's unit
   * id.
   */
  override val adUnitId: String = buildOverridableAdUnitId(advertisement, adInsertion.tagOverride, sectionTag, pageTag)
  /**
   * The list position keeps ids unique among ads in one feed, e.g. index 3 gives "ad-3"; a
   * repeated index would give a duplicate id.
   */
  override val identifier: String = "ad-$index"
  /**
   * Label text is resolved once when the item is built.
   */
  override val label: VMDTextViewModel = VMDComponents.Text.withContent(i18N[KWordTranslation.ADVERTISEMENT], coroutineScope)
  override val accessibilityViewData: AccessibilityViewData = AccessibilityViewData(i18N[KWordTranslation.FAVOURITES_AD_ITEM_ACCESSIBILITY_LABEL])
}
