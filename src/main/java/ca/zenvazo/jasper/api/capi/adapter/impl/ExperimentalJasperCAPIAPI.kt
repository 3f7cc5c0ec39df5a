package ca.zenvazo.jasper.api.capi.adapter.impl

/** CAPI data adapters whose shape may still change: users opt in. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalJasperCAPIAPI
