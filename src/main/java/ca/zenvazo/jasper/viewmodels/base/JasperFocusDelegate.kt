package ca.zenvazo.jasper.viewmodels.base

interface JasperFocusDelegate {
    /**
     * Asks the view to move focus to a control regardless of the current focus.
     */
    fun forceFocusUpdate(controlToFocus: JasperTvControl)
}
