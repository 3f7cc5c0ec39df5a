package ca.talveno.mobile.android.common.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for its in-app review sheet; onPromptShown runs once the review flow ends (Play
 * decides whether the sheet is actually shown). A failed request shows nothing and skips it.
 */
fun Activity.promptInAppRatingInternal(onPromptShown: () -> Unit = {}) {
    val reviewManager = ReviewManagerFactory.create(this)
    reviewManager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful && !isFinishing) {
            // The callback runs whether the launch flow succeeds or fails.
            reviewManager.launchReviewFlow(this, request.result).addOnCompleteListener { onPromptShown() }
        }
    }
}
