package com.zenvazo.grandpool.usecase

/**
 * Promotions reuse the rewards contract, so callers can treat prizes and promotions alike.
 */
interface GPPromotionsUseCase : GPRewardsUseCase
