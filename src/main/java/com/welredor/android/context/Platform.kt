package com.welredor.android.context

/** The kind of device the SDK runs on, as sent to the server. */
enum class Platform(val nameString: String) {
    /**
     * nameString is what the server receives, so renaming a value changes the data sent.
     */
    ANDROID("android"),
    ANDROID_TV("android_tv"),
    FIRE("fire"),
    FIRE_TV("fire_tv");

    companion object {
        /** Unknown names read as ANDROID. */
        fun fromString(name: String): Platform = entries.firstOrNull { it.nameString == name } ?: ANDROID
    }
}

interface PlatformProvider {
    val platform: Platform
}
