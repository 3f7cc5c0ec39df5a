package com.zenvazo.grandpool.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

object GPNavUtils {
    /**
     * The target activity class comes from manifest meta-data, so a missing key throws
     * IllegalStateException rather than failing silently.
     */
    fun navigateToBDUAccountWelcome(activity: Activity) {
        val intent =
            getMetaDataIntent(activity, "com.evtara.media.sports.bdu.ACCOUNT_WELCOME")

        activity.startActivity(intent)
    }

    fun navigateToDTCLoginPortalActivity(activity: Activity) {
        val intent =
            getMetaDataIntent(activity, "com.evtara.media.um.dtc.LOGIN_PORTAL_ACTIVITY")

        activity.startActivity(intent)
    }

    fun navigateUpToParentActivity(activity: Activity) {
        val metaData = activity.packageManager
            .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            .metaData

        // With no PARENT_ACTIVITY meta-data this method does nothing and the current task stays
        // open.
        val parentActivity = metaData?.getString("com.zenvazo.grandpool.android.PARENT_ACTIVITY")

        if (parentActivity != null) {
            val intent = Intent().apply {
                setClassName(activity.packageName, parentActivity)
                flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            }

            activity.startActivity(intent)
            // Closes every activity in this task's affinity after launching the parent, so back
            // navigation cannot return here.
            activity.finishAffinity()
        }
    }

    private fun getMetaDataIntent(activity: Activity, metadataKey: String): Intent {
        val metaData = activity.packageManager
            .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
            .metaData

        // The class name is resolved against this app's own package, so it must name an activity
        // declared in this application.
        val intentClass = metaData?.getString(metadataKey)

        if (intentClass != null) {
            return Intent().apply {
                setClassName(activity.packageName, intentClass)
                flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            }
        } else {
            throw IllegalStateException("You must set $metadataKey in your application manifest")
        }
    }
}
