package ca.zenvazo.jasper.viewmodels.base

/**
 * Marker type; each controller narrows it through its ND parameter.
 */
interface JasperNavigationDelegate
