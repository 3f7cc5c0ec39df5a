package ca.zenvazo.jasper.toast

/**
 * A toast slot is either empty (None) or holds one message with its display settings.
 */
sealed class JasperToast {
    object None : JasperToast()
    data class Value(
        val message: String,
        val autoHide: JasperToastAutoHide,
        val position: JasperToastPosition,
        val textAlignment: JasperToastTextAlignment,
        val backgroundOpacity: JasperToastBackground
    ) : JasperToast()
}
