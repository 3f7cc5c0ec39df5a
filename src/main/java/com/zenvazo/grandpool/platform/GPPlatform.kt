package com.zenvazo.grandpool.platform

/**
 * Host platform the shared code is running on.
 */
enum class GPPlatform {
    ANDROID,
    IOS
}
