package com.evtara.media.sdk.viewmodel.components.pilot

/**
 * Pairs an item with an identifier.
 *
 * @property identifier
 * The identifier of the wrapped item.
 *
 * @property item
 * The wrapped data.
 */
data class PilotIdentifiableItemWrapper<C : Any>(val identifier: String, val item: C)
