package ca.talveno.mobile.android.scoreboard

import com.airbnb.lottie.LottieComposition

interface ScoreboardSectionHelper {
    /**
     * Null when no section has been clicked.
     */
    var clickedSectionComparableId: String?
    var collapseGrayArrowComposition: LottieComposition?
}
