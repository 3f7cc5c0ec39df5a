package com.evtara.media.sdk.usecase.welcome

import com.evtara.media.sdk.resource.ZenvaZoImageResources

/**
 * Every field defaults to null, so an instance can be built with only the parts a given welcome
 * screen shows; consumers must handle any of them being absent.
 */
data class AccountWelcomeViewData(
    val backgroundImage: String? = null,
    val backgroundImageLandscape: String? = null,
    val logoResource: ZenvaZoImageResources? = null,
    val logoDescription: String? = null,
    val title: String? = null,
    val titleBold: String? = null,
    val firstButtonWarningLogo: ZenvaZoImageResources? = null,
    val firstButtonWarningText: String? = null,
    val firstButtonText: String? = null,
    val secondButtonWarningText: String? = null,
    val secondButtonText: String? = null,
    val thirdButtonText: String? = null,
    val endOfPageLink: String? = null,
    val endOfPageLinkText: String? = null
)
