/*
 * Gives typed access to the views of R.layout.fragment_add_bulk_order: a MaterialButton, two
 * AutoCompleteTextView fields, an ImageView and four TextViews under a ConstraintLayout root.
 * Callers get an instance from inflate, which inflates the layout and calls bind, or from bind
 * directly on a view that is already inflated. bind checks all eight lookups before it calls the
 * private constructor, so an instance either has every field set or is never created.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvivo.oms.R;

public final class FragmentAddBulkOrderBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so the layout root must be
   * that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The declared AutoCompleteTextView type is enforced when bind assigns the lookup result. A view
   * of another class under this ID ends in a ClassCastException rather than a wrongly typed field.
   */
  @NonNull
  public final AutoCompleteTextView etAuthorizedList;

  @NonNull
  public final AutoCompleteTextView etFuelStation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivPaymentProof;

  @NonNull
  public final TextView tvAuthorizedPersons;

  @NonNull
  public final TextView tvSampleDownload;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddBulkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull AutoCompleteTextView etAuthorizedList,
      @NonNull AutoCompleteTextView etFuelStation, @NonNull ImageView ivBack,
      @NonNull TextView ivPaymentProof, @NonNull TextView tvAuthorizedPersons,
      @NonNull TextView tvSampleDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAuthorizedList = etAuthorizedList;
    this.etFuelStation = etFuelStation;
    this.ivBack = ivBack;
    this.ivPaymentProof = ivPaymentProof;
    this.tvAuthorizedPersons = tvAuthorizedPersons;
    this.tvSampleDownload = tvSampleDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root comes back unattached and without
   * layout parameters derived from a parent.
   */
  @NonNull
  public static FragmentAddBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes the inflater return the layout root itself, which is what
   * bind must cast and search. With attach true it would return parent instead. attachToParent
   * true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentAddBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_bulk_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight views in field order. The first null ends the search, so only the earliest
   * missing ID is reported even when several are absent.
   */
  @NonNull
  public static FragmentAddBulkOrderBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAuthorizedList;
      AutoCompleteTextView etAuthorizedList = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorizedList == null) {
        break missingId;
      }

      id = R.id.etFuelStation;
      AutoCompleteTextView etFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (etFuelStation == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPaymentProof;
      TextView ivPaymentProof = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentProof == null) {
        break missingId;
      }

      id = R.id.tvAuthorizedPersons;
      TextView tvAuthorizedPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedPersons == null) {
        break missingId;
      }

      id = R.id.tvSampleDownload;
      TextView tvSampleDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddBulkOrderBinding((ConstraintLayout) rootView, btnSubmit,
          etAuthorizedList, etFuelStation, ivBack, ivPaymentProof, tvAuthorizedPersons,
          tvSampleDownload, tvTitle);
    }
    // For example, with ivBack missing the labelled block is left at that check and id equals
    // R.id.ivBack. The NullPointerException then reads "Missing required view with ID: " followed
    // by package:id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
