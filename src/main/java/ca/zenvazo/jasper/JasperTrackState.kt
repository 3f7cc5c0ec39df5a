package ca.zenvazo.jasper

/**
 * None means no track exists. Available carries the track's id and whether it is currently active.
 */
sealed class JasperTrackState {
    data object None : JasperTrackState()
    data class Available(val id: String, val active: Boolean) : JasperTrackState()
}
