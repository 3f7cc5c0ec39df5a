package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.serialization.Serializable

@Serializable
data class GPDraftNavigationData(
    val draftType: GPDraftType
)
