package ca.talveno.mobile.android.common.utility

import android.app.Activity
import android.os.Build

object TransitionUtils {
    fun overrideTransition(activity: Activity, overrideType: Int?, enterAnim: Int, exitAnim: Int){
        // The newer call is used only on API 34 and up and only with an override type; otherwise
        // this falls back to the older pending transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && overrideType != null){
            activity.overrideActivityTransition(overrideType, enterAnim, exitAnim)
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}
