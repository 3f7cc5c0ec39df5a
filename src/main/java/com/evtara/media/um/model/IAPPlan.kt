package com.evtara.media.um.model

import kotlinx.serialization.Serializable

/**
 * A plan of the store catalogue; callers only pass the list along.
 */
@Serializable
class IAPPlan
