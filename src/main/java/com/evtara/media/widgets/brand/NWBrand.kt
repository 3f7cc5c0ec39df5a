package com.evtara.media.widgets.brand

/**
 * Code and locale are fixed per brand; TSN pairs with English, RDS with French.
 */
enum class NWBrand(val code: String, val locale: String) {
    TSN("tsn", "en"),
    RDS("rds", "fr"),
}
