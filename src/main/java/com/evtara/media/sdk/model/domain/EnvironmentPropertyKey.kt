package com.evtara.media.sdk.model.domain

import kotlinx.serialization.Serializable

/**
 * Serialized by entry name, so renaming an entry changes the stored or transmitted form. Entries
 * given no argument default to STRING; the type argument tells a reader how to interpret the
 * value.
 */
@Serializable
enum class EnvironmentPropertyKey(val type: PropertyKeyType = PropertyKeyType.STRING) {
    UM_BASE_URL,
    BDU_URN,
    BDU_RESPONSE_TARGET,
    CAPI_BASE_URL,
    DATA_CRUNCH_BASE_URL,
    NEXT_GEN_SPORTS_BASE_URL,
    PAPI_BASE_URL,
    GRAND_POOL_CONFIGURATION_URL,
    GRAND_POOL_API_BASE_URL,
    TEST_EXTRA_VIEW(PropertyKeyType.BOOLEAN),
    APP_DEBUG_LOGS(PropertyKeyType.BOOLEAN),
    FORCE_LIVE_EVENT(PropertyKeyType.BOOLEAN),
    DAPI_BASE_URL,
    CONFIGURATION_URL,
    REFRESH_TOKEN_TIME_REMAINING_RATIO(PropertyKeyType.DECIMAL),
    WEBAPPS_BASE_URL,
    VIDI_PLAYER_CONFIG_FILENAME,
    IAP_MOCKS(PropertyKeyType.BOOLEAN),
    SHOW_ADS(PropertyKeyType.BOOLEAN),
    NSI_BASE_URL,
    NSI_SUB_ID_EXPIRATION_IN_MINUTES(PropertyKeyType.DECIMAL),
    NAGRA_TENANT_ID,
    NAGRA_OP_VAULT_FILENAME,
    WIDEVINE_LICENSE_SERVER,
    NEXPLAYER_DEBUG_LOGS(PropertyKeyType.BOOLEAN),
    NEXPLAYER_ENABLE_SPD(PropertyKeyType.BOOLEAN),
    NAGRA_DEBUG_LOGS(PropertyKeyType.BOOLEAN),
    FDPLAYER_DEBUG_LOGS(PropertyKeyType.BOOLEAN),
    PREVENT_VIDEO_CAPTURE(PropertyKeyType.BOOLEAN),
    ANDROID_NEX_PLAYER_INSTANCE_LIMIT(PropertyKeyType.BOOLEAN),
    PROXY_PORT,
    PROXY_ADDRESS,
    JASPER_CONFIGURATION_BASE_URL,
}
