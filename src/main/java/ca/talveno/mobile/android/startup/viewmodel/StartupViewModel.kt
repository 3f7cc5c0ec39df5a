package ca.talveno.mobile.android.startup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.domain.common.Response
import ca.talveno.mobile.android.domain.config.interactor.ConfigurationUseCaseImpl
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.usecase.WidgetConfigurationUseCase
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.dralanor.trikot.datasources.DataState
import javax.inject.Inject
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class StartupViewModel @Inject constructor(private val configurationUseCase: ConfigurationUseCaseImpl) : ViewModel(),
    KoinComponent {

  companion object

  private var configuration: Configuration? = null
  private var lastFetchTime: Long = 0L

  @Inject
  internal lateinit var app: App

  @Inject
  internal lateinit var serviceLocator: ServiceLocator

  val config: MutableLiveData<Response<Configuration>> by
      lazy { createConfigLiveData() }

  private fun createConfigLiveData() = MutableLiveData<Response<Configuration>>()

  // The cached configuration is considered stale after one hour
  private fun isConfigExpired() = (System.currentTimeMillis() - lastFetchTime) > 60 * 60 * 1000

  fun fetchConfiguration(wasRestored: Boolean) {
    // When restored within the hour, the cached configuration is re-posted and no fetch starts.
    // lastFetchTime only moves off 0 together with a cached value, so an empty cache always counts
    // as expired.
    if (wasRestored && !isConfigExpired()) {
      configuration?.let {
        config.postValue(Response.success(it))
      }
      return
    }
    // Loading is posted before the fetch starts, which is why Pending states below post nothing.
    config.postValue(Response.loading())

    configurationUseCase
        .configuration
        .cancellable()
        .flowOn(SportsDispatchers.IO)
        .onEach {
          when (it) {
            is DataState.Data -> {
              val configuration = it.value
              this.configuration = configuration
              app.setSections(configuration.navigation.menu.getAllSections())
              configuration.events?.forEach { event ->
                app.addPages(event.name, event.pages)
              }
              for (analyticsProvider in serviceLocator.analyticsProviders) {
                analyticsProvider.initialize(configuration)
              }
              app.setAppConfiguration(configuration)
              serviceLocator.configurationUseCase.setConfiguration(configuration)
              val widgetConfiguration = get<WidgetConfigurationUseCase>().generateWidgetConfiguration()
              GlobalContext.get().get<NWConfigurationRepository>().setConfiguration(widgetConfiguration)
              serviceLocator.analyticsService.initialize()
              // The timestamp is set only after every consumer is initialised. A throw earlier in
              // this block leaves the cache counted as expired.
              lastFetchTime = System.currentTimeMillis()
              // Success is posted last, so observers see sections, analytics and widget
              // configuration already set.
              config.postValue(Response.success(configuration))
            }
            is DataState.Error -> {
              // The previous configuration and lastFetchTime stay as they were on error.
              config.postValue(Response.error(it.error))
            }
            is DataState.Pending -> {}
          }
        }
        .launchIn(viewModelScope)
  }
}
