package com.evtara.media.sdk.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Marker content meaning the view is still loading.
 */
object LoadingVMDContent : VMDContent
