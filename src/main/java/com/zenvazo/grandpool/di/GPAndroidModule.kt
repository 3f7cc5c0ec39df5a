package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Android implementation of the common platformModule declaration; its only contribution is the
 * view model registrations below.
 */
fun platformModule(): Module = module {
    registerViewModels(this)
}

// Each wrapper forwards the caller's positional parameters, followed by the wrapper's coroutine scope.
private fun registerViewModels(module: Module) = module.apply {
    // One-value wrapper: only index 0 is read, so any further values the caller passes are
    // dropped, and the scope lands in second position. A caller passing no values fails at the
    // index lookup.
    viewModelWrapper<GPSplashScreenViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }

    // Two-value wrapper: the caller must supply both values in this order, and the view model
    // receives the scope third. Values travel as Any?, so a wrong type or a swapped order shows up
    // only when the view model is resolved, not at compile time.
    viewModelWrapper<GPPoolHubViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPDraftMethodViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }

    viewModelWrapper<GPDraftViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPDraftSummaryViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPWelcomeScreenViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }

    viewModelWrapper<GPCreatePoolerViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }

    viewModelWrapper<GPDialogViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPGroupViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPCreateGroupViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }

    viewModelWrapper<GPMoreSectionViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }

    viewModelWrapper<GPRewardsViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPRosterTradeViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPRulesInfoViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }

    viewModelWrapper<GPDalnoRixViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), params.get<Any?>(1), coroutineScope)
    }

    viewModelWrapper<GPManageNotificationPreferencesViewModel> { params, coroutineScope ->
        parametersOf(params.get<Any?>(0), coroutineScope)
    }
}
