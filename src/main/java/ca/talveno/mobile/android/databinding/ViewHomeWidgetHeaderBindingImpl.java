package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds the widget header layout; the included league header is a nested binding whose pending
 * work is checked and run together with this one.
 */
public class ViewHomeWidgetHeaderBindingImpl extends ViewHomeWidgetHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 4 of root slot 0 holds the included league header layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_home_feed_league_header"},
            new int[] {4},
            new int[] {R.layout.view_home_feed_league_header});
        sViewsWithIds = null;
    }

    public ViewHomeWidgetHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 must match the indices cast below, from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHomeWidgetHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (id 0) watches the included category binding so its changes mark flag
        // 0x1.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.databinding.ViewHomeFeedLeagueHeaderBinding) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included binding as a child so its rebinds follow this binding's
        // lifecycle.
        setContainedBinding(this.category);
        this.root.setTag(null);
        this.sponsor.setTag(null);
        this.sponsorImage.setTag(null);
        this.sponsorTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-pass flag; setting it alone forces every branch in
                // executeBindings, since 0xe, 0xa and 0xc all include bit 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, or its views would keep stale values after a
        // full rebind.
        category.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here because executeBindings runs
        // it.
        if (category.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other
        // id returns false so the caller knows it was not handled.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2; only bindings masked with 0xa or 0xe rerun on the next pass.
     */
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets flag 0x4; the sponsor reads (0xe) and the category view model (0xc) rerun.
     */
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData inside the included layout observes the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        category.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((ca.talveno.mobile.android.databinding.ViewHomeFeedLeagueHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(ca.talveno.mobile.android.databinding.ViewHomeFeedLeagueHeaderBinding CategoryVM, int fieldId) {
        // Only field id 0 (whole-object change) dirties this binding; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter running during binding marks
            // a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel viewModel = mViewModel;
        ImageViewModel viewModelSponsorImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSponsorTitle = null;
        com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetSponsorViewModel viewModelSponsor = null;
        com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel viewModelCategory = null;

        // 0xe covers the wrapper, the view model and the initial pass, but not a change in the
        // category binding alone (0x1).
        if ((dirtyFlags & 0xeL) != 0) {



                // A null view model leaves the sponsor, image and title null, and the binders
                // below receive null.
                if (viewModel != null) {
                    // read viewModel.sponsor
                    viewModelSponsor = viewModel.getSponsor();
                }


                if (viewModelSponsor != null) {
                    // read viewModel.sponsor.image
                    viewModelSponsorImage = viewModelSponsor.getImage();
                    // read viewModel.sponsor.title
                    viewModelSponsorTitle = viewModelSponsor.getTitle();
                }

                // The category is only read when the view model or the initial pass is dirty; a
                // wrapper-only change leaves it null, but it is also not applied then.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only on the initial pass; the included header's children are hidden from
            // accessibility.
            this.category.setImportantForAccessibilityValue(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.category.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.category.setViewModel(viewModelCategory);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewModelBinderKt.bindViewModel(this.root, viewModel, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.sponsor, viewModelSponsor, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.sponsorImage, viewModelSponsorImage, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.sponsorTitle, viewModelSponsorTitle, lifecycleOwnerWrapper);
        }
        // Runs the included binding's pending work after its variables were set above, so it sees
        // the new values.
        executeBindingsOn(category);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
