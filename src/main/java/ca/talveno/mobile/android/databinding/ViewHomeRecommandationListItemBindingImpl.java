package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 1 is the included category header, 2 is the lifecycle owner wrapper, 4 is the view
 * model, 8 marks a full rebind that also applies the one-time constant settings.
 */
public class ViewHomeRecommandationListItemBindingImpl extends ViewHomeRecommandationListItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout contentLayout;

    @NonNull
    private final ConstraintLayout innerLayout;

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final ViewHomeArticleVerticalShowcasedVideoStatusBinding videoStatus;

    /**
     * Starts with every bit set so the first pass binds everything even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static  {
        // 13 slots: indices 0 to 9 are tagged views, 10 and 11 the two includes, 12 the id-only
        // gradient view.
        IncludedLayouts iLocal = sIncludes = new IncludedLayouts(13);
        iLocal.setIncludes(2, new String[] {"view_home_feed_league_header"}, new int[] {10}, new int[] {R.layout.view_home_feed_league_header});
        iLocal.setIncludes(3, new String[] {"view_home_article_vertical_showcased_video_status"}, new int[] {11}, new int[] {R.layout.view_home_article_vertical_showcased_video_status});
        SparseIntArray sLocal = sViewsWithIds = new SparseIntArray();
        // The gradient has only an id, not a binding tag, so it is found through this map.
        sLocal.put(R.id.bottom_gradient, 12);
    }

    public ViewHomeRecommandationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewHomeRecommandationListItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 is the local field count, the single observed field being the category include
        // watched in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[12]
            , (ViewHomeFeedLeagueHeaderBinding) bindings[10]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.articleAuthorBlock.setTag(null);
        this.articleAuthorImage.setTag(null);
        this.articleAuthorName.setTag(null);
        // Registering the includes lets their pending work count toward this binding and lets them
        // rebind with it.
        setContainedBinding(this.category);
        this.categoryContainer.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.innerLayout = (ConstraintLayout) bindings[3];
        this.innerLayout.setTag(null);
        this.videoStatus = (ViewHomeArticleVerticalShowcasedVideoStatusBinding) bindings[11];
        setContainedBinding(this.videoStatus);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is set, but every mask checked in executeBindings includes 8, so all
                // blocks run.
                mDirtyFlags = 8L;
        }
        category.invalidateAll();
        videoStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (category.hasPendingBindings()) {
            return true;
        }
        if (videoStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 and 30 are the generated ids of the two variables; any other id returns false so a
        // caller can tell it was not accepted.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((HomeFeedArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        // Setters only schedule work; views change in executeBindings, not here.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeFeedArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Includes do not inherit the owner on their own, so it is pushed down explicitly.
        category.setLifecycleOwner(lifecycleOwner);
        videoStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((ViewHomeFeedLeagueHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(ViewHomeFeedLeagueHeaderBinding Category, int fieldId) {
        // Only a whole-object change of the include (field 0) sets the dirty bit; other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock so a setter running concurrently marks
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAuthorName = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelAuthorImage = null;
        com.evtara.media.sdk.viewmodel.components.RatioImageViewModel viewModelImage = null;
        com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel viewModelDescription = null;
        com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel viewModelTitle = null;
        com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel viewModelAuthor = null;
        com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel viewModelLeagueCategory = null;

        // Mask 0xe covers wrapper, view model and full rebind, since every binder below takes the
        // wrapper too.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }


                // With a null view model the author stays null and so do its image and name.
                if (viewModelAuthor != null) {
                    // read viewModel.author.image
                    viewModelAuthorImage = viewModelAuthor.getImage();
                    // read viewModel.author.name
                    viewModelAuthorName = viewModelAuthor.getName();
                }
            // The league category depends only on the view model, so a wrapper-only change skips
            // reading it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leagueCategory
                        viewModelLeagueCategory = viewModel.getLeagueCategory();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.articleAuthorBlock, viewModelAuthor, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.articleAuthorImage, viewModelAuthorImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.articleAuthorName, viewModelAuthorName, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.description, viewModelDescription, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.image, viewModelImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.innerLayout, viewModel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Fixed corner radii in dp, applied only on a full rebind because they never change.
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.articleAuthorImage, (float) 5.0f);
            // Value 2 matches View.IMPORTANT_FOR_ACCESSIBILITY_NO, hiding the header from
            // accessibility services.
            this.category.setImportantForAccessibilityValue(2);
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.contentLayout, (float) 8.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.category.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.videoStatus.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.category.setViewModel(viewModelLeagueCategory);
            // The status include gets the whole article view model, not a sub-model.
            this.videoStatus.setViewModel(viewModel);
        }
        // Includes are run after their variables are set so they see the values from this pass.
        executeBindingsOn(category);
        executeBindingsOn(videoStatus);
    }
}
