package ca.talveno.mobile.android.common.activity;

import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders;
import ca.talveno.mobile.android.common.ViewModelFactory;

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets BaseActivity's injected fields; BaseComposeActivity_MembersInjector reuses its static
 * setters for the inherited fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

    private final Provider<AndroidAnalyticsProviders> analyticsProvidersProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BaseActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsUseCase> analyticsUseCaseProvider,
            Provider<AndroidAnalyticsProviders> analyticsProvidersProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider
    ) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.analyticsProvidersProvider = analyticsProvidersProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsUseCase> analyticsUseCaseProvider,
            Provider<AndroidAnalyticsProviders> analyticsProvidersProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new BaseActivity_MembersInjector(androidInjectorProvider, analyticsUseCaseProvider, analyticsProvidersProvider, viewModelFactoryProvider);
    }

    /**
     * Order matters: the DaggerAppCompatActivity field comes first, then BaseActivity's three
     * fields in declaration order.
     */
    @Override
    public void injectMembers(BaseActivity instance) {
        // androidInjector is declared on DaggerAppCompatActivity, so its own generated setter is
        // used.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Each get() is called once per injection; whether it returns a fresh instance depends on
        // the binding's scope.
        injectAnalyticsUseCase(instance, analyticsUseCaseProvider.get());
        injectAnalyticsProviders(instance, analyticsProvidersProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so subclass injectors can set this inherited field on their own instances.
     */
    @InjectedFieldSignature("ca.talveno.mobile.android.common.activity.BaseActivity.analyticsUseCase")
    public static void injectAnalyticsUseCase(BaseActivity instance, AnalyticsUseCase analyticsUseCase) {
        instance.analyticsUseCase = analyticsUseCase;
    }

    @InjectedFieldSignature("ca.talveno.mobile.android.common.activity.BaseActivity.analyticsProviders")
    public static void injectAnalyticsProviders(BaseActivity instance, AndroidAnalyticsProviders analyticsProviders) {
        instance.analyticsProviders = analyticsProviders;
    }

    @InjectedFieldSignature("ca.talveno.mobile.android.common.activity.BaseActivity.viewModelFactory")
    public static void injectViewModelFactory(BaseActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
