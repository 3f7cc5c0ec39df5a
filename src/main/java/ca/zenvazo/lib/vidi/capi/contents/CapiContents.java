package ca.zenvazo.lib.vidi.capi.contents;

import ca.zenvazo.lib.vidi.capi.AbstractCapiArrayResponse;

/**
 * Concrete type binding the list to CapiContent items.
 */
public class CapiContents extends AbstractCapiArrayResponse<CapiContent> {
}
