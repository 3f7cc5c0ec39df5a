package com.evtara.media.sdk.resource

import com.evtara.media.um.resource.UmColorResourceProvider

/**
 * Adds no members of its own; SDK code depends on this type while UmColorResourceProvider defines
 * every member.
 */
interface ColorResourceProvider : UmColorResourceProvider
