package com.evtara.media.um.resource

/**
 * Built-in color keys; each must map to a color in the provider.
 */
enum class UmZenvaZoColorResource : UMColorResource {
    BRAND_COLOR,
    LINK_COLOR,
    MAIN_TEXT_COLOR,
    BRAND_TEXT_COLOR
}
