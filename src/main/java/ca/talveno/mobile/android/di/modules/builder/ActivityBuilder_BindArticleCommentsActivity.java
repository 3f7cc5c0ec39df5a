package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.comments.ArticleCommentsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects ArticleCommentsActivity; fragments it hosts resolve
 * through FragmentBuilder in this subcomponent.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindArticleCommentsActivity.ArticleCommentsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindArticleCommentsActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class
      }
  )
  public interface ArticleCommentsActivitySubcomponent extends AndroidInjector<ArticleCommentsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArticleCommentsActivity> {
    }
  }
}
