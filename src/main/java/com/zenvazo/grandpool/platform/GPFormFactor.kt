package com.zenvazo.grandpool.platform

/**
 * Device class, tablet or phone, for layout choices.
 */
enum class GPFormFactor {
    TABLET,
    PHONE,
}
