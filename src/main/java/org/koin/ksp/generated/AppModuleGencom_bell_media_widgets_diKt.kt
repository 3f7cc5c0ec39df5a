@file:JvmName("AppModuleGencom_bell_media_widgets_diKt")

package org.koin.ksp.generated

import com.evtara.media.widgets.di.AppModule
import com.evtara.media.widgets.repository.NWArticleNewsRepository
import com.evtara.media.widgets.repository.NWArticleNewsRepositoryImpl
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.repository.NWConfigurationRepositoryImpl
import com.evtara.media.widgets.repository.NWGameStatusRepository
import com.evtara.media.widgets.repository.NWGameStatusRepositoryImpl
import com.evtara.media.widgets.repository.NWImageRepository
import com.evtara.media.widgets.repository.NWImageRepositoryImpl
import com.evtara.media.widgets.usecase.NWArticleNewsUseCase
import com.evtara.media.widgets.usecase.NWArticleNewsUseCaseImpl
import com.evtara.media.widgets.usecase.NWDeepLinkUseCase
import com.evtara.media.widgets.usecase.NWDeepLinkUseCaseImpl
import com.evtara.media.widgets.usecase.NWGameStatusUseCase
import com.evtara.media.widgets.usecase.NWGameStatusUseCaseImpl
import com.evtara.media.widgets.usecase.NWTimeFormatUseCase
import com.evtara.media.widgets.usecase.NWTimeFormatUseCaseImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The module holding the generated definitions.
 */
public val com_evtara_media_widgets_di_AppModule: Module = module(false) { registerDefinitions(this) }

/**
 * The accessor Module
 */
public val AppModule.module: Module
  get() = com_evtara_media_widgets_di_AppModule

/**
 * Registers the definitions for the generated module.
 *
 * @param module The module to register the definitions in.
 */
private fun registerDefinitions(module: Module) {
  // Lazy singleton, built on first lookup of either the impl class or the bound interface. Both
  // keys return the same instance, so state held by the repository is shared app-wide.
  module.single<NWArticleNewsRepositoryImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createArticleNewsRepository(this, parameterHolder) }) .bind(NWArticleNewsRepository::class)
  module.single<NWConfigurationRepositoryImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createConfigurationRepository(this, parameterHolder) }) .bind(NWConfigurationRepository::class)
  module.single<NWGameStatusRepositoryImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createGameStatusRepository(this, parameterHolder) }) .bind(NWGameStatusRepository::class)
  module.single<NWImageRepositoryImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createImageRepository(this, parameterHolder) }) .bind(NWImageRepository::class)
  // The use cases are registered after the repositories, but Koin resolves by type on demand, so
  // this order does not matter. Each dependency must exist in some loaded module by the time the
  // first get runs.
  module.single<NWArticleNewsUseCaseImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createArticleNewsUseCase(this, parameterHolder) }) .bind(NWArticleNewsUseCase::class)
  module.single<NWDeepLinkUseCaseImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createDeepLinkUseCase(this, parameterHolder) }) .bind(NWDeepLinkUseCase::class)
  module.single<NWGameStatusUseCaseImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createGameStatusUseCase(this, parameterHolder) }) .bind(NWGameStatusUseCase::class)
  module.single<NWTimeFormatUseCaseImpl>(qualifier=null, createdAtStart=false, definition={ parameterHolder -> createTimeFormatUseCase(this, parameterHolder) }) .bind(NWTimeFormatUseCase::class)
}

/**
 * Factory method for creating bean of type NWArticleNewsRepositoryImpl | public in a root scope.
 */
private fun createArticleNewsRepository(scope: Scope, parameterHolder: ParametersHolder): NWArticleNewsRepositoryImpl {
    // The first argument needs the client registered under the "HTTP_CLIENT" name. If that
    // qualifier is renamed or missing, resolution fails at first use, not at startup. The second
    // argument resolves by type alone.
    return NWArticleNewsRepositoryImpl(scope.get(qualifier=StringQualifier("HTTP_CLIENT"), parameters=null), scope.get(parameters=null))
}
/**
 * Factory method for creating bean of type NWConfigurationRepositoryImpl | public in a root scope.
 */
private fun createConfigurationRepository(scope: Scope, parameterHolder: ParametersHolder): NWConfigurationRepositoryImpl {
    return NWConfigurationRepositoryImpl(scope.get(parameters=null))
}
/**
 * Factory method for creating bean of type NWGameStatusRepositoryImpl | public in a root scope.
 */
private fun createGameStatusRepository(scope: Scope, parameterHolder: ParametersHolder): NWGameStatusRepositoryImpl {
    // This takes the same qualified client as the article repository, so both share one instance
    // if it is defined as a singleton.
    return NWGameStatusRepositoryImpl(scope.get(qualifier=StringQualifier("HTTP_CLIENT"), parameters=null), scope.get(parameters=null))
}
/**
 * Factory method for creating bean of type NWImageRepositoryImpl | public in a root scope.
 */
private fun createImageRepository(scope: Scope, parameterHolder: ParametersHolder): NWImageRepositoryImpl {
    return NWImageRepositoryImpl(scope.get(qualifier=StringQualifier("HTTP_CLIENT"), parameters=null))
}
/**
 * Factory method for creating bean of type NWArticleNewsUseCaseImpl | public in a root scope.
 */
private fun createArticleNewsUseCase(scope: Scope, parameterHolder: ParametersHolder): NWArticleNewsUseCaseImpl {
    // All six arguments resolve by parameter type in constructor order. Two parameters of the same
    // type would get the same instance, because none is qualified; the explicit null qualifier on
    // the last one behaves the same as omitting it.
    return NWArticleNewsUseCaseImpl(scope.get(parameters=null), scope.get(parameters=null), scope.get(parameters=null), scope.get(parameters=null), scope.get(parameters=null), scope.get(qualifier=null, parameters=null))
}
/**
 * Factory method for creating bean of type NWDeepLinkUseCaseImpl | public in a root scope.
 */
private fun createDeepLinkUseCase(scope: Scope, parameterHolder: ParametersHolder): NWDeepLinkUseCaseImpl {
    return NWDeepLinkUseCaseImpl(scope.get(parameters=null))
}
/**
 * Factory method for creating bean of type NWGameStatusUseCaseImpl | public in a root scope.
 */
private fun createGameStatusUseCase(scope: Scope, parameterHolder: ParametersHolder): NWGameStatusUseCaseImpl {
    // The unqualified lookups need exactly one unqualified definition per type. A second binding
    // of the same type would silently replace the earlier one or conflict, depending on the module
    // override setting.
    return NWGameStatusUseCaseImpl(scope.get(parameters=null), scope.get(parameters=null), scope.get(parameters=null), scope.get(parameters=null), scope.get(qualifier=null, parameters=null), scope.get(parameters=null))
}
/**
 * Factory method for creating bean of type NWTimeFormatUseCaseImpl | public in a root scope.
 */
private fun createTimeFormatUseCase(scope: Scope, parameterHolder: ParametersHolder): NWTimeFormatUseCaseImpl {
    // The parameter holder is ignored here and everywhere else, so values passed to get with
    // parameters never reach these constructors.
    return NWTimeFormatUseCaseImpl(scope.get(qualifier=null, parameters=null))
}
