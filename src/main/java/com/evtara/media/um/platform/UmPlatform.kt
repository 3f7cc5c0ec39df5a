package com.evtara.media.um.platform

/**
 * Each platform fixes its own store identifier and restore-purchase path, so adding a platform
 * means supplying all three values.
 */
enum class UmPlatform {
    ANDROID {
        override val platformName = "android"
        override val store = "GOOGLE"
        override val restorePurchaseRelativePath = "google-billing/v1.1/restore-purchase"
    },

    IOS {
        override val platformName = "ios"
        override val store = "APPLE"
        override val restorePurchaseRelativePath = "apple-billing/v1.2/restore-purchase"
    };

    abstract val platformName: String
    abstract val store: String
    abstract val restorePurchaseRelativePath: String
}
