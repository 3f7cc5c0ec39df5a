package com.evtara.media.um.dtc.login.portal

import kotlinx.serialization.Serializable

/**
 * Omitting options yields the default list, not an empty one.
 */
@Serializable
data class UMDTCLoginPortalNavigationData(val options:List<DTCLoginPortalOptions> = DTCLoginPortalOptions.default())
