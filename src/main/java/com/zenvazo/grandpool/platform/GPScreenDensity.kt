package com.zenvazo.grandpool.platform

/**
 * key holds the lowercase density name, e.g. XHDPI maps to "xhdpi".
 */
enum class GPScreenDensity(val key: String) {
    XHDPI("xhdpi"),
    HDPI("hdpi"),
    MDPI("mdpi")
}
