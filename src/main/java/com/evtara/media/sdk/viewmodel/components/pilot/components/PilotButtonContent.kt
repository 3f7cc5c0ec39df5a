package com.evtara.media.sdk.viewmodel.components.pilot.components

/**
 * Marker type bounding the content generic on PilotButton and PilotSwitch factories; it declares
 * no members.
 */
interface PilotButtonContent
