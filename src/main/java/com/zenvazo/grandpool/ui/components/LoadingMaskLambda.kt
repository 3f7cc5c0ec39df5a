package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zenvazo.grandpool.resource.GPTheme
import androidx.compose.material3.CircularProgressIndicator

/**
 * Shared composable for a full-size loading overlay that appears only while isLoading is true.
 */
internal class LoadingMaskLambda private constructor() : @Composable (Boolean) -> Unit {
    companion object {
        val instance = LoadingMaskLambda()
    }

    @Composable
    override fun invoke(isLoading: Boolean) {
                    // When false, nothing is emitted, so the underlying content stays visible and
                    // reachable.
                    if (isLoading) {
                        // White at 0.9 alpha dims whatever lies beneath while leaving a faint
                        // trace of it visible.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = Color.White.copy(alpha = 0.9f)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The spinner is centred explicitly, overriding the box's top-start
                            // content alignment.
                            CircularProgressIndicator(
                                Modifier.align(Alignment.Center),
                                GPTheme.colors.primary
                            )
                        }
                    }
                }
}
