package com.evtara.media.um.http.exceptions

/**
 * Thrown with no message, so callers can only tell it apart by its type.
 */
class CellularNetworkUnavailable : Throwable()
