package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The navigation delegate.
 */
public interface JasperCastInfoNavigationDelegate : JasperNavigationDelegate {
    /**
     * Requests to close the overlay.
     */
    public fun close()
}
