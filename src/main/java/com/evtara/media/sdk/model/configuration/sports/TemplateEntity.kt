package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import kotlinx.serialization.Serializable

/**
 * Missing defaultPageForStatus decodes to empty list, but explicit null stays null.
 */
@Serializable
data class TemplateEntity(
    val id: String,
    val defaultPageForStatus: List<DefaultPageForStatus>? = emptyList(),
    val pages: List<Page>
): java.io.Serializable
