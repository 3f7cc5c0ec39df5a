package ca.zenvazo.lib.vidi.capi.platforms;

import ca.zenvazo.lib.vidi.capi.AbstractCapiArrayResponse;

/**
 * Typed array response whose elements are deserialized as CapiPlatform.
 */
public class CapiPlatforms extends AbstractCapiArrayResponse<CapiPlatform> {
}
