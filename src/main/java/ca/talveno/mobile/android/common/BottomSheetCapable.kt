package ca.talveno.mobile.android.common

import ca.talveno.mobile.android.common.view.BottomSheetLayout

interface BottomSheetCapable {
    /**
     * heightRatio defaults to 1F, which is full height.
     */
    fun showBottomSheet(bottomSheet: BottomSheetLayout, heightRatio: Float = 1F)

    fun hideBottomSheet()
}
