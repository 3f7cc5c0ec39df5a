package com.evtara.media.articles.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import com.evtara.media.articles.bootstrap.AcSharingProvider
import com.evtara.media.articles.extensions.packages

/**
 * Builds a share chooser that hides every activity from the blocked providers' packages while
 * still reporting the picked target to the receiver.
 */
fun createChooserWithoutBlockedProviders(
    context: Context,
    template: Intent,
    receiver: IntentSender,
    title: String,
    blockedSharingProviders: List<AcSharingProvider>,
): Intent {
    val packageManager = context.packageManager
    val apps =
        packageManager.queryIntentActivities(
            template,
            0
        )

    // Union of all blocked packages; an empty provider list yields an empty set, so nothing is
    // excluded.
    val packages: Set<String> =
        blockedSharingProviders.fold(emptySet()) { acc, provider ->
            acc.plus(provider.packages())
        }

    val chooser = Intent.createChooser(template, title, receiver)
    // Exclude every resolved activity that belongs to a blocked provider's package
    apps.filter { it.activityInfo.packageName in packages }.map { info ->
        ComponentName(info.activityInfo.packageName, info.activityInfo.name)
    }.also { componentNames ->
        if (componentNames.isNotEmpty()) {
            // The extra is only set when a match exists, leaving the chooser untouched otherwise.
            chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, componentNames.toTypedArray())
        }
    }

    return chooser
}
