package com.evtara.media.um.usecase

/**
 * to let domain use case return which screen initially IAP switch screen should display.
 */
enum class IAPInitialStep {
    /**
     * Order of entries is part of the declared contract; consumers may rely on it.
     */
    PLAN_LIST,
    PLAN_SELECTION,
    CREATE_ACCOUNT,
}
