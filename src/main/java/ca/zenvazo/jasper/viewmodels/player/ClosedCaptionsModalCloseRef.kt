package ca.zenvazo.jasper.viewmodels.player

/**
 * The callback passed in is handed straight through to closeClosedCaptionsStylingModal unchanged.
 */
internal class ClosedCaptionsModalCloseRef(private val receiver: Any) : (() -> Unit) -> Unit {
    fun closeClosedCaptionsModal(onClosed: () -> Unit) = (receiver as JasperPlayerViewModelControllerViewModel).closeClosedCaptionsStylingModal(onClosed)

    override fun invoke(p1: () -> Unit): Unit = closeClosedCaptionsModal(p1)
}
