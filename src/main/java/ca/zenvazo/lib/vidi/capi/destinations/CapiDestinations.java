package ca.zenvazo.lib.vidi.capi.destinations;

import ca.zenvazo.lib.vidi.capi.AbstractCapiArrayResponse;

/**
 * Typed array response whose elements are deserialized as CapiDestination.
 */
public class CapiDestinations extends AbstractCapiArrayResponse<CapiDestination> {

}
