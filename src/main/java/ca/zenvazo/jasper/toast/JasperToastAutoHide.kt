package ca.zenvazo.jasper.toast

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public sealed class JasperToastAutoHide {
    public data object Disabled : JasperToastAutoHide()

    public data class Enabled(
        public val delay: Duration = 3.seconds,
        public val hideCloseButton: Boolean = true
    ) : JasperToastAutoHide() {
        /**
         * Shorter or negative delays are raised to one second, so 0.5s becomes 1s.
         */
        public val autoHideDelay: Duration = delay.coerceAtLeast(1.seconds)
        /**
         * Truncates toward zero, so a 2.7s delay gives 2.
         */
        public val autoHideDelayInSeconds: Long = autoHideDelay.inWholeSeconds
    }
}
