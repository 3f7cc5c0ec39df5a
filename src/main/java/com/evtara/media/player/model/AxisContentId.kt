package com.evtara.media.player.model

import kotlinx.serialization.Serializable

/**
 * The Axis (CAPI) id of a video; it reads and writes as the plain number.
 */
@Serializable
@JvmInline
value class AxisContentId(val value: Int) {
    /**
     * Interpolating the id into a path or log gives the bare number, e.g. "12345", not
     * "AxisContentId(value=12345)".
     */
    override fun toString(): String = value.toString()
}
