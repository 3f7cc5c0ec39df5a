package com.zenvazo.grandpool.viewmodel.trade

/**
 * Marker type for the pending trade state; it adds nothing to GPTradeTabContentViewModel.
 */
interface GPTradeTabPendingViewModel : GPTradeTabContentViewModel
