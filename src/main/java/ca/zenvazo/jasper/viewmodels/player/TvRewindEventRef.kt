package ca.zenvazo.jasper.viewmodels.player

/**
 * Receiver must be a JasperPlayerViewModelControllerViewModel; checked only at invoke time.
 */
internal class TvRewindEventRef(private val receiver: Any) : () -> Unit {
    fun dispatchTvRewindEvent() = (receiver as JasperPlayerViewModelControllerViewModel).redirectTvRewindMediaEvent()

    override fun invoke(): Unit = dispatchTvRewindEvent()
}
