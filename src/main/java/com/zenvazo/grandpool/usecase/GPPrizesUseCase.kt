package com.zenvazo.grandpool.usecase

/**
 * Prize use case with exactly the GPRewardsUseCase contract.
 */
interface GPPrizesUseCase : GPRewardsUseCase
