package com.zenvazo.grandpool.viewmodel.performers

/**
 * Picks how the headshot is dressed. Only INJURED changes anything in the shown view model, by
 * showing the injury logo.
 */
enum class GPPerformerHeadshotType {
    NORMAL,
    INJURED,
    RECOMMENDATION
}
