package com.evtara.media.sdk.platform

import com.evtara.media.configoverride.annotations.serializer.ConfigOverridePlatform

/**
 * platformName is the lowercase identifier; store and content platform names are set per platform
 * and need not match it.
 */
public enum class Platform(public val platformName: String) {
    ANDROID("android") {
        override val store: String = "GOOGLE"
        // ANDROID reuses platformName as its content platform name.
        override val capiContentPlatformName: String = platformName
        override val restorePurchaseRelativePath: String
            get() = TODO()
    },
    IOS("ios") {
        override val store: String = "APPLE"
        override val restorePurchaseRelativePath: String = "apple-billing/v1.2/restore-purchase"
        // For IOS the content platform name differs from platformName, so the two are not
        // interchangeable.
        override val capiContentPlatformName: String = "iphone"
    };

    abstract val store: String
    abstract val restorePurchaseRelativePath: String
    abstract val capiContentPlatformName: String
}

public fun Platform.toConfigOverridePlatform(): ConfigOverridePlatform = when (this) {
    Platform.ANDROID -> ConfigOverridePlatform.ANDROID
    Platform.IOS -> ConfigOverridePlatform.IOS
}
