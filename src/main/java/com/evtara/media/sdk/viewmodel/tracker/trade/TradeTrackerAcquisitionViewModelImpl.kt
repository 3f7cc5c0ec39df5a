package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class TradeTrackerAcquisitionViewModelImpl(
    viewData: TradeTrackerViewData.PlayerAcquisition,
    coroutineScope: CoroutineScope,
    i18N: I18N,
    brand: Brand
) : VMDViewModelImpl(coroutineScope),
    TradeTrackerAcquisitionViewModel {

    override val acquisition: VMDTextViewModel = VMDComponents.Text.withContent(
        when {
            // A non-empty player name wins over any draft pick or future consideration data;
            // position is appended only when present and non-empty, e.g. "Name, C".
            !viewData.playerName.isNullOrEmpty() -> {
                listOfNotNull(
                    viewData.playerName,
                    viewData.playerPosition?.takeIf { it.isNotEmpty() }
                ).joinToString(separator = ", ")
            }

            // Both year and round are needed to fill the translation; a pick with either one
            // missing falls through to the later branches.
            viewData.draftPickYear != null && viewData.draftPickRound != null -> {
                if (viewData.isConditional) {
                    i18N.t(
                        KWordTranslation.TRADE_TRACKER_CONDITIONAL_ROUND_PICK,
                        ROUND_YEAR to viewData.draftPickYear.toString(),
                        ROUND_PICK to viewData.draftPickRound.toLocalizedOrdinalString(brand)
                    )
                } else {
                    i18N.t(
                        KWordTranslation.TRADE_TRACKER_ROUND_PICK,
                        ROUND_YEAR to viewData.draftPickYear.toString(),
                        ROUND_PICK to viewData.draftPickRound.toLocalizedOrdinalString(brand)
                    )
                }
            }

            // Compared with true because the flag is nullable; null counts as not a future
            // consideration.
            viewData.isFutureConsideration == true -> {
                i18N.get(KWordTranslation.TRADE_TRACKER_FUTURE_CONSIDERATION)
            }

            else -> {
                ""
            }
        },
        coroutineScope
    )

    /**
     * Derived from the data class hash, so two acquisitions with equal fields share an identifier.
     */
    override val identifier: String = viewData.hashCode().toString()

    /**
     * Placeholder keys that must match the names used in the translated strings.
     */
    private companion object {
        const val ROUND_YEAR = "round_year"
        const val ROUND_PICK = "round_pick"
    }
}
