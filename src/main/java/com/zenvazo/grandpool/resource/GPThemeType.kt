package com.zenvazo.grandpool.resource

/**
 * Each new value needs a branch in GPTheme's exhaustive default colors selection, or compilation
 * fails.
 */
enum class GPThemeType {
    NORMAL,
}
