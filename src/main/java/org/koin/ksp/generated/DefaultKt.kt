package org.koin.ksp.generated

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.api.GPGrandPoolApiImpl
import com.zenvazo.grandpool.date.DateProvider
import com.zenvazo.grandpool.date.DateProviderImpl
import com.zenvazo.grandpool.date.GPDateFormatter
import com.zenvazo.grandpool.date.GPDateFormatterImpl
import com.zenvazo.grandpool.date.GPLocalizedDateTimeFormat
import com.zenvazo.grandpool.helper.formatter.GPLocaleIdentifier
import com.zenvazo.grandpool.repository.GPActivityStateRepository
import com.zenvazo.grandpool.repository.GPActivityStateRepositoryImpl
import com.zenvazo.grandpool.repository.GPConfigurationRepository
import com.zenvazo.grandpool.repository.GPConfigurationRepositoryImpl
import com.zenvazo.grandpool.repository.GPDraftRepository
import com.zenvazo.grandpool.repository.GPDraftRepositoryImpl
import com.zenvazo.grandpool.usecase.GPActivityStateUseCase
import com.zenvazo.grandpool.usecase.GPActivityStateUseCaseImpl
import com.zenvazo.grandpool.usecase.GPAdConfigurationUseCase
import com.zenvazo.grandpool.usecase.GPAdConfigurationUseCaseImpl
import com.zenvazo.grandpool.usecase.GPAdInsertionUseCase
import com.zenvazo.grandpool.usecase.GPAdInsertionUseCaseImpl
import com.zenvazo.grandpool.usecase.GPCategorySponsorUseCase
import com.zenvazo.grandpool.usecase.GPCategorySponsorUseCaseImpl
import com.zenvazo.grandpool.usecase.GPConfigurationUseCase
import com.zenvazo.grandpool.usecase.GPConfigurationUseCaseImpl
import com.zenvazo.grandpool.usecase.GPCreateGroupUseCase
import com.zenvazo.grandpool.usecase.GPCreateGroupUseCaseImpl
import com.zenvazo.grandpool.usecase.GPCreatePoolerUseCase
import com.zenvazo.grandpool.usecase.GPCreatePoolerUseCaseImpl
import com.zenvazo.grandpool.usecase.GPCurrentPeriodUseCase
import com.zenvazo.grandpool.usecase.GPCurrentPeriodUseCaseImpl
import com.zenvazo.grandpool.usecase.GPDeleteGroupUseCase
import com.zenvazo.grandpool.usecase.GPDeleteGroupUseCaseImpl
import com.zenvazo.grandpool.usecase.GPDraftMethodUseCase
import com.zenvazo.grandpool.usecase.GPDraftMethodUseCaseImpl
import com.zenvazo.grandpool.usecase.GPDraftUseCase
import com.zenvazo.grandpool.usecase.GPDraftUseCaseImpl
import com.zenvazo.grandpool.usecase.GPEmailNotificationPreferenceUseCase
import com.zenvazo.grandpool.usecase.GPEmailNotificationPreferenceUseCaseImpl
import com.zenvazo.grandpool.usecase.GPExpertUseCase
import com.zenvazo.grandpool.usecase.GPExpertUseCaseImpl
import com.zenvazo.grandpool.usecase.GPFixedAdPlacementUseCase
import com.zenvazo.grandpool.usecase.GPFixedAdPlacementUseCaseImpl
import com.zenvazo.grandpool.usecase.GPGroupDataUseCase
import com.zenvazo.grandpool.usecase.GPGroupDataUseCaseImpl
import com.zenvazo.grandpool.usecase.GPGroupInvitationResponseUseCase
import com.zenvazo.grandpool.usecase.GPGroupInvitationResponseUseCaseImpl
import com.zenvazo.grandpool.usecase.GPGroupInvitationsUseCase
import com.zenvazo.grandpool.usecase.GPGroupInvitationsUseCaseImpl
import com.zenvazo.grandpool.usecase.GPGroupPoolersUseCase
import com.zenvazo.grandpool.usecase.GPGroupPoolersUseCaseImpl
import com.zenvazo.grandpool.usecase.GPGroupsSearchUseCase
import com.zenvazo.grandpool.usecase.GPGroupsSearchUseCaseImpl
import com.zenvazo.grandpool.usecase.GPHomeGroupsUseCase
import com.zenvazo.grandpool.usecase.GPHomeGroupsUseCaseImpl
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.GPHomeTabUseCaseImpl
import com.zenvazo.grandpool.usecase.GPImageUseCase
import com.zenvazo.grandpool.usecase.GPImageUseCaseImpl
import com.zenvazo.grandpool.usecase.GPInjuriesUseCase
import com.zenvazo.grandpool.usecase.GPInjuriesUseCaseImpl
import com.zenvazo.grandpool.usecase.GPInviteToJoinGroupUseCase
import com.zenvazo.grandpool.usecase.GPInviteToJoinGroupUseCaseImpl
import com.zenvazo.grandpool.usecase.GPLeaveGroupUseCase
import com.zenvazo.grandpool.usecase.GPLeaveGroupUseCaseImpl
import com.zenvazo.grandpool.usecase.GPMoreSectionUseCase
import com.zenvazo.grandpool.usecase.GPMoreSectionUseCaseImpl
import com.zenvazo.grandpool.usecase.GPNotificationItemUseCase
import com.zenvazo.grandpool.usecase.GPNotificationItemUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPersonUseCase
import com.zenvazo.grandpool.usecase.GPPersonUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPoolHubUseCase
import com.zenvazo.grandpool.usecase.GPPoolHubUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPoolerAggregatorUseCase
import com.zenvazo.grandpool.usecase.GPPoolerAggregatorUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPoolerInjuriesUseCase
import com.zenvazo.grandpool.usecase.GPPoolerInjuriesUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPoolerPerformerUseCase
import com.zenvazo.grandpool.usecase.GPPoolerPerformerUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPoolerRosterUseCase
import com.zenvazo.grandpool.usecase.GPPoolerRosterUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPoolersSearchUseCase
import com.zenvazo.grandpool.usecase.GPPoolersSearchUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPrizesUseCase
import com.zenvazo.grandpool.usecase.GPPrizesUseCaseImpl
import com.zenvazo.grandpool.usecase.GPPromotionsUseCase
import com.zenvazo.grandpool.usecase.GPPromotionsUseCaseImpl
import com.zenvazo.grandpool.usecase.GPRemovePoolerFromGroupUseCase
import com.zenvazo.grandpool.usecase.GPRemovePoolerFromGroupUseCaseImpl
import com.zenvazo.grandpool.usecase.GPRequestToJoinGroupUseCase
import com.zenvazo.grandpool.usecase.GPRequestToJoinGroupUseCaseImpl
import com.zenvazo.grandpool.usecase.GPRootUseCase
import com.zenvazo.grandpool.usecase.GPRootUseCaseImpl
import com.zenvazo.grandpool.usecase.GPRosterTradeUseCase
import com.zenvazo.grandpool.usecase.GPRosterTradeUseCaseImpl
import com.zenvazo.grandpool.usecase.GPRulesInfoUseCase
import com.zenvazo.grandpool.usecase.GPRulesInfoUseCaseImpl
import com.zenvazo.grandpool.usecase.GPSplashScreenUseCase
import com.zenvazo.grandpool.usecase.GPSplashScreenUseCaseImpl
import com.zenvazo.grandpool.usecase.GPStandingsExpertsUseCase
import com.zenvazo.grandpool.usecase.GPStandingsExpertsUseCaseImpl
import com.zenvazo.grandpool.usecase.GPStandingsGlobalUseCase
import com.zenvazo.grandpool.usecase.GPStandingsGlobalUseCaseImpl
import com.zenvazo.grandpool.usecase.GPStandingsGroupsUseCase
import com.zenvazo.grandpool.usecase.GPStandingsGroupsUseCaseImpl
import com.zenvazo.grandpool.usecase.GPSubmitTradeUseCase
import com.zenvazo.grandpool.usecase.GPSubmitTradeUseCaseImpl
import com.zenvazo.grandpool.usecase.GPTokenPoolerUseCase
import com.zenvazo.grandpool.usecase.GPTokenPoolerUseCaseImpl
import com.zenvazo.grandpool.usecase.GPTokenUseCase
import com.zenvazo.grandpool.usecase.GPTokenUseCaseImpl
import com.zenvazo.grandpool.usecase.GPTradeAvailabilityUseCase
import com.zenvazo.grandpool.usecase.GPTradeAvailabilityUseCaseImpl
import com.zenvazo.grandpool.usecase.GPTradeAvailableBannerUseCase
import com.zenvazo.grandpool.usecase.GPTradeAvailableBannerUseCaseImpl
import com.zenvazo.grandpool.usecase.GPTradeUseCase
import com.zenvazo.grandpool.usecase.GPTradeUseCaseImpl
import com.zenvazo.grandpool.usecase.GPWelcomeScreenUseCase
import com.zenvazo.grandpool.usecase.GPWelcomeScreenUseCaseImpl
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.utils.GPAdViewModelFactoryImpl
import org.koin.core.KoinApplication
import org.koin.core.error.DefinitionParameterException
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * The module is built once, when this file is first initialised, and shared by both public entry
 * points below. Passing false leaves the definitions lazy; nothing is created until something asks
 * for it.
 */
private val module: Module = module(false) { defineModule(this) }

/**
 * Every create function fills each constructor argument with scope.get(), which infers the wanted
 * type from the parameter's declared type. Reordering constructor parameters of different types
 * needs no change here, but adding one means adding a matching scope.get(). Resolution throws if
 * no definition for that type is registered.
 */
private fun createHomeGroupsUseCase(scope: Scope, params: ParametersHolder): GPHomeGroupsUseCaseImpl {
	// The params argument is accepted but never read, so it only fills the signature shared by all
	// definitions. Any parameters passed when requesting this type are ignored.
	return GPHomeGroupsUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createHomeTabUseCase(scope: Scope, params: ParametersHolder): GPHomeTabUseCaseImpl {
	return GPHomeTabUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createImageUseCase(scope: Scope, params: ParametersHolder): GPImageUseCaseImpl {
	return GPImageUseCaseImpl(
		scope.get()
	)
}

private fun createInjuriesUseCase(scope: Scope, params: ParametersHolder): GPInjuriesUseCaseImpl {
	return GPInjuriesUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createInviteToJoinGroupUseCase(scope: Scope, params: ParametersHolder): GPInviteToJoinGroupUseCaseImpl {
	return GPInviteToJoinGroupUseCaseImpl(
		scope.get()
	)
}

private fun createLeaveGroupUseCase(scope: Scope, params: ParametersHolder): GPLeaveGroupUseCaseImpl {
	return GPLeaveGroupUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

/**
 * Six dependencies are resolved from the scope. Since this is a single, they are fetched once,
 * when the repository is first needed, and the repository keeps those instances.
 */
private fun createConfigurationRepository(scope: Scope, params: ParametersHolder): GPConfigurationRepositoryImpl {
	return GPConfigurationRepositoryImpl(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createMoreSectionUseCase(scope: Scope, params: ParametersHolder): GPMoreSectionUseCaseImpl {
	return GPMoreSectionUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createNotificationItemUseCase(scope: Scope, params: ParametersHolder): GPNotificationItemUseCaseImpl {
	return GPNotificationItemUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createPersonUseCase(scope: Scope, params: ParametersHolder): GPPersonUseCaseImpl {
	return GPPersonUseCaseImpl(
		scope.get()
	)
}

private fun createPoolHubUseCase(scope: Scope, params: ParametersHolder): GPPoolHubUseCaseImpl {
	return GPPoolHubUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createPoolerAggregatorUseCase(scope: Scope, params: ParametersHolder): GPPoolerAggregatorUseCaseImpl {
	return GPPoolerAggregatorUseCaseImpl(
		scope.get()
	)
}

private fun createPoolerInjuriesUseCase(scope: Scope, params: ParametersHolder): GPPoolerInjuriesUseCaseImpl {
	return GPPoolerInjuriesUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createPoolerPerformerUseCase(scope: Scope, params: ParametersHolder): GPPoolerPerformerUseCaseImpl {
	return GPPoolerPerformerUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createPoolerRosterUseCase(scope: Scope, params: ParametersHolder): GPPoolerRosterUseCaseImpl {
	return GPPoolerRosterUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createPoolersSearchUseCase(scope: Scope, params: ParametersHolder): GPPoolersSearchUseCaseImpl {
	return GPPoolersSearchUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createPrizesUseCase(scope: Scope, params: ParametersHolder): GPPrizesUseCaseImpl {
	return GPPrizesUseCaseImpl(
		scope.get()
	)
}

private fun createDraftRepository(scope: Scope, params: ParametersHolder): GPDraftRepositoryImpl {
	return GPDraftRepositoryImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createPromotionsUseCase(scope: Scope, params: ParametersHolder): GPPromotionsUseCaseImpl {
	return GPPromotionsUseCaseImpl(
		scope.get()
	)
}

private fun createRemovePoolerFromGroupUseCase(scope: Scope, params: ParametersHolder): GPRemovePoolerFromGroupUseCaseImpl {
	return GPRemovePoolerFromGroupUseCaseImpl(
		scope.get()
	)
}

private fun createRequestToJoinGroupUseCase(scope: Scope, params: ParametersHolder): GPRequestToJoinGroupUseCaseImpl {
	return GPRequestToJoinGroupUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createRootUseCase(scope: Scope, params: ParametersHolder): GPRootUseCaseImpl {
	return GPRootUseCaseImpl(
		scope.get()
	)
}

private fun createRosterTradeUseCase(scope: Scope, params: ParametersHolder): GPRosterTradeUseCaseImpl {
	return GPRosterTradeUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createRulesInfoUseCase(scope: Scope, params: ParametersHolder): GPRulesInfoUseCaseImpl {
	return GPRulesInfoUseCaseImpl(
		scope.get()
	)
}

private fun createSplashScreenUseCase(scope: Scope, params: ParametersHolder): GPSplashScreenUseCaseImpl {
	return GPSplashScreenUseCaseImpl(
		scope.get()
	)
}

private fun createStandingsExpertsUseCase(scope: Scope, params: ParametersHolder): GPStandingsExpertsUseCaseImpl {
	return GPStandingsExpertsUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createStandingsGlobalUseCase(scope: Scope, params: ParametersHolder): GPStandingsGlobalUseCaseImpl {
	return GPStandingsGlobalUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createStandingsGroupsUseCase(scope: Scope, params: ParametersHolder): GPStandingsGroupsUseCaseImpl {
	return GPStandingsGroupsUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createActivityStateUseCase(scope: Scope, params: ParametersHolder): GPActivityStateUseCaseImpl {
	return GPActivityStateUseCaseImpl(
		scope.get()
	)
}

private fun createSubmitTradeUseCase(scope: Scope, params: ParametersHolder): GPSubmitTradeUseCaseImpl {
	return GPSubmitTradeUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

/**
 * Registers the shared module with the given application and returns the same application, so the
 * call can be chained inside the startKoin setup.
 */
public fun KoinApplication.defaultModule(): KoinApplication = modules(module)

private fun createTokenPoolerUseCase(scope: Scope, params: ParametersHolder): GPTokenPoolerUseCaseImpl {
	return GPTokenPoolerUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createTokenUseCase(scope: Scope, params: ParametersHolder): GPTokenUseCaseImpl {
	return GPTokenUseCaseImpl(
		scope.get()
	)
}

private fun createTradeAvailabilityUseCase(scope: Scope, params: ParametersHolder): GPTradeAvailabilityUseCaseImpl {
	return GPTradeAvailabilityUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

/**
 * Exposes the same Module instance for callers that assemble their own module list. Loading it
 * both here and through defaultModule() registers the same definitions twice.
 */
public val defaultModule: Module
	get() = module

private fun createTradeAvailableBannerUseCase(scope: Scope, params: ParametersHolder): GPTradeAvailableBannerUseCaseImpl {
	return GPTradeAvailableBannerUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun defineModule(koinModule: Module) {
	// Order in this block does not control construction order. Koin resolves each dependency when
	// an instance is first requested, so a definition may rely on one declared below it. A
	// dependency cycle among these singles fails only at resolution time, not when the module is
	// loaded.
	koinModule.apply {
		// Each single is built lazily on first resolution and then reused for the life of the Koin
		// container. The bind makes it resolvable by its interface as well as by its concrete
		// class, which is how the scope.get() calls in the create functions find their
		// dependencies.
		single { createGrandPoolApi(this, it) } bind GPGrandPoolApi::class
		single { createDateProvider(this, it) } bind DateProvider::class
		single { createActivityStateRepository(this, it) } bind GPActivityStateRepository::class
		single { createConfigurationRepository(this, it) } bind GPConfigurationRepository::class
		single { createDraftRepository(this, it) } bind GPDraftRepository::class
		single { createActivityStateUseCase(this, it) } bind GPActivityStateUseCase::class
		single { createAdConfigurationUseCase(this, it) } bind GPAdConfigurationUseCase::class
		single { createAdInsertionUseCase(this, it) } bind GPAdInsertionUseCase::class
		single { createCategorySponsorUseCase(this, it) } bind GPCategorySponsorUseCase::class
		single { createConfigurationUseCase(this, it) } bind GPConfigurationUseCase::class
		single { createCreateGroupUseCase(this, it) } bind GPCreateGroupUseCase::class
		single { createCreatePoolerUseCase(this, it) } bind GPCreatePoolerUseCase::class
		single { createCurrentPeriodUseCase(this, it) } bind GPCurrentPeriodUseCase::class
		single { createDeleteGroupUseCase(this, it) } bind GPDeleteGroupUseCase::class
		single { createDraftMethodUseCase(this, it) } bind GPDraftMethodUseCase::class
		single { createDraftUseCase(this, it) } bind GPDraftUseCase::class
		single { createEmailNotificationPreferenceUseCase(this, it) } bind GPEmailNotificationPreferenceUseCase::class
		single { createExpertUseCase(this, it) } bind GPExpertUseCase::class
		single { createFixedAdPlacementUseCase(this, it) } bind GPFixedAdPlacementUseCase::class
		single { createGroupDataUseCase(this, it) } bind GPGroupDataUseCase::class
		single { createGroupInvitationResponseUseCase(this, it) } bind GPGroupInvitationResponseUseCase::class
		single { createGroupInvitationsUseCase(this, it) } bind GPGroupInvitationsUseCase::class
		single { createGroupPoolersUseCase(this, it) } bind GPGroupPoolersUseCase::class
		single { createGroupsSearchUseCase(this, it) } bind GPGroupsSearchUseCase::class
		single { createHomeGroupsUseCase(this, it) } bind GPHomeGroupsUseCase::class
		single { createHomeTabUseCase(this, it) } bind GPHomeTabUseCase::class
		single { createImageUseCase(this, it) } bind GPImageUseCase::class
		single { createInjuriesUseCase(this, it) } bind GPInjuriesUseCase::class
		single { createInviteToJoinGroupUseCase(this, it) } bind GPInviteToJoinGroupUseCase::class
		single { createLeaveGroupUseCase(this, it) } bind GPLeaveGroupUseCase::class
		single { createMoreSectionUseCase(this, it) } bind GPMoreSectionUseCase::class
		single { createNotificationItemUseCase(this, it) } bind GPNotificationItemUseCase::class
		single { createPersonUseCase(this, it) } bind GPPersonUseCase::class
		single { createPoolHubUseCase(this, it) } bind GPPoolHubUseCase::class
		single { createPoolerAggregatorUseCase(this, it) } bind GPPoolerAggregatorUseCase::class
		single { createPoolerInjuriesUseCase(this, it) } bind GPPoolerInjuriesUseCase::class
		single { createPoolerPerformerUseCase(this, it) } bind GPPoolerPerformerUseCase::class
		single { createPoolerRosterUseCase(this, it) } bind GPPoolerRosterUseCase::class
		single { createPoolersSearchUseCase(this, it) } bind GPPoolersSearchUseCase::class
		single { createPrizesUseCase(this, it) } bind GPPrizesUseCase::class
		single { createPromotionsUseCase(this, it) } bind GPPromotionsUseCase::class
		single { createRemovePoolerFromGroupUseCase(this, it) } bind GPRemovePoolerFromGroupUseCase::class
		single { createRequestToJoinGroupUseCase(this, it) } bind GPRequestToJoinGroupUseCase::class
		single { createRootUseCase(this, it) } bind GPRootUseCase::class
		single { createRosterTradeUseCase(this, it) } bind GPRosterTradeUseCase::class
		single { createRulesInfoUseCase(this, it) } bind GPRulesInfoUseCase::class
		single { createSplashScreenUseCase(this, it) } bind GPSplashScreenUseCase::class
		single { createStandingsExpertsUseCase(this, it) } bind GPStandingsExpertsUseCase::class
		single { createStandingsGlobalUseCase(this, it) } bind GPStandingsGlobalUseCase::class
		single { createStandingsGroupsUseCase(this, it) } bind GPStandingsGroupsUseCase::class
		single { createSubmitTradeUseCase(this, it) } bind GPSubmitTradeUseCase::class
		single { createTokenPoolerUseCase(this, it) } bind GPTokenPoolerUseCase::class
		single { createTokenUseCase(this, it) } bind GPTokenUseCase::class
		single { createTradeAvailabilityUseCase(this, it) } bind GPTradeAvailabilityUseCase::class
		single { createTradeAvailableBannerUseCase(this, it) } bind GPTradeAvailableBannerUseCase::class
		single { createTradeUseCase(this, it) } bind GPTradeUseCase::class
		single { createWelcomeScreenUseCase(this, it) } bind GPWelcomeScreenUseCase::class
		single { createAdViewModelFactory(this, it) } bind GPAdViewModelFactory::class
		// This is the only factory definition: every request builds a new formatter from the
		// parameters passed with that request. A single would keep the first format and locale for
		// every later caller, so this must stay a factory.
		factory { createDateFormatter(this, it) } bind GPDateFormatter::class
	}
}

private fun createTradeUseCase(scope: Scope, params: ParametersHolder): GPTradeUseCaseImpl {
	return GPTradeUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

/**
 * The API client is a single, so every use case and repository that depends on it shares one
 * instance.
 */
private fun createGrandPoolApi(scope: Scope, params: ParametersHolder): GPGrandPoolApiImpl {
	return GPGrandPoolApiImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createWelcomeScreenUseCase(scope: Scope, params: ParametersHolder): GPWelcomeScreenUseCaseImpl {
	return GPWelcomeScreenUseCaseImpl(
		scope.get()
	)
}

/**
 * This takes no dependencies, so resolving it can never fail because of a missing definition.
 */
private fun createDateProvider(scope: Scope, params: ParametersHolder): DateProviderImpl {
	return DateProviderImpl()
}

/**
 * This is registered as a single, so the same factory object is handed to every caller. Its two
 * dependencies are resolved only once, when it is first created.
 */
private fun createAdViewModelFactory(scope: Scope, params: ParametersHolder): GPAdViewModelFactoryImpl {
	return GPAdViewModelFactoryImpl(
		scope.get(),
		scope.get()
	)
}

private fun createCreateGroupUseCase(scope: Scope, params: ParametersHolder): GPCreateGroupUseCaseImpl {
	return GPCreateGroupUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

// Both values must be supplied as definition parameters when the formatter is requested.
private fun createDateFormatter(scope: Scope, params: ParametersHolder): GPDateFormatterImpl {
	// Koin hands definition parameters in as a ParametersHolder; getOrNull looks one up by type,
	// not by position, so the caller may pass the format and the locale identifier in either
	// order. A missing value becomes a DefinitionParameterException naming the full type, instead
	// of a null reaching the constructor.
	val format: GPLocalizedDateTimeFormat = params.getOrNull<GPLocalizedDateTimeFormat>(GPLocalizedDateTimeFormat::class)
		?: throw DefinitionParameterException("No value found for type '" + GPLocalizedDateTimeFormat::class.getFullName() + "'")
	// The locale identifier is fetched the same way as the format, and both are required. Because
	// lookup is by type, passing two values of the same type would not fill both slots.
	val identifier: GPLocaleIdentifier = params.getOrNull<GPLocaleIdentifier>(GPLocaleIdentifier::class)
		?: throw DefinitionParameterException("No value found for type '" + GPLocaleIdentifier::class.getFullName() + "'")
	return GPDateFormatterImpl(format, identifier)
}

private fun createCreatePoolerUseCase(scope: Scope, params: ParametersHolder): GPCreatePoolerUseCaseImpl {
	return GPCreatePoolerUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createAdConfigurationUseCase(scope: Scope, params: ParametersHolder): GPAdConfigurationUseCaseImpl {
	return GPAdConfigurationUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createCurrentPeriodUseCase(scope: Scope, params: ParametersHolder): GPCurrentPeriodUseCaseImpl {
	return GPCurrentPeriodUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createAdInsertionUseCase(scope: Scope, params: ParametersHolder): GPAdInsertionUseCaseImpl {
	return GPAdInsertionUseCaseImpl(
		scope.get()
	)
}

private fun createDeleteGroupUseCase(scope: Scope, params: ParametersHolder): GPDeleteGroupUseCaseImpl {
	return GPDeleteGroupUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createCategorySponsorUseCase(scope: Scope, params: ParametersHolder): GPCategorySponsorUseCaseImpl {
	return GPCategorySponsorUseCaseImpl(
		scope.get()
	)
}

private fun createDraftMethodUseCase(scope: Scope, params: ParametersHolder): GPDraftMethodUseCaseImpl {
	return GPDraftMethodUseCaseImpl(
		scope.get()
	)
}

private fun createConfigurationUseCase(scope: Scope, params: ParametersHolder): GPConfigurationUseCaseImpl {
	return GPConfigurationUseCaseImpl(
		scope.get()
	)
}

/**
 * Five dependencies are resolved here, so the first request for this use case will also build any
 * of them that have not been created yet.
 */
private fun createDraftUseCase(scope: Scope, params: ParametersHolder): GPDraftUseCaseImpl {
	return GPDraftUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}

private fun createEmailNotificationPreferenceUseCase(scope: Scope, params: ParametersHolder): GPEmailNotificationPreferenceUseCaseImpl {
	return GPEmailNotificationPreferenceUseCaseImpl(
		scope.get()
	)
}

private fun createExpertUseCase(scope: Scope, params: ParametersHolder): GPExpertUseCaseImpl {
	return GPExpertUseCaseImpl(
		scope.get()
	)
}

private fun createFixedAdPlacementUseCase(scope: Scope, params: ParametersHolder): GPFixedAdPlacementUseCaseImpl {
	return GPFixedAdPlacementUseCaseImpl(
		scope.get()
	)
}

private fun createGroupDataUseCase(scope: Scope, params: ParametersHolder): GPGroupDataUseCaseImpl {
	return GPGroupDataUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}

/**
 * This takes no dependencies. As a single, it is one shared instance, so any state it holds is
 * seen by every consumer.
 */
private fun createActivityStateRepository(scope: Scope, params: ParametersHolder): GPActivityStateRepositoryImpl {
	return GPActivityStateRepositoryImpl()
}

private fun createGroupInvitationResponseUseCase(scope: Scope, params: ParametersHolder): GPGroupInvitationResponseUseCaseImpl {
	return GPGroupInvitationResponseUseCaseImpl(
		scope.get()
	)
}

private fun createGroupInvitationsUseCase(scope: Scope, params: ParametersHolder): GPGroupInvitationsUseCaseImpl {
	return GPGroupInvitationsUseCaseImpl(
		scope.get(),
		scope.get()
	)
}

private fun createGroupPoolersUseCase(scope: Scope, params: ParametersHolder): GPGroupPoolersUseCaseImpl {
	return GPGroupPoolersUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get()
	)
}

/**
 * Five dependencies are resolved here. A missing binding for any one of them surfaces only when
 * this use case is first requested, not at startup.
 */
private fun createGroupsSearchUseCase(scope: Scope, params: ParametersHolder): GPGroupsSearchUseCaseImpl {
	return GPGroupsSearchUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}
