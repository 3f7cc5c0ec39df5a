package ca.zenvazo.jasper.common.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import kotlin.math.absoluteValue

/**
 * Turns raw sensor angles into orientation requests, so a manual lock can be released once the
 * device is physically rotated to match.
 */
internal class JasperPlayerOrientationListener(
    val activity: Activity,
) : OrientationEventListener(activity) {

    companion object {
        /**
         * Degrees of tolerance either side of each right angle; for example 93 maps to 90, while
         * 95 maps to -1 and is ignored.
         */
        private const val ANGLE_RANGE = 5
    }

    /**
     * Tracks the orientation the player expects next; each branch below fires only once per lock
     * and then flips this flag, so repeated sensor events do not re-request.
     */
    private var orientation: PlayerViewOrientation = PlayerViewOrientation.PORTRAIT

    fun lockLandscape() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        orientation = PlayerViewOrientation.LANDSCAPE
    }

    fun lockPortrait() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        orientation = PlayerViewOrientation.PORTRAIT
    }

    override fun onOrientationChanged(newOrientation: Int) {
        // Reported when the device is flat, where no angle can be derived.
        if (newOrientation == ORIENTATION_UNKNOWN) {
            return
        }
        val newOrientationAngle = when {
            newOrientation.absoluteValue < ANGLE_RANGE -> 0
            (newOrientation - 90).absoluteValue < ANGLE_RANGE -> 90
            (newOrientation - 180).absoluteValue < ANGLE_RANGE -> 180
            (newOrientation - 270).absoluteValue < ANGLE_RANGE -> 270
            else -> -1
        }

        // An angle of -1, between the snap points, matches no branch and leaves the current
        // request unchanged.
        when (newOrientationAngle) {
            0 -> {
                if (orientation == PlayerViewOrientation.PORTRAIT) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    orientation = PlayerViewOrientation.LANDSCAPE
                }
            }
            90 -> {
                if (orientation == PlayerViewOrientation.LANDSCAPE) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    orientation = PlayerViewOrientation.PORTRAIT
                }
            }
            180 -> {
                if (orientation == PlayerViewOrientation.PORTRAIT) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    orientation = PlayerViewOrientation.LANDSCAPE
                }
            }
            270 -> {
                if (orientation == PlayerViewOrientation.LANDSCAPE) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    orientation = PlayerViewOrientation.PORTRAIT
                }
            }
        }
    }
}
