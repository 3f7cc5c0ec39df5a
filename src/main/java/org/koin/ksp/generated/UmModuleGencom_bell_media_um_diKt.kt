package org.koin.ksp.generated

import com.evtara.media.um.di.UmModule
import com.evtara.media.um.http.UserManagementApi
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.repository.BduRepository
import com.evtara.media.um.repository.SubscriptionInfoRefreshReasonRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.repository.impl.AccountRepositoryImpl
import com.evtara.media.um.repository.impl.BduRepositoryImpl
import com.evtara.media.um.repository.impl.SubscriptionInfoRefreshReasonRepositoryImpl
import com.evtara.media.um.repository.impl.TokenRepositoryImpl
import com.evtara.media.um.services.RefreshTokenService
import com.evtara.media.um.services.ShouldInvalidateSubscriptionService
import com.evtara.media.um.usecase.BduProvidersUseCase
import com.evtara.media.um.usecase.BduWebViewUseCase
import com.evtara.media.um.usecase.ChangePasswordUseCase
import com.evtara.media.um.usecase.ConfigurationUseCase
import com.evtara.media.um.usecase.DtcLoginUseCase
import com.evtara.media.um.usecase.FeatureUseCase
import com.evtara.media.um.usecase.IAPInitialStepUseCase
import com.evtara.media.um.usecase.ResetPasswordUseCase
import com.evtara.media.um.usecase.SubscriptionDialogInfoUseCase
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmAccountUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailUseCase
import com.evtara.media.um.usecase.UpdateUserInfoUseCase
import com.evtara.media.um.usecase.impl.BduProvidersUseCaseImpl
import com.evtara.media.um.usecase.impl.BduWebViewUseCaseImpl
import com.evtara.media.um.usecase.impl.ChangePasswordUseCaseImpl
import com.evtara.media.um.usecase.impl.ConfigurationUseCaseImpl
import com.evtara.media.um.usecase.impl.DtcLoginUseCaseImpl
import com.evtara.media.um.usecase.impl.FeatureUseCaseImpl
import com.evtara.media.um.usecase.impl.IAPInitialStepUseCaseImpl
import com.evtara.media.um.usecase.impl.ResetPasswordUseCaseImpl
import com.evtara.media.um.usecase.impl.SubscriptionDialogInfoUseCaseImpl
import com.evtara.media.um.usecase.impl.SubscriptionInfoUseCaseImpl
import com.evtara.media.um.usecase.impl.TokenUseCaseImpl
import com.evtara.media.um.usecase.impl.UmAccountUseCaseImpl
import com.evtara.media.um.usecase.impl.UmAuthenticationUseCaseImpl
import com.evtara.media.um.usecase.impl.UmEmailConfirmationStatusUseCaseImpl
import com.evtara.media.um.usecase.impl.UmErrorUseCaseImpl
import com.evtara.media.um.usecase.impl.UmVerifyEmailErrorUseCaseImpl
import com.evtara.media.um.usecase.impl.UmVerifyEmailUseCaseImpl
import com.evtara.media.um.usecase.impl.UpdateUserInfoUseCaseImpl
import com.evtara.media.um.viewmodel.factory.UmViewModelControllerFactory
import com.evtara.media.um.viewmodel.factory.UmViewModelControllerFactoryImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The module is built once, when this file is initialised, and the same Module object is exposed
 * through both accessors below. Loading it twice registers identical definitions again.
 */
private val umModule: Module = module {
	defineModule(this)
}

/**
 * Every definition is a single, and no factory ever reads parametersHolder. Parameters passed at
 * get time are therefore ignored, and only the first resolution creates the instance.
 */
private fun defineModule(module: Module)
{
	// UserManagementApi is registered by its own class with no interface binding.
	// AccountRepositoryImpl and BduRepositoryImpl receive it by type through umApi and api.
	module.single { parametersHolder: ParametersHolder -> createUserManagementApi(this, parametersHolder) }
	// Each bind adds a secondary type to the same single, so the Impl class and its interface
	// resolve to one shared instance rather than two.
	module.single { parametersHolder: ParametersHolder -> createAccountRepositoryImpl(this, parametersHolder) }.bind(AccountRepository::class)
	module.single { parametersHolder: ParametersHolder -> createBduRepositoryImpl(this, parametersHolder) }.bind(BduRepository::class)
	module.single { parametersHolder: ParametersHolder -> createSubscriptionInfoRefreshReasonRepositoryImpl(this, parametersHolder) }.bind(SubscriptionInfoRefreshReasonRepository::class)
	module.single { parametersHolder: ParametersHolder -> createTokenRepositoryImpl(this, parametersHolder) }.bind(TokenRepository::class)
	// Always instantiated eagerly when the Koin application starts
	module.single(createdAtStart = true) { parametersHolder: ParametersHolder -> createRefreshTokenService(this, parametersHolder) }
	module.single { parametersHolder: ParametersHolder -> createShouldInvalidateSubscriptionService(this, parametersHolder) }
	module.single { parametersHolder: ParametersHolder -> createBduProvidersUseCaseImpl(this, parametersHolder) }.bind(BduProvidersUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createBduWebViewUseCaseImpl(this, parametersHolder) }.bind(BduWebViewUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createChangePasswordUseCaseImpl(this, parametersHolder) }.bind(ChangePasswordUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createConfigurationUseCaseImpl(this, parametersHolder) }.bind(ConfigurationUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createDtcLoginUseCaseImpl(this, parametersHolder) }.bind(DtcLoginUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createFeatureUseCaseImpl(this, parametersHolder) }.bind(FeatureUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createIAPInitialStepUseCaseImpl(this, parametersHolder) }.bind(IAPInitialStepUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createResetPasswordUseCaseImpl(this, parametersHolder) }.bind(ResetPasswordUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createSubscriptionDialogInfoUseCaseImpl(this, parametersHolder) }.bind(SubscriptionDialogInfoUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createSubscriptionInfoUseCaseImpl(this, parametersHolder) }.bind(SubscriptionInfoUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createTokenUseCaseImpl(this, parametersHolder) }.bind(TokenUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUmAccountUseCaseImpl(this, parametersHolder) }.bind(UmAccountUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUmAuthenticationUseCaseImpl(this, parametersHolder) }.bind(UmAuthenticationUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUmEmailConfirmationStatusUseCaseImpl(this, parametersHolder) }.bind(UmEmailConfirmationStatusUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUmErrorUseCaseImpl(this, parametersHolder) }.bind(UmErrorUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUmVerifyEmailErrorUseCaseImpl(this, parametersHolder) }.bind(UmVerifyEmailErrorUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUmVerifyEmailUseCaseImpl(this, parametersHolder) }.bind(UmVerifyEmailUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUpdateUserInfoUseCaseImpl(this, parametersHolder) }.bind(UpdateUserInfoUseCase::class)
	module.single { parametersHolder: ParametersHolder -> createUmViewModelControllerFactoryImpl(this, parametersHolder) }.bind(UmViewModelControllerFactory::class)
}

/**
 * Builds the one UserManagementApi instance for the application. The JSON instance must be
 * registered under the "UM_JSON" qualifier; the unqualified get calls resolve by type only, so
 * each of those types needs exactly one unqualified definition in the loaded modules, or
 * resolution fails when this single is first requested.
 */
private fun createUserManagementApi(scope : Scope, parametersHolder: ParametersHolder) : UserManagementApi {
	return UserManagementApi(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			userAuthHttpHeaderProvider = scope.get( qualifier = null, parameters = null),
			json = scope.get( qualifier = StringQualifier("UM_JSON"), parameters = null))
}

/**
 * The subscription info data source is looked up by the "SUBSCRIPTION_INFO_DATA_SOURCE_TYPE"
 * qualifier, so an unqualified definition of the same type will not satisfy it.
 */
private fun createAccountRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : AccountRepositoryImpl {
	return AccountRepositoryImpl(
			api = scope.get( qualifier = null, parameters = null),
			subscriptionInfoDataSource = scope.get( qualifier = StringQualifier("SUBSCRIPTION_INFO_DATA_SOURCE_TYPE"), parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

private fun createBduRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : BduRepositoryImpl {
	return BduRepositoryImpl(
			api = scope.get( qualifier = null, parameters = null))
}

/**
 * SubscriptionInfoRefreshReasonRepositoryImpl takes no dependencies. Registering it as a single
 * lets ShouldInvalidateSubscriptionService and any other holder of
 * SubscriptionInfoRefreshReasonRepository share one state.
 */
private fun createSubscriptionInfoRefreshReasonRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : SubscriptionInfoRefreshReasonRepositoryImpl {
	return SubscriptionInfoRefreshReasonRepositoryImpl()
}

/**
 * TokenRepositoryImpl is reached, directly or through TokenRepository, by almost every service and
 * use case here. Because it is a single, they all share one token state. A second definition of
 * TokenRepository would make these unqualified lookups ambiguous.
 */
private fun createTokenRepositoryImpl(scope : Scope, parametersHolder: ParametersHolder) : TokenRepositoryImpl {
	return TokenRepositoryImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			basicHeaderProvider = scope.get( qualifier = null, parameters = null),
			httpRequestFactory = scope.get( qualifier = null, parameters = null),
			secureStorage = scope.get( qualifier = null, parameters = null),
			jsonParser = scope.get( qualifier = StringQualifier("UM_JSON"), parameters = null),
			jwtParser = scope.get( qualifier = null, parameters = null))
}

/**
 * RefreshTokenService is registered under its concrete type only, with no bind, so callers must
 * ask for RefreshTokenService itself.
 */
private fun createRefreshTokenService(scope : Scope, parametersHolder: ParametersHolder) : RefreshTokenService {
	return RefreshTokenService(
			timerFactory = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			errorUseCase = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * ShouldInvalidateSubscriptionService is not created at start. It exists only once something
 * requests it, so its platformLifecyclePublisher subscription, if any, begins then.
 */
private fun createShouldInvalidateSubscriptionService(scope : Scope, parametersHolder: ParametersHolder) : ShouldInvalidateSubscriptionService {
	return ShouldInvalidateSubscriptionService(
			tokenRepository = scope.get( qualifier = null, parameters = null),
			refreshReasonRepository = scope.get( qualifier = null, parameters = null),
			applicationStatePublisher = scope.get( qualifier = null, parameters = null))
}

private fun createBduProvidersUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BduProvidersUseCaseImpl {
	return BduProvidersUseCaseImpl(
			repository = scope.get( qualifier = null, parameters = null))
}

private fun createBduWebViewUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : BduWebViewUseCaseImpl {
	return BduWebViewUseCaseImpl(
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * ChangePasswordUseCaseImpl depends on DtcLoginUseCase, which is defined below in this module.
 * Koin resolves definitions lazily, so the order of declarations in defineModule does not matter.
 * The only constraint is that the dependency graph must stay acyclic.
 */
private fun createChangePasswordUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ChangePasswordUseCaseImpl {
	return ChangePasswordUseCaseImpl(
			accountRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			dtcLoginUseCase = scope.get( qualifier = null, parameters = null))
}

private fun createConfigurationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ConfigurationUseCaseImpl {
	return ConfigurationUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

private fun createDtcLoginUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : DtcLoginUseCaseImpl {
	return DtcLoginUseCaseImpl(
			tokenRepository = scope.get( qualifier = null, parameters = null),
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

private fun createFeatureUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : FeatureUseCaseImpl {
	return FeatureUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

/**
 * The parameter names userInputTokenUseCase and userInputTokenRepository are resolved only by
 * their declared constructor types, which these files do not show. The parameter name plays no
 * part in the lookup.
 */
private fun createIAPInitialStepUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : IAPInitialStepUseCaseImpl {
	return IAPInitialStepUseCaseImpl(
			tokenUseCase = scope.get( qualifier = null, parameters = null))
}

private fun createResetPasswordUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : ResetPasswordUseCaseImpl {
	return ResetPasswordUseCaseImpl(
			accountRepository = scope.get( qualifier = null, parameters = null))
}

private fun createSubscriptionDialogInfoUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SubscriptionDialogInfoUseCaseImpl {
	return SubscriptionDialogInfoUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null))
}

private fun createSubscriptionInfoUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : SubscriptionInfoUseCaseImpl {
	return SubscriptionInfoUseCaseImpl(
			configurationRepository = scope.get( qualifier = null, parameters = null),
			tokenRepository = scope.get( qualifier = null, parameters = null),
			accountRepository = scope.get( qualifier = null, parameters = null),
			inAppPurchaseRepository = scope.get( qualifier = null, parameters = null),
			subscriptionDialogInfoUseCase = scope.get( qualifier = null, parameters = null))
}

private fun createTokenUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : TokenUseCaseImpl {
	return TokenUseCaseImpl(
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

private fun createUmAccountUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UmAccountUseCaseImpl {
	return UmAccountUseCaseImpl(
			accountRepository = scope.get( qualifier = null, parameters = null),
			errorUseCase = scope.get( qualifier = null, parameters = null),
			loginUseCase = scope.get( qualifier = null, parameters = null))
}

private fun createUmAuthenticationUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UmAuthenticationUseCaseImpl {
	return UmAuthenticationUseCaseImpl(
			tokenRepository = scope.get( qualifier = null, parameters = null))
}

private fun createUmEmailConfirmationStatusUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UmEmailConfirmationStatusUseCaseImpl {
	return UmEmailConfirmationStatusUseCaseImpl(
			repository = scope.get( qualifier = null, parameters = null))
}

/**
 * UmErrorUseCaseImpl is shared by RefreshTokenService, UmAccountUseCaseImpl,
 * UmVerifyEmailErrorUseCaseImpl and the view model factory. Since RefreshTokenService is eager,
 * this is also created at startup.
 */
private fun createUmErrorUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UmErrorUseCaseImpl {
	return UmErrorUseCaseImpl(
			i18N = scope.get( qualifier = null, parameters = null))
}

private fun createUmVerifyEmailErrorUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UmVerifyEmailErrorUseCaseImpl {
	return UmVerifyEmailErrorUseCaseImpl(
			errorUseCase = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

private fun createUmVerifyEmailUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UmVerifyEmailUseCaseImpl {
	return UmVerifyEmailUseCaseImpl(
			repository = scope.get( qualifier = null, parameters = null))
}

private fun createUpdateUserInfoUseCaseImpl(scope : Scope, parametersHolder: ParametersHolder) : UpdateUserInfoUseCaseImpl {
	return UpdateUserInfoUseCaseImpl(
			accountRepository = scope.get( qualifier = null, parameters = null),
			i18N = scope.get( qualifier = null, parameters = null))
}

/**
 * UmViewModelControllerFactoryImpl pulls in most use cases of this module, so the first request
 * for it instantiates that whole graph. The remote configuration publisher needs the
 * "REMOTE_CONFIGURATION" qualifier, and JSON uses "UM_JSON", the same instance the API and token
 * repository use.
 */
private fun createUmViewModelControllerFactoryImpl(scope : Scope, parametersHolder: ParametersHolder) : UmViewModelControllerFactoryImpl {
	return UmViewModelControllerFactoryImpl(
			json = scope.get( qualifier = StringQualifier("UM_JSON"), parameters = null),
			dynamicI18N = scope.get( qualifier = null, parameters = null),
			remoteConfiguration = scope.get( qualifier = StringQualifier("REMOTE_CONFIGURATION"), parameters = null),
			dtcLoginUseCase = scope.get( qualifier = null, parameters = null),
			analyticsTracker = scope.get( qualifier = null, parameters = null),
			errorUseCase = scope.get( qualifier = null, parameters = null),
			resetPasswordUseCase = scope.get( qualifier = null, parameters = null),
			colorResourceProvider = scope.get( qualifier = null, parameters = null),
			secureStorage = scope.get( qualifier = null, parameters = null),
			bduProvidersUseCase = scope.get( qualifier = null, parameters = null),
			bduWebViewUseCase = scope.get( qualifier = null, parameters = null),
			accountUseCase = scope.get( qualifier = null, parameters = null),
			changePasswordUseCase = scope.get( qualifier = null, parameters = null),
			iapInitialStepUseCase = scope.get( qualifier = null, parameters = null),
			tokenUseCase = scope.get( qualifier = null, parameters = null),
			authenticationUseCase = scope.get( qualifier = null, parameters = null),
			verifyEmailUseCase = scope.get( qualifier = null, parameters = null),
			verifyEmailErrorUseCase = scope.get( qualifier = null, parameters = null),
			emailConfirmationStatusUseCase = scope.get( qualifier = null, parameters = null),
			applicationStatePublisher = scope.get( qualifier = null, parameters = null))
}

/**
 * This property and UmModule.getModule return the same umModule instance.
 */
val com_evtara_media_um_di_UmModule: Module
    get() = umModule

val UmModule.module: Module get() = umModule
