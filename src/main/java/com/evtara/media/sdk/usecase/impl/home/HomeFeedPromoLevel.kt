package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreakValue
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition

abstract class HomeFeedPromoLevel(
    @Suppress("MemberVisibilityCanBePrivate") val promoLevel: Int
) {
    open val atLeast768: List<LayoutDefinition> = listOf()
    open val atLeast1024: List<LayoutDefinition> = listOf()
    open val smallerThan768: List<LayoutDefinition> = listOf()
    /**
     * Lazy so subclass overrides of the three lists are set before they are read; reading them in
     * the constructor would see nulls.
     */
    val layoutDefinitions by lazy {
        DeviceWidthBreakValue(
            atLeast768 = atLeast768,
            atLeast1024 = atLeast1024,
            smallerThan768 = smallerThan768
        )
    }
}
