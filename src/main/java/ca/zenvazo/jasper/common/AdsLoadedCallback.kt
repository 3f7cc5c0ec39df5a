package ca.zenvazo.jasper.common

internal class AdsLoadedCallback(private val wrapper: AndroidPlayerWrapper) : () -> Unit {
    override fun invoke() {
        // Callable object forwarding the ads-loaded event to the wrapper, usable as a () -> Unit.
        wrapper.onAdsLoaded()
    }
}
