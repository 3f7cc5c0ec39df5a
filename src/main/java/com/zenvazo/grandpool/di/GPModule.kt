@file:JvmName("GPModule")

package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.configuration.GPConfiguration
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.zenvazo.grandpool.model.GPExpert
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModelImpl
import com.zenvazo.grandpool.viewmodel.injuries.GPInjuriesTabViewModel
import com.zenvazo.grandpool.viewmodel.injuries.GPInjuriesTabViewModelImpl
import com.zenvazo.grandpool.viewmodel.standings.GPStandingsTabViewModel
import com.zenvazo.grandpool.viewmodel.standings.GPStandingsTabViewModelImpl
import com.dralanor.trikot.datasources.flow.DiskCacheFlowDataSource
import com.dralanor.trikot.datasources.flow.ExecutableFlowDataSource
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Registers the expiring data sources as singletons, each one under its own qualifier,
// plus the disk-cached configuration data source.
internal fun registerDataSources(module: Module) {
    with(module) {
        singleDataSource<Pooler>()
        singleDataSource<Pool>()
        singleDataSource<GPInjuredPlayer>()
        // Koin resolves a binding by type plus qualifier, and generic type arguments are erased,
        // so every List<...> registration needs its own qualifier. Without it, two lists would
        // share one key.
        singleDataSource<List<GPGroup>>(named(GPDependencyIdentifier.DATA_SOURCE_GROUPS.value))
        singleDataSource<GPGroup>(named(GPDependencyIdentifier.DATA_SOURCE_GROUP.value))
        singleDataSource<List<GPGroupInvitation>>(named(GPDependencyIdentifier.DATA_SOURCE_GROUP_INVITATIONS.value))
        singleDataSource<List<GPExpert>>(named(GPDependencyIdentifier.DATA_SOURCE_EXPERTS.value))
        singleDataSource<GPSearchResults<*>>()
        // This is registered with a plain single rather than singleDataSource, so the disk-cached
        // configuration source does not follow the pattern used for the other sources. Its two
        // scope.get() calls are resolved once, when the singleton is first requested.
        single { createDiskCacheDataSource(scope = this) }
        // List<Pool> is the only unqualified List binding, so it is the only list that can be
        // resolved by type alone. Adding another unqualified List would collide with it.
        singleDataSource<List<Pool>>()
        // This reuses the List type already qualified above. The standings poolers stay apart from
        // the groups list only through this separate qualifier.
        singleDataSource<List<Pooler>>(named(GPDependencyIdentifier.DATA_SOURCE_STANDINGS_POOLERS.value))
    }
}

// Parameters: state flow, coroutine scope, root navigation controller
internal fun createStandingsTabViewModel(scope: Scope, parameters: ParametersHolder): GPStandingsTabViewModel =
    GPStandingsTabViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        parameters.get(0),
        parameters.get(1),
        parameters.get(2)
    )

// The configuration is kept in a disk cache
private fun createDiskCacheDataSource(scope: Scope) =
    ExecutableFlowDataSource(
        DiskCacheFlowDataSource(
            scope.get(),
            GPConfiguration.serializer(),
            scope.get()
        )
    )

// Parameters: state flow, coroutine scope, root navigation controller
internal fun createInjuriesTabViewModel(scope: Scope, parameters: ParametersHolder): GPInjuriesTabViewModel =
    GPInjuriesTabViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        parameters.get(0),
        parameters.get(1),
        parameters.get(2)
    )

/**
 * This holds the singletons built from the given bootstrap. Each call returns a new module, so
 * loading it twice registers the same definitions twice.
 */
internal fun createBootstrapModule(bootstrap: GPBootstrap): Module = module {
    registerSingletons(bootstrap)
}

// Parameters: root navigation controller, coroutine scope
internal fun createDraftMethodViewModel(scope: Scope, parameters: ParametersHolder): GPDraftMethodViewModel =
    GPDraftMethodViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        parameters.get(0),
        parameters.get(1)
    )
