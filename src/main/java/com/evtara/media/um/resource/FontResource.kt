package com.evtara.media.um.resource

/**
 * Marker type for font keys, so callers can supply their own font enums.
 */
interface FontResource
