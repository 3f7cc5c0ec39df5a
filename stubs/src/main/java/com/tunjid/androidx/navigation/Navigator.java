// Stand-in for com.tunjid.androidx:navigation (not served by Maven Central): the navigator contract the app calls.
package com.tunjid.androidx.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public interface Navigator {
    int getContainerId();

    @Nullable Fragment getCurrent();

    @Nullable Fragment getPrevious();

    @Nullable Fragment find(@NonNull String tag);

    boolean push(@NonNull Fragment fragment, @NonNull String tag);

    default boolean push(@NonNull Fragment fragment) {
        return push(fragment, fragment.getClass().getName() + "-" + System.identityHashCode(fragment));
    }

    boolean pop();

    void clear();

    interface Controller {
        Navigator getNavigator();
    }

    interface TransactionModifier {
        void augmentTransaction(@NonNull FragmentTransaction transaction, @NonNull Fragment incomingFragment);
    }
}
