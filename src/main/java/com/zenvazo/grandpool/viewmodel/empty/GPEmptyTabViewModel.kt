package com.zenvazo.grandpool.viewmodel.empty

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel

/**
 * A pool hub tab that only shows an empty state.
 */
interface GPEmptyTabViewModel : GPPoolHubTabViewModel {
    /**
     * The empty state that makes up the whole tab.
     */
    val content: GPEmptyViewModel
}
