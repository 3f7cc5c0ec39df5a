package com.zenvazo.grandpool.ui.home

import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.extensions.exhaustive
import com.zenvazo.grandpool.viewmodel.home.GPHomeNavBarContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent

@Composable
internal fun renderContent(vmdContent: VMDContent, offset: Float) {
    // Only nav bar content and no-content are handled; any other content type throws, so a new
    // type must get a branch here.
    when(vmdContent) {
        is GPHomeNavBarContent -> HomeAppBarContent(vmdContent, offset)
        is VMDNoContent -> { }
        else -> throw IllegalStateException("${vmdContent::class.simpleName} not supported")
    }.exhaustive
}
