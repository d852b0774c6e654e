/*
 * Maps R.layout.bottom_layout_payment_proof to its two required views. inflate makes the view tree
 * detached, adds it to parent on request and calls bind, which searches for ivPaymentProof and
 * then tvClose and returns the binding only when both exist.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

/**
 * Binding for R.layout.bottom_layout_payment_proof.
 */
public final class BottomLayoutPaymentProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPaymentProof;

  @NonNull
  public final TextView tvClose;

  private BottomLayoutPaymentProofBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPaymentProof, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivPaymentProof = ivPaymentProof;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutPaymentProofBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutPaymentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_layout_payment_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutPaymentProofBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for goto: any failed lookup breaks to the throw below with id
    // naming the missing view, and the return is reached only when every lookup succeeded.
    missingId: {
      id = R.id.ivPaymentProof;
      ImageView ivPaymentProof = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentProof == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, the type of the layout's root.
      return new BottomLayoutPaymentProofBinding((LinearLayout) rootView, ivPaymentProof, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
