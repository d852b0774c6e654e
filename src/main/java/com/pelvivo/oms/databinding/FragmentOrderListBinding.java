package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvivo.oms.R;

/**
 * A view binding class for the layout resource R.layout.fragment_order_list.
 * This class allows for easier and more efficient interaction with the UI components.
 */
public final class FragmentOrderListBinding implements ViewBinding {

    // Root ConstraintLayout of the fragment's layout.
    @NonNull
    private final ConstraintLayout rootView;

    // TabLayout component with an ID of tabLayout.
    @NonNull
    public final TabLayout tabLayout;

    // TextView for displaying the title, with an ID of tvTitle.
    @NonNull
    public final TextView tvTitle;

    // ViewPager2 component with an ID of viewPager.
    @NonNull
    public final ViewPager2 viewPager;

    // Private constructor for the class, initializing all the UI components.
    private FragmentOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
                                     @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
        // Fields are final and set only here, after bind has found all three views, so none of
        // them is ever null.
        this.rootView = rootView;  // Root ConstraintLayout
        this.tabLayout = tabLayout;  // Initialize TabLayout
        this.tvTitle = tvTitle;  // Initialize Title TextView
        this.viewPager = viewPager;  // Initialize ViewPager2
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;  // Return the root of the fragment layout
    }

    /**
     * Inflates and returns a new instance of {@code FragmentOrderListBinding}.
     * This method is typically used when you don't need to attach the binding to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@code FragmentOrderListBinding}.
     */
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, because there is no
        // parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and returns a new instance of {@code FragmentOrderListBinding}.
     * Optionally attaches the binding to the given parent view group.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param parent       The parent ViewGroup where the inflated view will be added.
     * @param attachToRoot Whether to attach the inflated view to the parent.
     * @return A new instance of {@code FragmentOrderListBinding}.
     */
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // The parent is passed only for LayoutParams. Attaching is done by hand below, so bind
        // always gets the inflated root and not the parent.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given view to a new instance of {@code FragmentOrderListBinding}.
     * This method finds the views in the fragment layout and assigns them to the respective properties.
     *
     * @param rootView The root view of the fragment layout.
     * @return A new instance of {@code FragmentOrderListBinding}.
     */
    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return. id still holds the ID of the lookup that
        // failed.
        missing_id:
        {
            // Find the TabLayout view by its ID.
            id = R.id.tabLayout;
            // When more than one view is missing, the error reports the first one in the order
            // tabLayout, tvTitle, viewPager.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missing_id;
            }

            // Find the TextView for the title by its ID.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missing_id;
            }

            // Find the ViewPager2 view by its ID.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missing_id;
            }

            // Return the initialized FragmentOrderListBinding instance.
            return new FragmentOrderListBinding((ConstraintLayout) rootView, tabLayout, tvTitle, viewPager);
        }
        // If a required view is missing, throw a NullPointerException with the ID.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // The ConstraintLayout cast above runs only when all three views were found. A wrong root
        // type therefore surfaces as ClassCastException, not as this error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
