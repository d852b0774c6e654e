/*
 * Wraps an inflated order-details row, holding its root ConstraintLayout and two TextViews found
 * by id. inflate loads the layout without attaching it, adds it to the parent only when asked, and
 * passes it to bind. bind looks up each view in turn; a missing one breaks out of the labeled
 * block and a NullPointerException names that view's resource.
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

public final class ItemOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFieldValue;

  private ItemOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFieldName, @NonNull TextView tvFieldValue) {
    this.rootView = rootView;
    this.tvFieldName = tvFieldName;
    this.tvFieldValue = tvFieldValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the add is done separately; with
    // attachToParent true and a null parent, parent.addView throws.
    View root = inflater.inflate(R.layout.item_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFieldName;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvFieldValue;
      TextView tvFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemOrderDetailsBinding((ConstraintLayout) rootView, tvFieldName, tvFieldValue);
    }
    // id still holds the last id tried, so the message names the first missing view: if
    // tvFieldName is found but tvFieldValue is not, it names tvFieldValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
