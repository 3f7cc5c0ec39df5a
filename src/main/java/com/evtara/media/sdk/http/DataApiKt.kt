package com.evtara.media.sdk.http

/**
 * Page number for COUNT paging.
 */
const val PAGE_PARAM = "page"

const val COUNT_PARAM = "count"

const val OFFSET_PARAM = "offset"

/**
 * Page size for OFFSET paging.
 */
const val PAGE_SIZE_PARAM = "pageSize"

const val TEAM_PARAM = "team"
