package ca.talveno.mobile.android.data.article.repository;

import ca.talveno.mobile.android.data.api.article.ArticleService;

import com.evtara.media.sdk.model.configuration.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new repository from its two providers on each get().
 */
public final class RemoteArticleRepository_Factory implements Factory<RemoteArticleRepository> {
  private final Provider<ArticleService> mArticleServiceProvider;

  private final Provider<Configuration> appConfigurationProvider;

  public RemoteArticleRepository_Factory(Provider<ArticleService> mArticleServiceProvider,
      Provider<Configuration> appConfigurationProvider) {
    this.mArticleServiceProvider = mArticleServiceProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public RemoteArticleRepository get() {
    // Both providers are asked for a value on every call, so scoping is left to them.
    return newInstance(mArticleServiceProvider.get(), appConfigurationProvider.get());
  }

  public static RemoteArticleRepository_Factory create(
      Provider<ArticleService> mArticleServiceProvider,
      Provider<Configuration> appConfigurationProvider) {
    return new RemoteArticleRepository_Factory(mArticleServiceProvider, appConfigurationProvider);
  }

  public static RemoteArticleRepository newInstance(ArticleService mArticleService,
      Configuration appConfiguration) {
    return new RemoteArticleRepository(mArticleService, appConfiguration);
  }
}
