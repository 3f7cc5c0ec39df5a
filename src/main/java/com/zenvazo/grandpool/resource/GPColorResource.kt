package com.zenvazo.grandpool.resource

/**
 * Colours that shared code can request without depending on Compose types.
 */
public enum class GPColorResource {
    POSITIVE_GREEN,
    NEGATIVE_RED
}
