package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.common.GPTabBarItem
import com.zenvazo.grandpool.viewmodel.common.GPTabBarItemImpl
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPTradeAvailableBannerViewModel
import com.zenvazo.grandpool.viewmodel.home.GPTradeAvailableBannerViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModelImpl
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModel
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelController
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModelImpl
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeCardViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeCardViewModelImpl
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradePerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradePerformerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModelImpl
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPPromotedItemViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPPromotedItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definitions: each builds one view model or view item from the scope
// and the parameters passed to it.

private val createRewardItemViewModel: Function2<Scope, ParametersHolder, GPRewardItemViewModel> = { _, params ->
    GPRewardItemViewModelImpl(params[0], params[1], params[2])
}

/**
 * Seven positional parameters, all supplied by the caller. params[i] casts by index to the
 * constructor's parameter type, so a reordered or missing argument fails at runtime instead of
 * compiling.
 */
private val createTabBarItem: Function2<Scope, ParametersHolder, GPTabBarItem> = { _, params ->
    GPTabBarItemImpl(params[0], params[1], params[2], params[3], params[4], params[5], params[6])
}

/**
 * The three scope dependencies come first and the three caller values last. The caller's
 * parametersOf must list its values in the same order as params[0], params[1] and params[2].
 */
private val createRosterTradeViewModel: Function2<Scope, ParametersHolder, GPRosterTradeViewModel> = { scope, params ->
    GPRosterTradeViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        params[0],
        params[1],
        params[2],
    )
}

/**
 * The controller takes one scoped dependency before the two caller parameters. It is returned as
 * the concrete class, with no interface.
 */
private val createRootViewModelController: Function2<Scope, ParametersHolder, GPRootViewModelController> = { scope, params ->
    GPRootViewModelController(scope.get(), params[0], params[1])
}

/**
 * One scoped dependency, then three caller values in constructor order.
 */
private val createRosterTradeCardViewModel: Function2<Scope, ParametersHolder, GPRosterTradeCardViewModel> = { scope, params ->
    GPRosterTradeCardViewModelImpl(
        scope.get(),
        params[0],
        params[1],
        params[2],
    )
}

/**
 * Built only from caller parameters, so the scope argument is ignored.
 */
private val createEmptyViewModel: Function2<Scope, ParametersHolder, GPEmptyViewModel> = { _, params ->
    GPEmptyViewModelImpl(params[0], params[1])
}

private val createRosterTradePerformerItemViewModel: Function2<Scope, ParametersHolder, GPRosterTradePerformerItemViewModel> = { _, params ->
    GPRosterTradePerformerItemViewModelImpl(params[0], params[1], params[2])
}

/**
 * Two scoped dependencies and then three caller values. Passing fewer than three parameters throws
 * when params[2] is read.
 */
private val createRootViewModel: Function2<Scope, ParametersHolder, GPRootViewModel> = { scope, params ->
    GPRootViewModelImpl(
        scope.get(),
        scope.get(),
        params[0],
        params[1],
        params[2],
    )
}

/**
 * Only two caller values, after three scoped dependencies. Keep the index order matched to the
 * constructor.
 */
private val createRulesInfoViewModel: Function2<Scope, ParametersHolder, GPRulesInfoViewModel> = { scope, params ->
    GPRulesInfoViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        params[0],
        params[1],
    )
}

/**
 * All six scope.get() calls resolve by the constructor's parameter types, so adding a constructor
 * dependency only needs a matching Koin definition. A missing definition fails when this factory
 * runs, not at startup.
 */
private val createWelcomeScreenViewModel: Function2<Scope, ParametersHolder, GPWelcomeScreenViewModel> = { scope, params ->
    GPWelcomeScreenViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        params[0],
        params[1],
    )
}

private val createRulesInfoItemViewModel: Function2<Scope, ParametersHolder, GPRulesInfoItemViewModel> = { _, params ->
    GPRulesInfoItemViewModelImpl(params[0], params[1], params[2], params[3])
}

private val createPromotedItemViewModel: Function2<Scope, ParametersHolder, GPPromotedItemViewModel> = { _, params ->
    GPPromotedItemViewModelImpl(params[0], params[1])
}

/**
 * Two scoped dependencies, then two caller values in constructor order.
 */
private val createTradeAvailableBannerViewModel: Function2<Scope, ParametersHolder, GPTradeAvailableBannerViewModel> = { scope, params ->
    GPTradeAvailableBannerViewModelImpl(
        scope.get(),
        scope.get(),
        params[0],
        params[1],
    )
}
