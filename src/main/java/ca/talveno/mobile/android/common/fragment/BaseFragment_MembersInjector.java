package ca.talveno.mobile.android.common.fragment;

import ca.talveno.mobile.android.common.App;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets BaseFragment's injected fields, including the App instance itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<App> appProvider;

    private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

    private final Provider<ServiceLocator> serviceLocatorProvider;

    public BaseFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<App> appProvider,
            Provider<AnalyticsUseCase> analyticsUseCaseProvider,
            Provider<ServiceLocator> serviceLocatorProvider
    ) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.appProvider = appProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    public static MembersInjector<BaseFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<App> appProvider,
            Provider<AnalyticsUseCase> analyticsUseCaseProvider,
            Provider<ServiceLocator> serviceLocatorProvider) {
        return new BaseFragment_MembersInjector(androidInjectorProvider, appProvider, analyticsUseCaseProvider, serviceLocatorProvider);
    }

    /**
     * The DaggerAppCompatDialogFragment field is set first, then BaseFragment's own fields in
     * declaration order.
     */
    @Override
    public void injectMembers(BaseFragment instance) {
        // androidInjector belongs to DaggerAppCompatDialogFragment, so that class's generated
        // setter is used.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectApp(instance, appProvider.get());
        injectAnalyticsUseCase(instance, analyticsUseCaseProvider.get());
        injectServiceLocator(instance, serviceLocatorProvider.get());
    }

    /**
     * Stores the App as given; this setter does not check for null.
     */
    @InjectedFieldSignature("ca.talveno.mobile.android.common.fragment.BaseFragment.app")
    public static void injectApp(BaseFragment instance, App app) {
        instance.app = app;
    }

    @InjectedFieldSignature("ca.talveno.mobile.android.common.fragment.BaseFragment.analyticsUseCase")
    public static void injectAnalyticsUseCase(BaseFragment instance, AnalyticsUseCase analyticsUseCase) {
        instance.analyticsUseCase = analyticsUseCase;
    }

    @InjectedFieldSignature("ca.talveno.mobile.android.common.fragment.BaseFragment.serviceLocator")
    public static void injectServiceLocator(BaseFragment instance, ServiceLocator serviceLocator) {
        instance.serviceLocator = serviceLocator;
    }

}
