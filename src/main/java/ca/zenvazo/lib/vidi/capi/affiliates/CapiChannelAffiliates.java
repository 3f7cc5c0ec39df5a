package ca.zenvazo.lib.vidi.capi.affiliates;

import ca.zenvazo.lib.vidi.capi.AbstractCapiArrayResponse;

/**
 * Concrete type so Gson can bind the list to affiliate items.
 */
public class CapiChannelAffiliates extends AbstractCapiArrayResponse<CapiChannelAffiliate> {
}
