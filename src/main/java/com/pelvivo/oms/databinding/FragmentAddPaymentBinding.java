/*
 * Maps the views of R.layout.fragment_add_payment onto typed final fields: a MaterialButton, five
 * EditText fields, two ImageViews and a TextView under a ConstraintLayout root. inflate creates
 * the view tree and calls bind. bind finds each child by ID, and stops at the first one missing by
 * throwing a NullPointerException. An instance is built only after all nine lookups succeed, so
 * its fields can be used without null checks.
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

public final class FragmentAddPaymentBinding implements ViewBinding {
  /**
   * Stored from the view given to bind after a cast to ConstraintLayout, which throws a
   * ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etReferenceNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPaymentProof;

  /**
   * Typed as EditText, so bind accepts only an editable text view under this ID.
   */
  @NonNull
  public final EditText tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five EditText and two ImageView parameters share a type, so the call in bind must keep this
   * exact order or fields would hold the wrong views without any compile error.
   */
  private FragmentAddPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etAmount, @NonNull EditText etBankName,
      @NonNull EditText etReferenceNumber, @NonNull EditText etRemark, @NonNull ImageView ivBack,
      @NonNull ImageView ivPaymentProof, @NonNull EditText tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etReferenceNumber = etReferenceNumber;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivPaymentProof = ivPaymentProof;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached for the
   * caller to place.
   */
  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root gets layout parameters that suit it, but never lets the inflater
   * attach. The inflater then returns the layout root, which bind needs, and addView attaches it
   * afterwards. A true flag requires a non-null parent.
   */
  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in field order, and id always holds the ID of the check in progress.
   */
  @NonNull
  public static FragmentAddPaymentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etReferenceNumber;
      EditText etReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNumber == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPaymentProof;
      ImageView ivPaymentProof = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentProof == null) {
        break missingId;
      }

      id = R.id.tvDate;
      EditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddPaymentBinding((ConstraintLayout) rootView, btnSubmit, etAmount,
          etBankName, etReferenceNumber, etRemark, ivBack, ivPaymentProof, tvDate, tvTitle);
    }
    // Example: with etRemark missing, the break happens at that check with id equal to
    // R.id.etRemark. ivBack, ivPaymentProof, tvDate and tvTitle are not searched, and the message
    // ends with package:id/etRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
