package com.evtara.media.sdk.model.configuration.endpoints

import kotlinx.serialization.Serializable

//Used to configure endpoints for the SDK.
@Serializable
data class EndpointsConfiguration(
    val schedule: ScheduleEndpointConfiguration = ScheduleEndpointConfiguration()
)
