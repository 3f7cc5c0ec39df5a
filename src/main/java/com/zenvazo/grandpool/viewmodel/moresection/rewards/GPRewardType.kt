package com.zenvazo.grandpool.viewmodel.moresection.rewards

import kotlinx.serialization.Serializable

/**
 * Serializable so the type can travel as a navigation or screen argument. Each constant selects
 * its own use case, title and analytics name.
 */
@Serializable
enum class GPRewardType {
    PRIZES,
    PROMOTIONS
}
