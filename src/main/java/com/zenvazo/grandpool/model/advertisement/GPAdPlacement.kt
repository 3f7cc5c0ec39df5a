package com.zenvazo.grandpool.model.advertisement

/**
 * The value strings are the external placement names, so renaming one changes what is sent.
 */
enum class GPAdPlacement(val value: String) {
    TOP("top"),
    BOTTOM("bottom"),
    INSERTED("inserted"),
    DIVIDER_0("divider0"),
    DIVIDER_1("divider1"),
}
