package ca.zenvazo.lib.vidi.capi.collections;

import ca.zenvazo.lib.vidi.capi.AbstractCapiArrayResponse;

/**
 * Concrete type binding the list to collection items.
 */
public class CapiCollectionContents extends AbstractCapiArrayResponse<CapiCollectionContent> {
}
