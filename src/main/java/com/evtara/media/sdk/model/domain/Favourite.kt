package com.evtara.media.sdk.model.domain

import kotlinx.serialization.Serializable

@Serializable
data class Favourite(val id: String)
