package ca.zenvazo.jasper.viewmodels.base

import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint

data class AndroidTvViewModelAccessibilityHint(
    val accessibilityHint: ViewModelAccessibilityHint,
    val fireTvPrefix: String,
    val shouldUseDefaultHintOnVanillaAndroidTv: Boolean = false,
) {
    companion object {
        private val emptyHint = AndroidTvViewModelAccessibilityHint(
            accessibilityHint = ViewModelAccessibilityHint(
                "",
                false
            ),
            fireTvPrefix = "",
            shouldUseDefaultHintOnVanillaAndroidTv = false
        )

        /**
         * The getter returns the same shared instance on every access; since the data class is
         * immutable, sharing it is harmless.
         */
        val EMPTY_HINT: AndroidTvViewModelAccessibilityHint
            get() = emptyHint
    }
}
