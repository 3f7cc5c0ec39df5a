package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.favourites.FavouriteSportsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects FavouriteSportsActivity; fragments hosted there resolve
 * through FragmentBuilder in this scope.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindFavouriteSportsActivity.FavouriteSportsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFavouriteSportsActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface FavouriteSportsActivitySubcomponent extends AndroidInjector<FavouriteSportsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavouriteSportsActivity> {
    }
  }
}
