package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.comments.CommentsLoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects CommentsLoginActivity; its fragments get bindings from
 * FragmentBuilder within this subcomponent.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindCommentsLoginActivity.CommentsLoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCommentsLoginActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface CommentsLoginActivitySubcomponent extends AndroidInjector<CommentsLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentsLoginActivity> {
    }
  }
}
