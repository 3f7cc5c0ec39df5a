package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.model.nextgensports.EventStatus
import kotlinx.serialization.Serializable

@Serializable
data class DefaultPageForStatus(val status: String, val page: String) : java.io.Serializable {
    companion object {
        fun buildMap(defaultPageForStatusList: List<DefaultPageForStatus>?): Map<EventStatus, String> {
            val defaultPageMap: MutableMap<EventStatus, String> = HashMap()
            // A null list yields an empty map; statuses are matched case-insensitively, unmatched
            // entries are dropped, and a later entry for the same status overwrites an earlier
            // one.
            defaultPageForStatusList?.forEach { item ->
                EventStatus.values().find { eventStatus ->
                    eventStatus.keys.any { status ->
                        status.equals(item.status, true)
                    }
                }?.let {
                    defaultPageMap[it] = item.page
                }
            }
            return defaultPageMap
        }
    }
}
