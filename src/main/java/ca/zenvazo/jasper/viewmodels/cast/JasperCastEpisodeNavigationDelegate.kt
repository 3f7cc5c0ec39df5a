package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The delegate used to dismiss the cast episode overlay.
 */
public interface JasperCastEpisodeNavigationDelegate : JasperNavigationDelegate {

    /**
     * Requests to close the episode overlay.
     */
    public fun close()
}
