package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.zenvazo.grandpool.repository.GPExpertRepository
import com.zenvazo.grandpool.repository.GPExpertRepositoryImpl
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.repository.GPGroupsRepositoryImpl
import com.zenvazo.grandpool.repository.GPInjuriesRepository
import com.zenvazo.grandpool.repository.GPInjuriesRepositoryImpl
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPPoolerRepositoryImpl
import com.zenvazo.grandpool.repository.GPStandingsRepository
import com.zenvazo.grandpool.repository.GPStandingsRepositoryImpl
import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminControlsViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupAdminControlsViewModelImpl
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPPoolerSearchResultItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModelImpl
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPEmptySearchViewModelImpl
import com.zenvazo.grandpool.viewmodel.search.GPLocalSearchViewModel
import com.zenvazo.grandpool.viewmodel.search.GPLocalSearchViewModelImpl
import com.zenvazo.grandpool.viewmodel.search.GPSearchLoadingItemViewModel
import com.zenvazo.grandpool.viewmodel.search.GPSearchLoadingItemViewModelImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The module is filled by a helper rather than inline so registration can be kept apart from
 * module construction.
 */
private fun createRepositoriesModule(): Module {
    return module {
        registerRepositories(this)
    }
}

/**
 * The view model factories below are wired in here; unlike repositories they take runtime
 * parameters, so they need a factory-style binding that supplies a ParametersHolder.
 */
private fun createViewModelsModule(): Module {
    return module {
        registerViewModels(this)
    }
}

// Repositories are registered as singletons in the root scope.
private fun registerRepositories(module: Module) {
    // Each repository is created lazily on first request and then reused, so its data source
    // dependencies must already be resolvable from the root scope by then.
    module.single<GPPoolerRepository> {
        createPoolerRepository()
    }

    module.single<GPInjuriesRepository> {
        createInjuriesRepository()
    }

    module.single<GPGroupsRepository> {
        createGroupsRepository()
    }

    module.single<GPExpertRepository> {
        createExpertRepository()
    }

    module.single<GPStandingsRepository> {
        createStandingsRepository()
    }
}

// Data sources are looked up either by the model type they hold or by a named identifier.
private fun Scope.createPoolerRepository(): GPPoolerRepository {
    // The first argument is resolved by type alone, while the remaining three are keyed by the
    // model class, so each of those data sources must be registered under the matching
    // TypeQualifier or resolution fails when the singleton is first created.
    return GPPoolerRepositoryImpl(
        get(),
        get(TypeQualifier(Pooler::class)),
        get(TypeQualifier(Pool::class)),
        get(TypeQualifier(GPSearchResults::class))
    )
}

private fun Scope.createInjuriesRepository(): GPInjuriesRepository {
    return GPInjuriesRepositoryImpl(
        get(),
        get(TypeQualifier(GPInjuredPlayer::class))
    )
}

private fun Scope.createGroupsRepository(): GPGroupsRepository {
    // Groups data sources are split by named identifiers rather than types, since several share a
    // model type; the three names here must match the ones used when those sources are declared.
    return GPGroupsRepositoryImpl(
        get(),
        get(named(GPDependencyIdentifier.DATA_SOURCE_GROUPS.value)),
        get(named(GPDependencyIdentifier.DATA_SOURCE_GROUP.value)),
        get(named(GPDependencyIdentifier.DATA_SOURCE_GROUP_INVITATIONS.value)),
        get(TypeQualifier(GPSearchResults::class))
    )
}

private fun Scope.createExpertRepository(): GPExpertRepository {
    return GPExpertRepositoryImpl(
        get(),
        get(named(GPDependencyIdentifier.DATA_SOURCE_EXPERTS.value))
    )
}

private fun Scope.createStandingsRepository(): GPStandingsRepository {
    return GPStandingsRepositoryImpl(
        get(),
        get(TypeQualifier(List::class)),
        get(named(GPDependencyIdentifier.DATA_SOURCE_STANDINGS_POOLERS.value))
    )
}

// View model factories: shared services come from the scope, runtime arguments from params in order.
private fun Scope.createLocalSearchViewModel(params: ParametersHolder): GPLocalSearchViewModel {
    // Parameters are positional: the nine params must be passed in exactly the order the
    // constructor declares them, and a missing index fails at resolution time rather than at
    // compile time.
    return GPLocalSearchViewModelImpl(
        get(),
        get(),
        params[0],
        params[1],
        params[2],
        params[3],
        params[4],
        params[5],
        params[6],
        params[7],
        params[8]
    )
}

private fun Scope.createEmptySearchViewModel(params: ParametersHolder): GPEmptySearchViewModel {
    // Index 0 and 1 are caller-supplied values, and the single get() resolves a shared service, so
    // callers must pass exactly two parameters.
    return GPEmptySearchViewModelImpl(get(), params[0], params[1])
}

private fun Scope.createSearchLoadingItemViewModel(params: ParametersHolder): GPSearchLoadingItemViewModel {
    return GPSearchLoadingItemViewModelImpl(params[0])
}

private fun Scope.createGroupListItemViewModel(params: ParametersHolder): GPGroupListItemViewModel {
    return GPGroupListItemViewModelImpl(get(), params[0], params[1], params[2])
}

private fun Scope.createPoolerSearchResultItemViewModel(params: ParametersHolder): GPPoolerSearchResultItemViewModel {
    // Four caller parameters are expected; passing fewer makes params[3] fail when the view model
    // is built.
    return GPPoolerSearchResultItemViewModelImpl(get(), params[0], params[1], params[2], params[3])
}

private fun Scope.createGroupAdminControlsViewModel(params: ParametersHolder): GPGroupAdminControlsViewModel {
    return GPGroupAdminControlsViewModelImpl(get(), get(), params[0], params[1], params[2])
}

private fun Scope.createMoreSectionViewModel(params: ParametersHolder): GPMoreSectionViewModel {
    // Four services come from the scope before the two runtime parameters, so adding a service
    // shifts nothing in the params order but does add another binding that must exist.
    return GPMoreSectionViewModelImpl(get(), get(), get(), get(), params[0], params[1])
}

private fun Scope.createMoreSectionItemViewModel(params: ParametersHolder): GPMoreSectionItemViewModel {
    return GPMoreSectionItemViewModelImpl(get(), params[0], params[1], params[2])
}

private fun Scope.createRewardsViewModel(params: ParametersHolder): GPRewardsViewModel {
    return GPRewardsViewModelImpl(get(), get(), params[0], params[1], params[2])
}
