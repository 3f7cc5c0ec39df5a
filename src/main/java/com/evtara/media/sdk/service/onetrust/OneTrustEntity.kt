package com.evtara.media.sdk.service.onetrust

import com.evtara.media.sdk.model.configuration.BrandValue
import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * Shared base for categories and vendors so both carry a per-brand custom key.
 */
interface OneTrustEntity : EnumWithCustomKey<BrandValue<String>>
