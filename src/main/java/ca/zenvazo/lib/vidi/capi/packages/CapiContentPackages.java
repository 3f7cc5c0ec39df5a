package ca.zenvazo.lib.vidi.capi.packages;

import ca.zenvazo.lib.vidi.capi.AbstractCapiArrayResponse;

/**
 * Typed array response whose elements are deserialized as CapiContentPackage.
 */
public class CapiContentPackages extends AbstractCapiArrayResponse<CapiContentPackage> {
}
