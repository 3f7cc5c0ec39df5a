package com.evtara.media.um.resource

/**
 * Built-in font keys implementing FontResource for platform lookup.
 */
enum class UmZenvaZoFontResources : FontResource {
    MAIN_FONT,
    ALTERNATE_FONT,
    ALTERNATE_CONDENSED_FONT,
    SYSTEM_FONT
}
