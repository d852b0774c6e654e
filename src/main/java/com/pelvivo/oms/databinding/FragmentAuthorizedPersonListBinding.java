/*
 * Wraps R.layout.fragment_authorized_person_list, a ConstraintLayout holding an ImageView, a
 * RecyclerView, three TextViews and a plain View, in typed final fields. inflate inflates the
 * layout and forwards the root to bind. bind resolves the six children by ID and calls the private
 * constructor only when all are present; otherwise it throws a NullPointerException that names the
 * first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

public final class FragmentAuthorizedPersonListBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to ConstraintLayout; another root class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only stored here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvAddPayment;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under this ID satisfies the lookup and no narrower cast
   * is applied.
   */
  @NonNull
  public final View viewDiv;

  private FragmentAuthorizedPersonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvPayments, @NonNull TextView tvAddPayment,
      @NonNull TextView tvNoResult, @NonNull TextView tvTitle, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvPayments = rvPayments;
    this.tvAddPayment = tvAddPayment;
    this.tvNoResult = tvNoResult;
    this.tvTitle = tvTitle;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's declared layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentAuthorizedPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout root for bind. addView then
   * attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentAuthorizedPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorized_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six IDs in field order, and a break at the first null skips the rest.
   */
  @NonNull
  public static FragmentAuthorizedPersonListBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tvAddPayment;
      TextView tvAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPayment == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      return new FragmentAuthorizedPersonListBinding((ConstraintLayout) rootView, ivBack, rvPayments,
          tvAddPayment, tvNoResult, tvTitle, viewDiv);
    }
    // Example: with tvNoResult missing, the block is left at that check and id equals
    // R.id.tvNoResult. The thrown message ends with package:id/tvNoResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
