@file:JvmName("CapiCommonModuleGencom_bell_media_capi_diKt")

package org.koin.ksp.generated

import com.evtara.media.capi.datasources.CapiCollectionDataSource
import com.evtara.media.capi.di.CapiCommonModule
import com.evtara.media.capi.http.CapiApi
import com.evtara.media.capi.repository.CapiConfigurationRepository
import com.evtara.media.capi.repository.CapiConfigurationRepositoryImpl
import com.evtara.media.capi.repository.CapiRepository
import com.evtara.media.capi.repository.CapiRepositoryImpl
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The module holding the generated definitions.
 */
public val com_evtara_media_capi_di_CapiCommonModule: Module = module(false) { registerDefinitions(this) }

/**
 * The accessor Module
 */
public val CapiCommonModule.module: Module
  get() = com_evtara_media_capi_di_CapiCommonModule

/**
 * Registers the definitions for the generated module.
 *
 * @param module The module to register the definitions in.
 */
private fun registerDefinitions(module: Module) {
  // Resolving ExpiringExecutableFlowDataSource returns this same instance. Any other definition
  // bound to that type in a loaded module would clash with it.
  module.single<CapiCollectionDataSource>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createCapiCollectionDataSource(this, parameterHolder) }) .bind(ExpiringExecutableFlowDataSource::class)

  // This definition has no bind, so it can only be looked up as CapiApi itself.
  module.single<CapiApi>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createCapiApi(this, parameterHolder) })

  module.single<CapiConfigurationRepositoryImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createCapiConfigurationRepository(this, parameterHolder) }) .bind(CapiConfigurationRepository::class)

  module.single<CapiRepositoryImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createCapiRepository(this, parameterHolder) }) .bind(CapiRepository::class)
}

/**
 * Factory method for creating bean of type CapiCollectionDataSource | public in a root scope.
 */
private fun createCapiCollectionDataSource(scope: Scope, parameterHolder: ParametersHolder): CapiCollectionDataSource {
    // The argument depends on a definition named "CAPI_JSON" in another module. A wrong or missing
    // name fails only when the data source is first requested.
    return CapiCollectionDataSource(scope.get(qualifier=StringQualifier("CAPI_JSON"), parameters=null))
}
/**
 * Factory method for creating bean of type CapiApi | public in a root scope.
 */
private fun createCapiApi(scope: Scope, parameterHolder: ParametersHolder): CapiApi {
    // The client is taken from "CAPI_HTTP_CLIENT", which is separate from the widgets module's
    // "HTTP_CLIENT". Swapping the names would give this API the other client.
    return CapiApi(scope.get(parameters=null), scope.get(qualifier=StringQualifier("CAPI_HTTP_CLIENT"), parameters=null))
}
/**
 * Factory method for creating bean of type CapiConfigurationRepositoryImpl | public in a root scope.
 */
private fun createCapiConfigurationRepository(scope: Scope, parameterHolder: ParametersHolder): CapiConfigurationRepositoryImpl {
    // This constructor takes no dependencies, so the instance needs nothing else to be registered.
    return CapiConfigurationRepositoryImpl()
}
/**
 * Factory method for creating bean of type CapiRepositoryImpl | public in a root scope.
 */
private fun createCapiRepository(scope: Scope, parameterHolder: ParametersHolder): CapiRepositoryImpl {
    return CapiRepositoryImpl(scope.get(parameters=null), scope.get(parameters=null))
}
