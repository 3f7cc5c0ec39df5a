package ca.talveno.mobile.android.di.modules

import android.content.Context

import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.utility.PreferenceHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module binding the application as the graph's Context.
 */
@Module
class ApplicationModule {
  @Provides
  fun providesContext(app: App): Context = app

  /**
   * Scoped to this component, so getInstance runs once and every consumer of PreferenceHelper gets
   * that one instance.
   */
  @Singleton
  @Provides
  fun providesPreferenceHelper(context: Context): PreferenceHelper = PreferenceHelper.getInstance(context)
}
