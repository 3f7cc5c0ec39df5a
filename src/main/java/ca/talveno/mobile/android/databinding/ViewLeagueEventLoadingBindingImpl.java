package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class ViewLeagueEventLoadingBindingImpl extends ViewLeagueEventLoadingBinding {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // Views with IDs
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the tagged root, so ids
        // start at 1.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.shimmer_left_image, 1);
        VIEWS_WITH_IDS.put(R.id.shimmer_left_abbr, 2);
        VIEWS_WITH_IDS.put(R.id.shimmer_center_time, 3);
        VIEWS_WITH_IDS.put(R.id.shimmer_center_score, 4);
        VIEWS_WITH_IDS.put(R.id.shimmer_right_image, 5);
        VIEWS_WITH_IDS.put(R.id.shimmer_right_abbr, 6);
    }

    // Class Variables
    private long mDirtyFlags = -1L;

    /**
     * Constructor to create and bind data to the view.
     *
     * @param bindingComponent Dependencies and listeners provided by the user.
     * @param root View to which this class is bound.
     */
    public ViewLeagueEventLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root container plus the six shimmer views listed in VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewLeagueEventLoadingBindingImpl.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Assigns the mapped views and schedules the first binding.
     */
    private ViewLeagueEventLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The order here follows the superclass parameters, not the array: score is slot 4 and
        // time is slot 3, so the indices are not ascending.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0],
         (View)bindings[4],(View)bindings[3],(View)bindings[2],(View)bindings[1],(View)bindings[6],(View)bindings[5]
        );
        // Clears the binding tag on the container once it has been read during mapping.
        this.loadingContent.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and schedules the first pass; executeBindings only resets the
        // flags because nothing is bound.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This layout has no bound variables.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted even though the layout declares none.
        return true;
    }
}
