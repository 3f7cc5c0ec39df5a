package com.zenvazo.grandpool.di

/**
 * Each value is a fixed string, so renaming a constant leaves its identifier unchanged while
 * editing the string changes it.
 */
enum class GPDependencyIdentifier(val value: String) {
    DATA_SOURCE_GROUP("GROUP"),
    DATA_SOURCE_GROUPS("GROUPS"),
    DATA_SOURCE_GROUP_INVITATIONS("GROUP_INVITATIONS"),
    DATA_SOURCE_EXPERTS("EXPERTS"),
    DATA_SOURCE_STANDINGS_POOLERS("STANDINGS_POOLERS")
}
