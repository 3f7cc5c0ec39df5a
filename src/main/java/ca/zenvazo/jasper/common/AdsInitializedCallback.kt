package ca.zenvazo.jasper.common

internal class AdsInitializedCallback(private val wrapper: AndroidPlayerWrapper) : () -> Unit {
    override fun invoke() {
        // Callable object forwarding ads initialization to the wrapper, usable wherever a () ->
        // Unit is expected.
        wrapper.onAdsInitialized()
    }
}
