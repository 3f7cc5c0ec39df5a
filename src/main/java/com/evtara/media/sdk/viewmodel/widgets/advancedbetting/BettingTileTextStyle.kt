package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * The image defaults to none. Only the win and push styles carry an icon.
 */
enum class BettingTileTextStyle(val image: VMDImageDescriptor = VMDImageDescriptor.Local(VMDImageResource.none)) :
    VMDStylizedTextImageContent.TextStyle {
    SELECTABLE,
    DEFAULT,
    NOT_WINNING,
    WIN(VMDImageDescriptor.Local(ZenvaZoImageResources.BETTING_WIN_CHECKMARK)),
    PUSH(VMDImageDescriptor.Local(ZenvaZoImageResources.BETTING_DRAW))
}
