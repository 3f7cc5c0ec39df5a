package com.evtara.media.sdk.viewmodel.components.vmd.sportstable

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem

data class SportsTableRowViewData(
    val rowElements: List<RowElement>,
    val selected: Boolean = false
) {
    /**
     * Being sealed, a when over these element kinds can be exhaustive without an else branch.
     */
    sealed interface RowElement {
        data class Text(val text: String) : RowElement
        data class StylizedText(val stylizedText: String, val stylizedTextStyle: ZenvaZoVMDTextStyleResource) : RowElement
        data class StylizedTextWithText(val stylizedText: String, val stylizedTextStyle: ZenvaZoVMDTextStyleResource, val text: String) : RowElement
        data class TextWithRemoteImage(val text: String, val url: String) : RowElement
        data class RemoteImage(val url: String) : RowElement
        /**
         * Equality includes the action lambda, which compares by reference, so rebuilding the
         * lambda makes otherwise identical elements unequal. A null imageUrl gives a button with
         * text only.
         */
        data class ButtonWithRemoteImage(val text: String, val imageUrl: String?, val action: () -> Unit) : RowElement
        data class TextWithImageResource(val text: String, val imageResource: ZenvaZoImageResources) : RowElement
        data class ImageResource(val imageResource: ZenvaZoImageResources) : RowElement
        /**
         * Equality also depends on the toggleBetSelection lambda instance, and the callback may
         * receive null bet data.
         */
        data class BetItemButton(val betItemValue: BetItem, val toggleBetSelection: (BetData?) -> Unit) : RowElement
    }
}
