package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvivo.oms.R;

/**
 * A view binding class for the layout resource R.layout.fragment_order_details.
 * This class provides direct access to the views within the layout,
 * allowing for easier and more efficient interaction with UI components.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {

    // Root ConstraintLayout of the fragment's layout.
    private final ConstraintLayout rootView;

    // Button for canceling an action, with an ID of btnCancel.
    public final MaterialButton btnCancel;

    // Button for receipt-related action, with an ID of btnReceipt.
    public final MaterialButton btnReceipt;

    // ImageView for the back button, with an ID of ivBack.
    public final ImageView ivBack;

    // ImageView for the app logo, with an ID of ivLogo.
    public final ImageView ivLogo;

    // ImageView for the app logo text, with an ID of ivLogoText.
    public final ImageView ivLogoText;

    // LinearLayout for receipt, with an ID of layoutReceipt.
    public final LinearLayoutCompat layoutReceipt;

    // NestedScrollView for scrollable content, with an ID of nestScroll.
    public final NestedScrollView nestScroll;

    // RecyclerView for displaying details, with an ID of rvDetails.
    public final RecyclerView rvDetails;

    // TextView for displaying the contact information, with an ID of tvContact.
    public final TextView tvContact;

    // TextView for displaying the brand title, with an ID of tvKaranTitle.
    public final TextView tvKaranTitle;

    // TextView for displaying the order status, with an ID of tvOrderStatus.
    public final TextView tvOrderStatus;

    // TextView for displaying the title, with an ID of tvTitle.
    public final TextView tvTitle;

    // View for the dividing line, with an ID of viewDiv.
    public final View viewDiv;

    // View for another dividing line, with an ID of viewDotDiv.
    public final View viewDotDiv;

    // Private constructor for the class, initializing all the UI components.
    private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
                                        @NonNull MaterialButton btnReceipt, @NonNull ImageView ivBack,
                                        @NonNull ImageView ivLogo, @NonNull ImageView ivLogoText,
                                        @NonNull LinearLayoutCompat layoutReceipt, @NonNull NestedScrollView nestScroll,
                                        @NonNull RecyclerView rvDetails, @NonNull TextView tvContact,
                                        @NonNull TextView tvKaranTitle, @NonNull TextView tvOrderStatus,
                                        @NonNull TextView tvTitle, @NonNull View viewDiv, @NonNull View viewDotDiv) {
        // Every field is final and assigned only here. Instances come only from bind, which has
        // already checked that each view is non-null, so callers can use the fields without null
        // checks.
        this.rootView = rootView;  // Root ConstraintLayout
        this.btnCancel = btnCancel;  // Initialize the Cancel button
        this.btnReceipt = btnReceipt;  // Initialize the Receipt button
        this.ivBack = ivBack;  // Initialize the Back button
        this.ivLogo = ivLogo;  // Initialize the logo ImageView
        this.ivLogoText = ivLogoText;  // Initialize the logo text ImageView
        this.layoutReceipt = layoutReceipt;  // Initialize the receipt layout
        this.nestScroll = nestScroll;  // Initialize the NestedScrollView
        this.rvDetails = rvDetails;  // Initialize the RecyclerView
        this.tvContact = tvContact;  // Initialize the Contact TextView
        this.tvKaranTitle = tvKaranTitle;  // Initialize the brand title TextView
        this.tvOrderStatus = tvOrderStatus;  // Initialize the Order Status TextView
        this.tvTitle = tvTitle;  // Initialize the Title TextView
        this.viewDiv = viewDiv;  // Initialize the View for the first divider
        this.viewDotDiv = viewDotDiv;  // Initialize the View for the second divider
    }

    /**
     * Returns the exact view that bind received, typed as ConstraintLayout because bind casts it
     * to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;  // Return the root of the fragment layout
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
     * attributes are not applied.
     */
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);  // Inflate the layout without attaching it to a parent
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The layout is always inflated with attach set to false, even when attachToParent is
        // true. The parent is passed only so the root's LayoutParams are built from it. Inflating
        // this way returns the layout's own root rather than the parent, so bind receives the
        // right view.
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);  // Inflate the layout
        // When attachToParent is true, parent must not be null despite @Nullable, or addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);  // Attach the inflated view to the parent if specified
        }
        return bind(root);  // Bind the views to the class
    }

    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below. At that
        // point id holds the ID of the lookup that just failed.
        missing_id:
        {
            // Lookups run in this fixed order. When several views are missing, the exception names
            // only the first one in this order.
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);  // Find the Cancel button
            if (btnCancel == null) {
                break missing_id;
            }

            id = R.id.btnReceipt;
            MaterialButton btnReceipt = ViewBindings.findChildViewById(rootView, id);  // Find the Receipt button
            if (btnReceipt == null) {
                break missing_id;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);  // Find the Back button
            if (ivBack == null) {
                break missing_id;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);  // Find the logo ImageView
            if (ivLogo == null) {
                break missing_id;
            }

            id = R.id.ivLogoText;
            ImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);  // Find the logo text ImageView
            if (ivLogoText == null) {
                break missing_id;
            }

            id = R.id.layoutReceipt;
            LinearLayoutCompat layoutReceipt = ViewBindings.findChildViewById(rootView, id);  // Find the receipt layout
            if (layoutReceipt == null) {
                break missing_id;
            }

            id = R.id.nestScroll;
            NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);  // Find the NestedScrollView
            if (nestScroll == null) {
                break missing_id;
            }

            id = R.id.rvDetails;
            RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);  // Find the RecyclerView for details
            if (rvDetails == null) {
                break missing_id;
            }

            id = R.id.tvContact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);  // Find the Contact TextView
            if (tvContact == null) {
                break missing_id;
            }

            id = R.id.tvKaranTitle;
            TextView tvKaranTitle = ViewBindings.findChildViewById(rootView, id);  // Find the brand title TextView
            if (tvKaranTitle == null) {
                break missing_id;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);  // Find the Order Status TextView
            if (tvOrderStatus == null) {
                break missing_id;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);  // Find the Title TextView
            if (tvTitle == null) {
                break missing_id;
            }

            id = R.id.viewDiv;
            View viewDiv = ViewBindings.findChildViewById(rootView, id);  // Find the first divider view
            if (viewDiv == null) {
                break missing_id;
            }

            id = R.id.viewDotDiv;
            View viewDotDiv = ViewBindings.findChildViewById(rootView, id);  // Find the second divider view
            if (viewDotDiv == null) {
                break missing_id;
            }

            // The cast runs only after every lookup has succeeded. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, btnCancel, btnReceipt, ivBack, ivLogo, ivLogoText,
                    layoutReceipt, nestScroll, rvDetails, tvContact, tvKaranTitle, tvOrderStatus, tvTitle, viewDiv, viewDotDiv);  // Return FragmentOrderDetailsBinding instance
        }
        // This is reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form, so the message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);  // Get the missing resource name
        // Binding fails fast, so a partly filled binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));  // Throw exception if a required view is missing
    }
}
