package ca.zenvazo.jasper.advertising

public sealed class JasperAdsHierarchyParameters {
    /**
     * adUnit and shouldRequestVideoAds are always present; customParams may be null.
     */
    public data class Parameters(
        val adUnit: String,
        val shouldRequestVideoAds: Boolean,
        val customParams: List<Pair<String, String>>?
    ) : JasperAdsHierarchyParameters()

    /**
     * Returned when valid parameters cannot be built for the content.
     */
    public data object Invalid : JasperAdsHierarchyParameters()
}
