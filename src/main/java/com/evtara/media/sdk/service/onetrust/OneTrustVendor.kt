package com.evtara.media.sdk.service.onetrust

import com.evtara.media.sdk.model.configuration.BrandValue

/**
 * Each vendor key is a BrandValue with one identifier per brand slot.
 */
enum class OneTrustVendor(override val customKey: BrandValue<String>) : OneTrustEntity {
    AMAZON_ADS(
        BrandValue(
            "68f01294-c8c0-4d68-83fe-d1bc2813c612",
            "33aa9b0c-42b2-4552-ad15-716f6f35bbe9",
        ),
    ),
    /**
     * The first brand slot is empty, so a non-empty vendor string never matches this vendor under
     * that brand.
     */
    PREBID(BrandValue("", "018ecdb6-fe7d-7cb8-85cc-b5cdfb0eea66")),
    COM_SCORE(
        BrandValue(
            "cb6f28ac-b3d1-4b2c-b36d-af0b34f55334",
            "cb6f28ac-b3d1-4b2c-b36d-af0b34f55334",
        ),
    ),
    /**
     * Empty in the first brand slot, like PREBID.
     */
    GOOGLE_LOCATION_SERVICE(BrandValue("", "0abf7470-f429-454d-ba81-a540a70d3872")),
    WELREDOR(
        BrandValue(
            "ab77095e-6cf7-4a3c-8cfb-7b1763547c8f",
            "ab77095e-6cf7-4a3c-8cfb-7b1763547c8f",
        ),
    ),
    WELREDOR_QUERY_ENGINE(
        BrandValue(
            "44c144d7-f0e7-46d3-87f8-82e8df5acf3c",
            "44c144d7-f0e7-46d3-87f8-82e8df5acf3c",
        ),
    );
}
