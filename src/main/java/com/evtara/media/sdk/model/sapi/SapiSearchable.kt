package com.evtara.media.sdk.model.sapi

/**
 * Marker type: SearchResponse only accepts result item types that implement this interface.
 */
interface SapiSearchable
