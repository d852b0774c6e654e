package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

/**
 * A view binding class for the layout resource R.layout.item_authorized_person_list.
 * This class allows for easier and more efficient interaction with the UI components.
 */
public final class ItemAuthorizedPersonListBinding implements ViewBinding {

    // Root ConstraintLayout of the item's layout.
    @NonNull
    private final ConstraintLayout rootView;

    // ImageView for editing person details, with an ID of ivEdit.
    @NonNull
    public final ImageView ivEdit;

    // TextView for displaying the designation title, with an ID of tvDesignation.
    @NonNull
    public final TextView tvDesignation;

    // TextView for displaying the designation text, with an ID of tvDesignationText.
    @NonNull
    public final TextView tvDesignationText;

    // TextView for displaying the email heading, with an ID of tvEmail.
    @NonNull
    public final TextView tvEmail;

    // TextView for displaying the email address, with an ID of tvEmailText.
    @NonNull
    public final TextView tvEmailText;

    // TextView for displaying the mobile number heading, with an ID of tvMobile.
    @NonNull
    public final TextView tvMobile;

    // TextView for displaying the mobile number, with an ID of tvMobileText.
    @NonNull
    public final TextView tvMobileText;

    // TextView for displaying the person's name, with an ID of tvName.
    @NonNull
    public final TextView tvName;

    // TextView for displaying the username heading, with an ID of tvUserName.
    @NonNull
    public final TextView tvUserName;

    // TextView for displaying the username, with an ID of tvUserNameText.
    @NonNull
    public final TextView tvUserNameText;

    // SwitchCompat for toggling the status, with an ID of viewStatus.
    @NonNull
    public final SwitchCompat viewStatus;

    // Private constructor for the class, initializing all the UI components.
    private ItemAuthorizedPersonListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
                                            @NonNull TextView tvDesignation, @NonNull TextView tvDesignationText,
                                            @NonNull TextView tvEmail, @NonNull TextView tvEmailText,
                                            @NonNull TextView tvMobile, @NonNull TextView tvMobileText,
                                            @NonNull TextView tvName, @NonNull TextView tvUserName,
                                            @NonNull TextView tvUserNameText, @NonNull SwitchCompat viewStatus) {
        // Every field is final and assigned only once. bind has already checked that each view is
        // non-null, so the binding never carries a missing view.
        this.rootView = rootView;  // Root ConstraintLayout
        this.ivEdit = ivEdit;  // Initialize the edit ImageView
        this.tvDesignation = tvDesignation;  // Initialize the designation title TextView
        this.tvDesignationText = tvDesignationText;  // Initialize the designation text TextView
        this.tvEmail = tvEmail;  // Initialize the email heading TextView
        this.tvEmailText = tvEmailText;  // Initialize the email text TextView
        this.tvMobile = tvMobile;  // Initialize the mobile heading TextView
        this.tvMobileText = tvMobileText;  // Initialize the mobile text TextView
        this.tvName = tvName;  // Initialize the person's name TextView
        this.tvUserName = tvUserName;  // Initialize the username heading TextView
        this.tvUserNameText = tvUserNameText;  // Initialize the username text TextView
        this.viewStatus = viewStatus;  // Initialize the status switch
    }

    /**
     * Returns the view handed to bind. It is typed as ConstraintLayout because bind casts it
     * before calling the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;  // Return the root of the item layout
    }

    /**
     * Inflates and returns a new instance of {@code ItemAuthorizedPersonListBinding}.
     * This method is typically used when you don't need to attach the binding to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@code ItemAuthorizedPersonListBinding}.
     */
    @NonNull
    public static ItemAuthorizedPersonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied. Items added to a list
        // this way get whatever LayoutParams the list assigns later.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and returns a new instance of {@code ItemAuthorizedPersonListBinding}.
     * Optionally attaches the binding to the given parent view group.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param parent       The parent ViewGroup where the inflated view will be added.
     * @param attachToRoot Whether to attach the inflated view to the parent.
     * @return A new instance of {@code ItemAuthorizedPersonListBinding}.
     */
    @NonNull
    public static ItemAuthorizedPersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToRoot) {
        // The parent is passed only so LayoutParams come from it, while attach stays false. The
        // inflater then returns the item root rather than the parent, which is the view bind must
        // receive.
        View root = inflater.inflate(R.layout.item_authorized_person_list, parent, false);
        // If attachToRoot is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given view to a new instance of {@code ItemAuthorizedPersonListBinding}.
     * This method finds the views in the item layout and assigns them to the respective properties.
     *
     * @param rootView The root view of the item layout.
     * @return A new instance of {@code ItemAuthorizedPersonListBinding}.
     */
    @NonNull
    public static ItemAuthorizedPersonListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared error path. id is set before each
        // lookup, so after a break it holds the missing ID.
        missing_id:
        {
            // Find the edit ImageView by its ID.
            id = R.id.ivEdit;
            // Lookups follow this fixed order. When several views are absent, the exception names
            // only the first one reached.
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missing_id;
            }

            // Find the designation title TextView by its ID.
            id = R.id.tvDesignation;
            TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignation == null) {
                break missing_id;
            }

            // Find the designation text TextView by its ID.
            id = R.id.tvDesignationText;
            TextView tvDesignationText = ViewBindings.findChildViewById(rootView, id);
            if (tvDesignationText == null) {
                break missing_id;
            }

            // Find the email heading TextView by its ID.
            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missing_id;
            }

            // Find the email text TextView by its ID.
            id = R.id.tvEmailText;
            TextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailText == null) {
                break missing_id;
            }

            // Find the mobile heading TextView by its ID.
            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missing_id;
            }

            // Find the mobile text TextView by its ID.
            id = R.id.tvMobileText;
            TextView tvMobileText = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileText == null) {
                break missing_id;
            }

            // Find the person's name TextView by its ID.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missing_id;
            }

            // Find the username heading TextView by its ID.
            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missing_id;
            }

            // Find the username text TextView by its ID.
            id = R.id.tvUserNameText;
            TextView tvUserNameText = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameText == null) {
                break missing_id;
            }

            // Find the status switch by its ID.
            id = R.id.viewStatus;
            // findChildViewById is generic, so the cast to SwitchCompat happens at this
            // assignment. A view with this ID of another type throws ClassCastException here
            // rather than the missing-view error.
            SwitchCompat viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missing_id;
            }

            // Return a new instance of ItemAuthorizedPersonListBinding with the found views.
            return new ItemAuthorizedPersonListBinding((ConstraintLayout) rootView, ivEdit, tvDesignation,
                    tvDesignationText, tvEmail, tvEmailText, tvMobile, tvMobileText, tvName, tvUserName,
                    tvUserNameText, viewStatus);
        }
        // If a required view is missing, throw a NullPointerException with the ID.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // The message carries the resource name that getResourceName resolves from id. That call
        // throws Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
