package ca.talveno.mobile.android.common;

import android.app.Activity;

import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the injected fields of App, one Provider per field; each Provider is read only when
 * injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<AndroidAnalyticsProviders> analyticsProvidersProvider;

    public App_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<AndroidAnalyticsProviders> analyticsProvidersProvider
    ) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.analyticsProvidersProvider = analyticsProvidersProvider;
    }

    /**
     * Static factory used in place of the constructor; the three providers are stored as passed.
     */
    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<AndroidAnalyticsProviders> analyticsProvidersProvider) {
        return new App_MembersInjector(androidInjectorProvider, activityInjectorProvider, analyticsProvidersProvider);
    }

    /**
     * The DaggerApplication base field is set first, then App's own fields, so a subclass field is
     * never set before its parent's.
     */
    @Override
    public void injectMembers(App instance) {
        // This call goes through the base class injector because androidInjector is declared on
        // DaggerApplication, not App.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // The Activity-typed injector is a separate binding from the Object-typed one on line 45.
        injectMDispatchingAndroidInjector(instance, activityInjectorProvider.get());
        injectAndroidAnalyticsProviders(instance, analyticsProvidersProvider.get());
    }

    /**
     * Public and static so the other generated code can set this field without building an
     * injector.
     */
    @InjectedFieldSignature("ca.talveno.mobile.android.common.App.mDispatchingAndroidInjector")
    public static void injectMDispatchingAndroidInjector(
            App instance, DispatchingAndroidInjector<Activity> mDispatchingAndroidInjector) {
        instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
    }

    @InjectedFieldSignature("ca.talveno.mobile.android.common.App.androidAnalyticsProviders")
    public static void injectAndroidAnalyticsProviders(App instance, AndroidAnalyticsProviders androidAnalyticsProviders) {
        instance.androidAnalyticsProviders = androidAnalyticsProviders;
    }

}
