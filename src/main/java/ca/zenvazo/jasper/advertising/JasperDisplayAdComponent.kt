package ca.zenvazo.jasper.advertising

import org.reactivestreams.Publisher

/**
 * T is the platform view model type exposed through viewModel.
 */
public interface JasperDisplayAdComponent<T> {
    public val adData: Publisher<JasperDisplayAdData>
    public val arePlayerControlsVisible: Publisher<Boolean>
    public val viewModel: T

    public fun onDisplayAdClick()
    /**
     * Both code and message may be null.
     */
    public fun setCurrentAdError(code: String?, message: String?)
    public fun setCurrentAdRequested(isRequested: Boolean)
    /**
     * Lets the platform view report how far the display ad has got in loading.
     */
    public fun setCurrentAdLoadingState(state: JasperDisplayAdLoadingState)
}
