package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * A single shared marker for content that is still loading; it holds no data.
 */
object VMDLoadingContent : VMDContent
