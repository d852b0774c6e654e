/*
 * Binds an order-list row: one ImageView and nine TextViews under a root ConstraintLayout, exposed
 * as public final fields. inflate loads item_order_list without attaching, adds it to the parent
 * only when asked, then calls bind. bind searches for the ten children in a fixed order, recording
 * each id before its lookup. The first missing one breaks out of the labeled block, and the
 * recorded id becomes the resource name in the thrown NullPointerException. Only a full match
 * reaches the private constructor, so every field is set once and is non-null.
 */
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberText;

  @NonNull
  public final TextView tvQntText;

  @NonNull
  public final TextView tvQyt;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVehicleNumberText;

  private ItemOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvDate, @NonNull TextView tvDateText, @NonNull TextView tvFuelType,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberText,
      @NonNull TextView tvQntText, @NonNull TextView tvQyt, @NonNull TextView tvVehicleNumber,
      @NonNull TextView tvVehicleNumberText) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvFuelType = tvFuelType;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberText = tvOrderNumberText;
    this.tvQntText = tvQntText;
    this.tvQyt = tvQyt;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVehicleNumberText = tvVehicleNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent for layout params, but false keeps it from attaching, so
    // attaching happens at most once, in the next step.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // True with a null parent throws from parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.ivEdit;
      // Null here means no view with this id lies under rootView.
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      id = R.id.tvFuelType;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberText;
      TextView tvOrderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberText == null) {
        break missingId;
      }

      id = R.id.tvQntText;
      TextView tvQntText = ViewBindings.findChildViewById(rootView, id);
      if (tvQntText == null) {
        break missingId;
      }

      id = R.id.tvQyt;
      TextView tvQyt = ViewBindings.findChildViewById(rootView, id);
      if (tvQyt == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumberText;
      TextView tvVehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumberText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when all
      // ten children were found.
      return new ItemOrderListBinding((ConstraintLayout) rootView, ivEdit, tvDate, tvDateText,
          tvFuelType, tvOrderNumber, tvOrderNumberText, tvQntText, tvQyt, tvVehicleNumber,
          tvVehicleNumberText);
    }
    // Example: ivEdit found but tvDate missing leaves id at R.id.tvDate, so the message ends with
    // tvDate's full resource name; later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
