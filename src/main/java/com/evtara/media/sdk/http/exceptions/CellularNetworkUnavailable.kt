package com.evtara.media.sdk.http.exceptions

/** The cellular network is unavailable. */
internal class CellularNetworkUnavailable : Throwable()
