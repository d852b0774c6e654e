/*
 * Binds a payment-list row made of ten TextViews under a root ConstraintLayout, exposed as public
 * final fields. inflate loads item_payment_list without attaching, adds it to the parent only when
 * asked, then calls bind. bind looks up the ten views in a fixed order, recording each id first.
 * The first missing one breaks out of the labeled block, and the recorded id becomes the resource
 * name in the thrown NullPointerException. Only a complete set reaches the private constructor, so
 * no field is ever null.
 */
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

import com.pelvivo.oms.R;

public final class ItemPaymentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvReferenceNo;

  @NonNull
  public final TextView tvReferenceNoText;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkText;

  @NonNull
  public final TextView tvStatus;

  private ItemPaymentListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvBankName, @NonNull TextView tvBankNameText, @NonNull TextView tvDate,
      @NonNull TextView tvDateText, @NonNull TextView tvReferenceNo,
      @NonNull TextView tvReferenceNoText, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkText, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvBankNameText = tvBankNameText;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvReferenceNo = tvReferenceNo;
    this.tvReferenceNoText = tvReferenceNoText;
    this.tvRemark = tvRemark;
    this.tvRemarkText = tvRemarkText;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row has no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the add below is the only place the row joins
    // parent.
    View root = inflater.inflate(R.layout.item_payment_list, parent, false);
    // True with a null parent throws from parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.tvAmount;
      // Null here means no view with this id lies under rootView.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankNameText;
      TextView tvBankNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateText;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tvReferenceNo;
      TextView tvReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNo == null) {
        break missingId;
      }

      id = R.id.tvReferenceNoText;
      TextView tvReferenceNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNoText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkText;
      TextView tvRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkText == null) {
        break missingId;
      }

      // tvStatus is searched last, so it is reported only when the other nine were all found.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after
      // every lookup succeeded.
      return new ItemPaymentListBinding((ConstraintLayout) rootView, tvAmount, tvBankName,
          tvBankNameText, tvDate, tvDateText, tvReferenceNo, tvReferenceNoText, tvRemark,
          tvRemarkText, tvStatus);
    }
    // Example: tvAmount and tvBankName found but tvBankNameText missing leaves id at
    // R.id.tvBankNameText, so the message ends with that full resource name and the remaining
    // seven are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
