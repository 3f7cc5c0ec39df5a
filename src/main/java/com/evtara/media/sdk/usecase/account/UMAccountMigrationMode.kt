package com.evtara.media.sdk.usecase.account

/**
 * LINK creates a new link; REFRESH renews an existing one.
 */
enum class UMAccountMigrationMode {
    LINK,
    REFRESH
}
