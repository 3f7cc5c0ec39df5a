package com.zenvazo.grandpool.usecase.viewdata

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
interface GPViewData
