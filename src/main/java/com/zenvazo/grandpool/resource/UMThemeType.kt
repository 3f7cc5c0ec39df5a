package com.zenvazo.grandpool.resource

/**
 * Adding a constant forces the exhaustive when in UMTheme to handle it.
 */
enum class UMThemeType { NORMAL }
