package ca.zenvazo.lib.vidi.capi.collections;

import ca.zenvazo.lib.vidi.capi.AbstractCapiItem;

/**
 * A tag needs only the inherited Id and Name.
 */
public class CapiTagItem extends AbstractCapiItem {}
