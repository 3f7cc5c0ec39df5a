package com.evtara.media.sdk.model.domain.location

/**
 * Only two states exist, so there is no separate "not yet asked" value.
 */
enum class UserLocationAccessState {
    GRANTED,
    DENIED,
}
