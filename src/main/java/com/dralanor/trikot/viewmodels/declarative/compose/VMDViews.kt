package com.dralanor.trikot.viewmodels.declarative.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler
import kotlinx.coroutines.flow.filterNotNull

/** Content that fades in when visible becomes true and out when it becomes false. */
@Composable
fun AnimatedVisibilityFade(visible: Boolean, modifier: Modifier = Modifier, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut(), content = content)
}

/** Key under which a popped screen leaves its result on the entry below it. */
const val VMD_NAVIGATION_RESULT_KEY = "vmdNavigationResult"

/** Hands each result left on backStackEntry by a popped screen to handler, once. */
@Composable
fun VMDNavigationResultHandler(navController: NavHostController, backStackEntry: NavBackStackEntry, handler: VMDNavigationResultHandler) {
    LaunchedEffect(navController, backStackEntry, handler) {
        val savedStateHandle = backStackEntry.savedStateHandle
        // The flow starts at null and skips nulls, so clearing the key never reaches the handler.
        savedStateHandle.getStateFlow<VMDNavigationResult?>(VMD_NAVIGATION_RESULT_KEY, null).filterNotNull().collect {
            // The key is cleared before the handler runs. Otherwise a restarted collection would
            // deliver the same result again.
            savedStateHandle[VMD_NAVIGATION_RESULT_KEY] = null
            handler.onResult(it)
        }
    }
}
