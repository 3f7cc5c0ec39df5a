package ca.talveno.mobile.android.di.components

import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.utility.PreferenceHelper
import ca.talveno.mobile.android.di.modules.ApplicationModule
import ca.talveno.mobile.android.di.modules.TsnModule
import ca.talveno.mobile.android.di.modules.builder.ActivityBuilder
import ca.talveno.mobile.android.di.modules.builder.ViewModelBuilder

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,
    ApplicationModule::class,
    TsnModule::class,
    ActivityBuilder::class,
    ViewModelBuilder::class])
interface ApplicationComponent : AndroidInjector<App> {

    /**
     * This is exposed for code that reads it straight from the component rather than being
     * injected.
     */
    val preferenceHelper: PreferenceHelper

    /**
     * The App must be bound here, and a TsnModule instance must be supplied because the module has
     * no default instance.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(app: App): ApplicationComponent.Builder
        fun tsnModule(tsnModule: TsnModule): ApplicationComponent.Builder

        fun build(): ApplicationComponent
    }
}
