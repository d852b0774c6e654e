package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

/**
 * A view binding class for the layout resource R.layout.fragment_profile.
 * This class allows for easier and more efficient interaction with the UI components.
 */
public final class FragmentProfileBinding implements ViewBinding {

    // Root ConstraintLayout of the fragment's layout.
    @NonNull
    private final ConstraintLayout rootView;

    // ImageView for editing profile information.
    @NonNull
    public final ImageView ivEdit;

    // ImageView displaying the user's profile picture.
    @NonNull
    public final ImageView ivProfile;

    // TextView for managing authorized persons.
    @NonNull
    public final TextView tvAuthorizedPersons;

    // TextView for changing the password.
    @NonNull
    public final TextView tvChangePassword;

    // TextView for logging out the user.
    @NonNull
    public final TextView tvLogout;

    // TextView for displaying the mobile number.
    @NonNull
    public final TextView tvMobile;

    // TextView for accessing the privacy policy.
    @NonNull
    public final TextView tvPrivacy;

    // TextView for contacting support.
    @NonNull
    public final TextView tvSupport;

    // TextView for initiating a support chat.
    @NonNull
    public final TextView tvSupportChat;

    // TextView for reviewing the terms and conditions.
    @NonNull
    public final TextView tvTerms;

    // TextView for displaying the screen title.
    @NonNull
    public final TextView tvTitle;

    // TextView for displaying the user's name.
    @NonNull
    public final TextView tvUserName;

    // First divider view in the layout.
    @NonNull
    public final View viewDiv1;

    // Second divider view in the layout.
    @NonNull
    public final View viewDiv2;

    // Private constructor for the class, initializing all the UI components.
    private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
                                   @NonNull ImageView ivProfile, @NonNull TextView tvAuthorizedPersons,
                                   @NonNull TextView tvChangePassword, @NonNull TextView tvLogout,
                                   @NonNull TextView tvMobile, @NonNull TextView tvPrivacy,
                                   @NonNull TextView tvSupport, @NonNull TextView tvSupportChat,
                                   @NonNull TextView tvTerms, @NonNull TextView tvTitle,
                                   @NonNull TextView tvUserName, @NonNull View viewDiv1,
                                   @NonNull View viewDiv2) {
        // Fields are final and assigned only here. bind calls this constructor only after all
        // fourteen child views and the root were found, so none of them is null.
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivProfile = ivProfile;
        this.tvAuthorizedPersons = tvAuthorizedPersons;
        this.tvChangePassword = tvChangePassword;
        this.tvLogout = tvLogout;
        this.tvMobile = tvMobile;
        this.tvPrivacy = tvPrivacy;
        this.tvSupport = tvSupport;
        this.tvSupportChat = tvSupportChat;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.viewDiv1 = viewDiv1;
        this.viewDiv2 = viewDiv2;
    }

    /**
     * Returns the same view that was passed to bind, cast to ConstraintLayout there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;  // Return the root of the fragment layout
    }

    /**
     * Inflates and returns a new instance of {@code FragmentProfileBinding}.
     * This method is typically used when you don't need to attach the binding to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@code FragmentProfileBinding}.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and returns a new instance of {@code FragmentProfileBinding}.
     * Optionally attaches the binding to the given parent view group.
     *
     * @param inflater     The LayoutInflater used to inflate the layout.
     * @param parent       The parent ViewGroup where the inflated view will be added.
     * @param attachToRoot Whether to attach the inflated view to the parent.
     * @return A new instance of {@code FragmentProfileBinding}.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToRoot) {
        // Inflation never attaches. The parent only supplies LayoutParams, so the returned root is
        // the profile layout itself and not the parent.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // attachToRoot true with a null parent throws a NullPointerException here.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given view to a new instance of {@code FragmentProfileBinding}.
     * This method finds the views in the fragment layout and assigns them to the respective properties.
     *
     * @param rootView The root view of the fragment layout.
     * @return A new instance of {@code FragmentProfileBinding}.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block. id then holds the ID that was not found, and
        // the code after the block reports it.
        missing_id:
        {
            // The lookup order is fixed. If several views are missing, only the first in this
            // order appears in the exception.
            id = R.id.ivEdit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missing_id;
            }

            id = R.id.ivProfile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missing_id;
            }

            id = R.id.tvAuthorizedPersons;
            TextView tvAuthorizedPersons = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorizedPersons == null) {
                break missing_id;
            }

            id = R.id.tvChangePassword;
            TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePassword == null) {
                break missing_id;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missing_id;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missing_id;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missing_id;
            }

            id = R.id.tvSupport;
            TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvSupport == null) {
                break missing_id;
            }

            id = R.id.tvSupportChat;
            TextView tvSupportChat = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportChat == null) {
                break missing_id;
            }

            id = R.id.tvTerms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missing_id;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missing_id;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missing_id;
            }

            // The two dividers have separate IDs, viewDiv1 and viewDiv2. Both must exist for the
            // binding to succeed.
            id = R.id.viewDiv1;
            View viewDiv1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv1 == null) {
                break missing_id;
            }

            id = R.id.viewDiv2;
            View viewDiv2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv2 == null) {
                break missing_id;
            }

            // Return a new instance of FragmentProfileBinding with the found views.
            return new FragmentProfileBinding((ConstraintLayout) rootView, ivEdit, ivProfile,
                    tvAuthorizedPersons, tvChangePassword, tvLogout, tvMobile, tvPrivacy, tvSupport,
                    tvSupportChat, tvTerms, tvTitle, tvUserName, viewDiv1, viewDiv2);
        }
        // If a required view is missing, throw a NullPointerException with the ID.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // The message gives the resource name from getResourceName, not the raw integer. A root
        // that is not a ConstraintLayout fails earlier, at the cast in the return above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
