package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

/**
 * A view binding class for the layout resource R.layout.fragment_payment_list.
 * This class allows for easier and more efficient interaction with the UI components.
 */
public final class FragmentPaymentListBinding implements ViewBinding {

    // Root ConstraintLayout of the fragment's layout.
    @NonNull
    private final ConstraintLayout rootView;

    // RecyclerView for displaying the list of payments, with an ID of rvPayments.
    @NonNull
    public final RecyclerView rvPayments;

    // TextView for adding a payment, with an ID of tvAddPayment.
    @NonNull
    public final TextView tvAddPayment;

    // TextView for displaying no results, with an ID of tvNoResult.
    @NonNull
    public final TextView tvNoResult;

    // TextView for displaying the title, with an ID of tvTitle.
    @NonNull
    public final TextView tvTitle;

    // View divider component with an ID of viewDiv.
    @NonNull
    public final View viewDiv;

    // Private constructor for the class, initializing all the UI components.
    private FragmentPaymentListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPayments,
                                       @NonNull TextView tvAddPayment, @NonNull TextView tvNoResult,
                                       @NonNull TextView tvTitle, @NonNull View viewDiv) {
        // All fields are final and assigned once from views that bind has already checked for
        // null. tvNoResult and rvPayments are therefore always available together, whatever the
        // list holds.
        this.rootView = rootView;  // Root ConstraintLayout
        this.rvPayments = rvPayments;  // Initialize RecyclerView for payments
        this.tvAddPayment = tvAddPayment;  // Initialize TextView for adding payment
        this.tvNoResult = tvNoResult;  // Initialize TextView for no results
        this.tvTitle = tvTitle;  // Initialize TextView for title
        this.viewDiv = viewDiv;  // Initialize the View divider
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;  // Return the root of the fragment layout
    }

    /**
     * Inflates and returns a new instance of {@code FragmentPaymentListBinding}.
     * This method is typically used when you don't need to attach the binding to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@code FragmentPaymentListBinding}.
     */
    @NonNull
    public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attach. The root's layout_ attributes are ignored
        // because no parent exists to build LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and returns a new instance of {@code FragmentPaymentListBinding}.
     * Optionally attaches the binding to the given parent view group.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param parent       The parent ViewGroup where the inflated view will be added.
     * @param attachToRoot Whether to attach the inflated view to the parent.
     * @return A new instance of {@code FragmentPaymentListBinding}.
     */
    @NonNull
    public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToRoot) {
        // The layout is inflated with attach false, so the inflater returns the layout root. That
        // root is the view bind expects and the one getRoot later returns.
        View root = inflater.inflate(R.layout.fragment_payment_list, parent, false);
        // parent is @Nullable, but it must be non-null whenever attachToRoot is true, or addView
        // throws a NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given view to a new instance of {@code FragmentPaymentListBinding}.
     * This method finds the views in the fragment layout and assigns them to the respective properties.
     *
     * @param rootView The root view of the fragment layout.
     * @return A new instance of {@code FragmentPaymentListBinding}.
     */
    @NonNull
    public static FragmentPaymentListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path. id is
        // always set before its lookup, so it names the view that was missing.
        missing_id:
        {
            // Find the RecyclerView for payments by its ID.
            id = R.id.rvPayments;
            // Lookups run in a fixed order: rvPayments, tvAddPayment, tvNoResult, tvTitle,
            // viewDiv. Only the first missing view in that order is reported.
            RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
            if (rvPayments == null) {
                break missing_id;
            }

            // Find the TextView for adding payment by its ID.
            id = R.id.tvAddPayment;
            TextView tvAddPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPayment == null) {
                break missing_id;
            }

            // Find the TextView for no result by its ID.
            id = R.id.tvNoResult;
            TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResult == null) {
                break missing_id;
            }

            // Find the TextView for the title by its ID.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missing_id;
            }

            // Find the View divider by its ID.
            id = R.id.viewDiv;
            View viewDiv = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv == null) {
                break missing_id;
            }

            // Return the initialized FragmentPaymentListBinding instance.
            return new FragmentPaymentListBinding((ConstraintLayout) rootView, rvPayments, tvAddPayment,
                    tvNoResult, tvTitle, viewDiv);
        }
        // If a required view is missing, throw a NullPointerException with the ID.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // The message holds the full resource name from getResourceName. That call itself throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
