package ca.zenvazo.jasper.common.ui

/**
 * Returns true when the custom direction was consumed, so the default focus movement should be
 * skipped.
 */
public interface JasperTvAccessibilityDirectionHandler {
  public fun handleAccessibilityCustomDirection(direction: Int): Boolean
}
