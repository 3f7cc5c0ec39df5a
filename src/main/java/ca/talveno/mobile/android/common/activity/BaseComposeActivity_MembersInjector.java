package ca.talveno.mobile.android.common.activity;

import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders;
import ca.talveno.mobile.android.common.ViewModelFactory;

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController;
import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase;
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate;
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets fields of the generic BaseComposeActivity; type parameters mirror the activity's so any
 * VMC, VM, N pairing is accepted.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseComposeActivity_MembersInjector<VMC extends BaseDeclarativeViewModelController<VM, N>, VM extends VMDViewModel, N extends VMDNavigationDelegate> implements MembersInjector<BaseComposeActivity<VMC, VM, N>> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

    private final Provider<AndroidAnalyticsProviders> analyticsProvidersProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<ServiceLocator> serviceLocatorProvider;

    public BaseComposeActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsUseCase> analyticsUseCaseProvider,
            Provider<AndroidAnalyticsProviders> analyticsProvidersProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<ServiceLocator> serviceLocatorProvider
    ) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        this.analyticsProvidersProvider = analyticsProvidersProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    /**
     * Generic factory; the type arguments are inferred from the caller and are not checked at
     * runtime.
     */
    public static <VMC extends BaseDeclarativeViewModelController<VM, N>, VM extends VMDViewModel, N extends VMDNavigationDelegate> MembersInjector<BaseComposeActivity<VMC, VM, N>> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsUseCase> analyticsUseCaseProvider,
            Provider<AndroidAnalyticsProviders> analyticsProvidersProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<ServiceLocator> serviceLocatorProvider) {
        return new BaseComposeActivity_MembersInjector<VMC, VM, N>(androidInjectorProvider, analyticsUseCaseProvider, analyticsProvidersProvider, viewModelFactoryProvider, serviceLocatorProvider);
    }

    /**
     * Sets inherited fields first, walking up from DaggerAppCompatActivity through BaseActivity,
     * and only then serviceLocator.
     */
    @Override
    public void injectMembers(BaseComposeActivity<VMC, VM, N> instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Inherited BaseActivity fields are set through BaseActivity_MembersInjector's static
        // setters rather than duplicated here.
        BaseActivity_MembersInjector.injectAnalyticsUseCase(instance, analyticsUseCaseProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsProviders(instance, analyticsProvidersProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // serviceLocator is the only field declared by BaseComposeActivity itself.
        injectServiceLocator(instance, serviceLocatorProvider.get());
    }

    /**
     * Generic static setter so it accepts a BaseComposeActivity with any type arguments.
     */
    @InjectedFieldSignature("ca.talveno.mobile.android.common.activity.BaseComposeActivity.serviceLocator")
    public static <VMC extends BaseDeclarativeViewModelController<VM, N>, VM extends VMDViewModel, N extends VMDNavigationDelegate> void injectServiceLocator(BaseComposeActivity<VMC, VM, N> instance, ServiceLocator serviceLocator) {
        instance.serviceLocator = serviceLocator;
    }

}
