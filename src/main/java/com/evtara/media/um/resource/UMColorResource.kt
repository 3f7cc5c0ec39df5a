package com.evtara.media.um.resource

/**
 * Marker type for color keys resolved through UmColorResourceProvider.
 */
interface UMColorResource
