package com.evtara.media.sdk.viewmodel.ad

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.usecase.viewdata.buildOverridableAdUnitId
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

internal class AdViewModelImpl(
    advertisementConfiguration: AdvertisementConfiguration?,
    adSlot: String,
    tagOverride: String?,
    sectionTag: String?,
    pageTag: String?,
    inAdPosition: AdPosition?,
    i18N: I18N
) : MutableViewModel(), AdViewModel {
    override val adSlot: String = adSlot
    /**
     * Built even when the configuration is null, so isValid must also check for an empty id.
     */
    override val adUnitId: String = buildOverridableAdUnitId(advertisementConfiguration, tagOverride, sectionTag, pageTag)
    /**
     * Both conditions required: e.g. slot "banner" absent from adSizes keys gives false even with
     * a non-empty ad unit id.
     */
    override val isValid: Boolean = advertisementConfiguration?.adSizes?.keys?.contains(adSlot) == true && adUnitId.isNotEmpty()
    /**
     * A missing position means hidden, which also hides the label below.
     */
    override val adPosition: AdPosition = inAdPosition ?: AdPosition.HIDDEN
    override val label: LabelViewModel = MutableRawValueLabelViewModel(
			rawText = i18N.get(KWordTranslation.ADVERTISEMENT),
	        rawHidden = adPosition == AdPosition.HIDDEN)
    override var accessibilityLabel: Publisher<String> = i18N.get(KWordTranslation.FAVOURITES_AD_ITEM_ACCESSIBILITY_LABEL).just()
}
