package com.evtara.media.sdk

/**
 * NEVER is kept apart from DENIED as a third permission outcome.
 */
public enum class PermissionState {
    GRANTED,
    DENIED,
    NEVER
}
