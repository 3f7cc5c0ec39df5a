package ca.talveno.mobile.android.players

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import ca.talveno.mobile.android.players.regular.PictureInPictureHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlaybackRulesTest {

    /**
     * Builds an activity set up through resume, with the picture-in-picture feature and app-op
     * mode given, so each case changes one condition only.
     */
    private fun activity(pipFeature: Boolean, pipMode: Int): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, pipFeature)
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The mode is set for this process's uid and this app's package, the pair the app-op is
        // looked up by.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.applicationContext.packageName, pipMode)
        return activity
    }

    @Test
    fun pictureInPictureStartsOnlyWhenTheDeviceHasItAndTheUserAllowsIt() {
        // Each case withholds one condition: first the device feature while the op is allowed,
        // then the op while the feature is present.
        assertFalse(PictureInPictureHelper.startPictureInPicture(activity(pipFeature = false, pipMode = AppOpsManager.MODE_ALLOWED)))
        assertFalse(PictureInPictureHelper.startPictureInPicture(activity(pipFeature = true, pipMode = AppOpsManager.MODE_IGNORED)))

        val allowed = activity(pipFeature = true, pipMode = AppOpsManager.MODE_ALLOWED)
        assertTrue(PictureInPictureHelper.startPictureInPicture(allowed))
        // A true result alone is not enough; the activity must also report that it entered the
        // mode.
        assertTrue(allowed.isInPictureInPictureMode)
    }
}
