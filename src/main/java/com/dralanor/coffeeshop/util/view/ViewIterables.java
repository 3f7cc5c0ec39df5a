package com.dralanor.coffeeshop.util.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * Iterables on View hierarchies.
 */
public class ViewIterables {
    /**
     * Depth-first pre-order walk: a parent comes before its children, and siblings come in child
     * order. A null root gives an empty iteration.
     */
    private static class ViewHierarchyIterator implements Iterator {
        private Stack stack = new Stack();

        public ViewHierarchyIterator(View view) {
            if (view != null) {
                stack.push(view);
            }
        }

        public boolean hasNext() {
            return !stack.empty();
        }

        public View next() {
            if (!hasNext()) {
                throw new NoSuchElementException("No more elements in the viewgroup");
            }

            View next = (View) stack.pop();

            if (next instanceof ViewGroup) {
                ViewGroup nextGroup = (ViewGroup) next;

                // Children are pushed last-to-first so that child 0 is popped first.
                for (int ii = nextGroup.getChildCount() - 1; ii >= 0; ii -= 1) {
                    View child = nextGroup.getChildAt(ii);
                    stack.push(child);
                }
            }

            return next;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds the whole list at once, unlike the lazy view walk. Views added to the hierarchy later
     * are not included. A null element would throw on getClass().
     */
    public static <T> Iterable<T> filter(Iterable unfiltered, Class<T> filterClass) {
        List<T> result = new ArrayList<>();

        for (Object o : unfiltered) {
            // isAssignableFrom keeps subclasses too, so an EditText or Button counts as a
            // TextView.
            if (filterClass.isAssignableFrom(o.getClass())) {
                result.add((T) o);
            }
        }

        return result;
    }

    /**
     * Get Iterable to iterate all TextViews in the hierarchy.
     *
     * @param parentView Parent View to get the Iterable from.
     * @return Iterable.
     */
    public static Iterable<TextView> getTextViewIterable(final View parentView) {
        return filter(getViewIterable(parentView), TextView.class);
    }

    /**
     * Get Iterable to iterate all views in the hierarchy.
     *
     * @param parentView Parent View to get the Iterable from.
     * @return Iterable.
     */
    public static Iterable<View> getViewIterable(final View parentView) {
        return new Iterable<View>() {
            @Override
            public Iterator iterator() {
                // Each call to iterator() starts a fresh walk from parentView, so the Iterable can
                // be looped over more than once.
                return new ViewHierarchyIterator(parentView);
            }
        };
    }
}
