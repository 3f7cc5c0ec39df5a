package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The delegate used to dismiss the cast language overlay.
 */
public interface JasperCastLanguageNavigationDelegate: JasperNavigationDelegate {

    /**
     * Requests to close the language overlay.
     */
    public fun close()
}
