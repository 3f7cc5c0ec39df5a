package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class JasperCastEpisodesSelectorFragmentBindingImpl extends JasperCastEpisodesSelectorFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This maps the overlay's view id to binding slot 1, which the private constructor reads
        // as episodeOverlay.
        sViewsWithIds.put(R.id.episode_overlay, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The field starts with every bit set, so the binding counts as pending even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public JasperCastEpisodesSelectorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root ConstraintLayout and 1 is the episode overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private JasperCastEpisodesSelectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ca.zenvazo.jasper.common.ui.overlay.EpisodeOverlay) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, so the tag does not stay on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending, and hasPendingBindings reports true
                // until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the lifecycleOwnerWrapper and viewModel ids are accepted. Any other id returns
        // false and leaves the binding unchanged.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The value is only stored. No dirty flag is set and no rebind is requested, so views are
        // not refreshed by this call.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only clears the pending flag. None of the variables are written to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
