package com.evtara.media.sdk.usecase.widgets

/**
 * Coordinates default to the origin.
 */
open class PointCoordinate(open val x: Float = 0f, open val y: Float = 0f)
