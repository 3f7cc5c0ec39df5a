package ca.zenvazo.jasper.viewmodels.texttrack

/**
 * Receives caption availability changes, delivered on the UI thread by the closed captions view
 * model.
 */
interface JasperTextTrackViewListener {
    fun textTrackAvailabilityDidChange(isAvailable: Boolean)
}
