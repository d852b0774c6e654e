/*
 * Binds the views of R.layout.fragment_add_authorized_person to typed final fields: a
 * MaterialButton, four EditText fields, an ImageView and a TextView under a ConstraintLayout root.
 * Both inflate overloads inflate that layout and hand its root to bind. bind is the only caller of
 * the private constructor. It looks up each child by ID and builds an instance only when all seven
 * are found, so a constructed binding has no null fields. The views stay in the inflated
 * hierarchy; the binding only keeps references to them and returns the root through getRoot.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvivo.oms.R;

public final class FragmentAddAuthorizedPersonBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to ConstraintLayout; a layout whose root is another
   * class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, set once in the constructor from a view that bind has already
   * checked for null.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etDesignation;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddAuthorizedPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etDesignation,
      @NonNull EditText etEmail, @NonNull EditText etMobile, @NonNull EditText etPersonName,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDesignation = etDesignation;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPersonName = etPersonName;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the layout parameters declared on the layout's
   * root element, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentAddAuthorizedPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets layout parameters that fit it; attaching
   * is done afterwards by addView. A true flag with a null parent therefore throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentAddAuthorizedPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_authorized_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAuthorizedPersonBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etDesignation;
      EditText etDesignation = ViewBindings.findChildViewById(rootView, id);
      if (etDesignation == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPersonName;
      EditText etPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddAuthorizedPersonBinding((ConstraintLayout) rootView, btnSubmit,
          etDesignation, etEmail, etMobile, etPersonName, ivBack, tvTitle);
    }
    // Reached only by a break. For example, if btnSubmit and etDesignation are found but etEmail
    // is missing, id still holds R.id.etEmail and the later lookups never run. The message then
    // ends with that view's resource name in package:id/etEmail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
