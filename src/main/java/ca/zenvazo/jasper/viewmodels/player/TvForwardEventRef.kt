package ca.zenvazo.jasper.viewmodels.player

/**
 * Receiver must be a JasperPlayerViewModelControllerViewModel; checked only at invoke time.
 */
internal class TvForwardEventRef(private val receiver: Any) : () -> Unit {
    fun dispatchTvForwardEvent() = (receiver as JasperPlayerViewModelControllerViewModel).redirectTvForwardMediaEvent()

    override fun invoke(): Unit = dispatchTvForwardEvent()
}
