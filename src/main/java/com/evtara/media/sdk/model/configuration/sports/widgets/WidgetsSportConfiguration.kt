package com.evtara.media.sdk.model.configuration.sports.widgets

/**
 * Marker bound for the per-sport settings type carried by every widget configuration.
 */
interface WidgetsSportConfiguration
