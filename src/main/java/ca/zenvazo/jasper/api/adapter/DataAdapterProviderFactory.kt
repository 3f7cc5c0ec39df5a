package ca.zenvazo.jasper.api.adapter

/**
 * Builds a full provider in one step, keeping the adapter wiring out of callers.
 */
interface DataAdapterProviderFactory {
    fun create(): DataAdapterProvider
}
