package ca.zenvazo.jasper.common

internal class AdsFinishedCallback(private val wrapper: AndroidPlayerWrapper) : () -> Unit {
    override fun invoke() {
        // Callable object forwarding the end of ad playback to the wrapper, usable as a () ->
        // Unit.
        wrapper.onAdsFinishedPlaying()
    }
}
