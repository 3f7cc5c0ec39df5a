package ca.talveno.mobile.android.di.modules.builder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ca.talveno.mobile.android.audio.radio.RadioViewModel
import ca.talveno.mobile.android.common.ViewModelFactory
import ca.talveno.mobile.android.di.ViewModelKey
import ca.talveno.mobile.android.startup.viewmodel.StartupViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Maps each view model class to its provider so ViewModelFactory can build view models with
 * injected constructors.
 */
@Module
abstract class ViewModelBuilder {
    /**
     * Any ViewModelProvider.Factory request receives ViewModelFactory; a second Factory binding
     * would be a duplicate-binding error.
     */
    @Binds
    protected abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * The ViewModelKey class must match the bound type, or the factory looks up the wrong entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StartupViewModel::class)
    protected abstract fun postStartupViewModel(viewModel: StartupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RadioViewModel::class)
    protected abstract fun postRadioViewModel(viewModel: RadioViewModel): ViewModel
}
