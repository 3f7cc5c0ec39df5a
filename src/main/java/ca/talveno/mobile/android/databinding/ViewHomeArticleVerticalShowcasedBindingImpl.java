package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

public class ViewHomeArticleVerticalShowcasedBindingImpl extends ViewHomeArticleVerticalShowcasedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 12 match the 13 passed to mapBindings; the two included layouts sit at 9 and
        // 10, and id-only views at 11 and 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The included layouts hang off root view 0; their binding objects land in bindings[9] and
        // bindings[10], which the private constructor casts to the child binding types.
        sIncludes.setIncludes(0,
            new String[] {"view_home_article_vertical_showcased_tag_layout", "view_home_article_vertical_showcased_video_status"},
            new int[] {9, 10},
            new int[] {R.layout.view_home_article_vertical_showcased_tag_layout,
                R.layout.view_home_article_vertical_showcased_video_status});
        // Views with an id but no binding expression are found by id and stored at the given slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image, 11);
        sViewsWithIds.put(R.id.top_image_barrier, 12);
    }
    // views
    private
    @NonNull
    ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedVideoStatusBinding videoStatusBinding;
    private
    @NonNull
    ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedTagLayoutBinding tagLayoutBinding;
    // General
    private long dirtyFlags = -1L;

    /**
     * Builds the binding for an already-inflated root, mapping every tagged view into a 13-slot
     * array before the private constructor reads it.
     */
    public ViewHomeArticleVerticalShowcasedBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewHomeArticleVerticalShowcasedBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Argument order must follow the base constructor's parameters; each index has to match
        // the slot that mapBindings filled for that view.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
            (android.widget.ImageView) bindings[7],
            (android.widget.TextView) bindings[8],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (android.view.View) bindings[1],
            (android.widget.TextView) bindings[5],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.widget.Space) bindings[11],
            (androidx.constraintlayout.widget.Barrier) bindings[12]
        );
        // Clearing the binding tags on mapped views lets them carry ordinary view tags afterwards.
        this.articleAuthorBlock.setTag(null);
        this.articleAuthorImage.setTag(null);
        this.articleAuthorName.setTag(null);
        this.articleContainer.setTag(null);
        this.black.setTag(null);
        this.description.setTag(null);
        this.gradientBottom.setTag(null);
        this.image.setTag(null);
        // Registering each child binding ties it to this binding, so it rebinds together with its
        // parent.
        this.tagLayoutBinding = (ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedTagLayoutBinding) bindings[9];
        setContainedBinding(this.tagLayoutBinding);
        this.videoStatusBinding = (ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedVideoStatusBinding) bindings[10];
        setContainedBinding(this.videoStatusBinding);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, including the
        // constant corner radii.
        invalidateAll();
    }

    /**
     * Bit 0x4 stands for "everything", bit 0x1 for lifecycleOwnerWrapper and bit 0x2 for
     * viewModel; children are invalidated too so the whole tree redraws.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        tagLayoutBinding.invalidateAll();
        videoStatusBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or either included child has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tagLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (videoStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 17 and 30 come from the generated BR table for lifecycleOwnerWrapper and viewModel; any
     * other id returns false so the caller knows it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The lifecycle owner is forwarded so the included layouts observe with the same owner as the
     * parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagLayoutBinding.setLifecycleOwner(lifecycleOwner);
        videoStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        // The flag update is synchronized because executeBindings reads and clears dirtyFlags
        // under the same lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so field changes never cause a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then binds without holding it; a change
     * made meanwhile sets fresh bits and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // lifecycleOwnerWrapper
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        // viewModel
        com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel viewModel = mViewModel;
        // viewModel.image
        com.evtara.media.sdk.viewmodel.components.RatioImageViewModel viewModelImage = null;
        // viewModel.author
        com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel viewModelAuthor = null;
        // viewModel.title
        com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel viewModelTitle = null;
        // viewModel.description
        com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel viewModelDescription = null;
        // viewModel.author.image
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelAuthorImage = null;
        // viewModel.author.name
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAuthorName = null;

        // Mask 0x7 covers any change: either variable or full invalidation; every nested read
        // tolerates a null view model, leaving null sub-models.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                if (viewModelAuthor != null) {
                    // read viewModel.author.image
                    viewModelAuthorImage = viewModelAuthor.getImage();
                    // read viewModel.author.name
                    viewModelAuthorName = viewModelAuthor.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.articleAuthorBlock, viewModelAuthor, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.articleContainer, viewModel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.description, viewModelDescription, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.image, viewModelImage, lifecycleOwnerWrapper, true);
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.articleAuthorImage, viewModelAuthorImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.articleAuthorName, viewModelAuthorName, lifecycleOwnerWrapper);
        }
        // Corner radii do not depend on either variable, so they are only applied on full
        // invalidation (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.articleAuthorImage, 5.0f);
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.black, (this.black.getResources().getDimension(R.dimen.home_corner_radius)));
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.gradientBottom, (this.gradientBottom.getResources().getDimension(R.dimen.home_corner_radius)));
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.image, (this.image.getResources().getDimension(R.dimen.home_corner_radius)));
        }
        // 0x5 means the wrapper changed or everything was invalidated; 0x6 does the same for the
        // view model.
        if ((dirtyFlags & 0x5L) != 0) {

                this.tagLayoutBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.videoStatusBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.tagLayoutBinding.setViewModel(viewModel);
                this.videoStatusBinding.setViewModel(viewModel);
        }
        // Children run their own pending bindings right after receiving new values, in the same
        // frame.
        executeBindingsOn(tagLayoutBinding);
        executeBindingsOn(videoStatusBinding);
    }
}
