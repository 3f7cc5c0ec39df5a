package com.evtara.media.ads

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evtara.media.ads.internal.collectInto
import com.evtara.media.ads.internal.onShown
import com.evtara.media.ads.internal.removeFromParent
import kotlinx.coroutines.CoroutineScope

@Composable
fun BMAdContainer(
    adData: BMAdData.Banner,
    identifier: String,
    modifier: Modifier = Modifier,
    onComplete: (BMAdContainer.AdLoadingState) -> Unit = {},
    containers: MutableMap<String, BMAdContainer> = remember { mutableMapOf() }
) {
    var shown by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // Every input is a key, so a change to any of them rebuilds the factory, which then looks up
    // and caches under the new identifier.
    val adContainer = remember(containers, identifier, context, coroutineScope, adData,
        owner, onComplete) {
        { _: Context ->
            createContainer(containers, identifier, context, coroutineScope, adData, owner, onComplete)
        }
    }

    // The update block reads shown, so it runs again once onShown flips it and then notifies the
    // container.
    AndroidView(
        modifier = modifier.onShown(0) { shown = true },
        factory = adContainer,
        update = { adContainer: BMAdContainer ->
            if (shown) {
                adContainer.onShown()
            }
        }
    )
}

// Reuses the container cached for the identifier (detached from its old parent) or creates and caches a new one.
internal fun createContainer(
    containers: MutableMap<String, BMAdContainer>,
    identifier: String,
    context: Context,
    coroutineScope: CoroutineScope,
    banner: BMAdData.Banner,
    owner: LifecycleOwner,
    onComplete: (BMAdContainer.AdLoadingState) -> Unit
): BMAdContainer {
    // A View can only have one parent; adding a cached container that is still attached would
    // throw, so it is detached first.
    val adContainer = containers[identifier]?.also { existingContainer ->
        existingContainer.removeFromParent()
    } ?: BMAdContainer(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only new containers load the ad; a cached container keeps its earlier setup and ignores
        // the banner passed here.
        setupAd(banner, owner, Gravity.CENTER)
    }.also { newContainer ->
        containers[identifier] = newContainer
    }

    // Each call adds another collector, which lives as long as coroutineScope.
    adContainer.getAdLoadingState().collectInto(coroutineScope) {
        onComplete(it)
    }
    return adContainer
}
