package com.evtara.media.configoverride.annotations.serializer

/**
 * key is the suffix in override keys, e.g. "title.android".
 */
enum class ConfigOverridePlatform(val key: String) {
    ANDROID("android"),
    IOS("ios")
}

enum class ConfigOverrideFormFactor(val key: String) {
    PHONE("phone"),
    TABLET("tablet")
}
