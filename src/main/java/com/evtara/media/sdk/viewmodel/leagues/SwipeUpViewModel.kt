package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.viewmodel.components.BottomSheetState
import com.evtara.media.sdk.viewmodel.components.LottieImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Hint prompting the user to swipe up a bottom sheet, shown only while the sheet is collapsed.
 */
interface SwipeUpViewModel : ViewModel {
    val icon: LottieImageViewModel
    val message: LabelViewModel
    /**
     * Timing values in milliseconds for the hint's fade.
     */
    val alphaDelay: Long
    val alphaDuration: Long

    fun setBottomSheetState(bottomSheetState: BottomSheetState)
}
