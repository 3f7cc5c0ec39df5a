package ca.talveno.mobile.android.di.modules

import android.content.Context

import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders
import ca.talveno.mobile.android.analytics.AndroidWelredorAnalyticsProvider
import ca.talveno.mobile.android.common.App

import com.evtara.media.sdk.environment.SportsEnvironment
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.repository.NestedCollectionRepository
import com.evtara.media.sdk.repository.NewsFeedRepository
import com.evtara.media.sdk.usecase.GetCommentsCountUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module providing TSN repositories and use cases.
 */
@Module
class TsnModule {
  /**
   * There is one instance per application component. It is built with whatever Context the graph
   * binds.
   */
  @Singleton
  @Provides
  fun providesAndroidAnalyticsProviders(context: Context): AndroidAnalyticsProviders {
    return AndroidAnalyticsProviders(context)
  }

  @Provides
  fun providesAnalyticsUseCase(serviceLocator: ServiceLocator): AnalyticsUseCase {
    return serviceLocator.analyticsUseCase
  }

  @Provides
  fun providesWelredorAnalyticsProvider(
    serviceLocator: ServiceLocator
  ): AndroidWelredorAnalyticsProvider {
    // This is a cast, not a conversion. It throws ClassCastException if the service locator holds
    // any other provider type.
    return serviceLocator.welredorAnalyticsProvider as AndroidWelredorAnalyticsProvider
  }

  @Provides
  fun currentEnvironment(environmentRepository: EnvironmentRepository): SportsEnvironment {
    // This is unscoped, so each injection reads the environment that is current at that moment. A
    // later environment change is seen by new injections only.
    return environmentRepository.currentEnvironment
  }

  @Provides
  fun provideConfigurationRepository(serviceLocator: ServiceLocator): ConfigurationRepository {
    return serviceLocator.configurationRepository
  }

  /**
   * The repository is cached for the component's lifetime, so the environment lookups above always
   * go through the same instance.
   */
  @Singleton
  @Provides
  fun provideEnvironmentRepository(serviceLocator: ServiceLocator): EnvironmentRepository {
    return serviceLocator.environmentRepository
  }

  @Provides
  fun provideGetCommentsCountUseCase(serviceLocator: ServiceLocator): GetCommentsCountUseCase {
    return serviceLocator.getCommentsCountUseCase
  }

  @Provides
  fun provideNestedContentRepository(serviceLocator: ServiceLocator): NestedCollectionRepository {
    return serviceLocator.nestedCollectionRepository
  }

  @Provides
  fun provideNewsFeedRepository(serviceLocator: ServiceLocator): NewsFeedRepository {
    return serviceLocator.newsFeedRepository
  }

  @Provides
  fun providePlaybackAuthenticationUseCase(serviceLocator: ServiceLocator): PlaybackAuthenticationUseCase {
    return serviceLocator.playbackAuthenticationUseCase
  }

  /**
   * This requires the bound Context to be the App itself. Any other Context makes the cast throw.
   * Every repository and use case here comes from this single locator.
   */
  @Singleton
  @Provides
  fun provideServiceLocator(context: Context): ServiceLocator {
    return (context as App).serviceLocator
  }

  @Provides
  fun provideUserPreferenceUseCase(serviceLocator: ServiceLocator): UserPreferencesUseCase {
    return serviceLocator.userPreferencesUseCase
  }
}
