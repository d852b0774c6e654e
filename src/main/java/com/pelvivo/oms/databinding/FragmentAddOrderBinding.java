/*
 * Collects fifteen views of R.layout.fragment_add_order under a ConstraintLayout root into typed
 * final fields. They are a MaterialButton, an AppCompatCheckBox, two AutoCompleteTextView fields,
 * four EditText fields, an ImageView, two AppCompatRadioButtons, a RadioGroup and three TextViews.
 * inflate produces the root and passes it to bind. bind resolves every ID before the private
 * constructor runs, so a constructed binding never holds a null view. The root is returned by
 * getRoot, and each child is reached through its public field.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvivo.oms.R;

public final class FragmentAddOrderBinding implements ViewBinding {
  /**
   * Filled from bind's argument cast to ConstraintLayout; a layout root of another class throws a
   * ClassCastException there, before any field is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Typed as AppCompatCheckBox, so the view with this ID must be that class or a subclass.
   * Otherwise bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatCheckBox cbNewOrder;

  @NonNull
  public final AutoCompleteTextView etAuthorizedList;

  @NonNull
  public final EditText etDriverName;

  @NonNull
  public final AutoCompleteTextView etFuelStation;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etReferenceNumber;

  @NonNull
  public final EditText etVehicleNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * rbDiesel and rbPetrol are bound by their own IDs, separately from rgProduct, so each can be
   * read or changed directly through its field.
   */
  @NonNull
  public final AppCompatRadioButton rbDiesel;

  @NonNull
  public final AppCompatRadioButton rbPetrol;

  @NonNull
  public final RadioGroup rgProduct;

  @NonNull
  public final TextView tvAuthorizedPersons;

  @NonNull
  public final TextView tvBulkOrder;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatCheckBox cbNewOrder,
      @NonNull AutoCompleteTextView etAuthorizedList, @NonNull EditText etDriverName,
      @NonNull AutoCompleteTextView etFuelStation, @NonNull EditText etQuantity,
      @NonNull EditText etReferenceNumber, @NonNull EditText etVehicleNumber,
      @NonNull ImageView ivBack, @NonNull AppCompatRadioButton rbDiesel,
      @NonNull AppCompatRadioButton rbPetrol, @NonNull RadioGroup rgProduct,
      @NonNull TextView tvAuthorizedPersons, @NonNull TextView tvBulkOrder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbNewOrder = cbNewOrder;
    this.etAuthorizedList = etAuthorizedList;
    this.etDriverName = etDriverName;
    this.etFuelStation = etFuelStation;
    this.etQuantity = etQuantity;
    this.etReferenceNumber = etReferenceNumber;
    this.etVehicleNumber = etVehicleNumber;
    this.ivBack = ivBack;
    this.rbDiesel = rbDiesel;
    this.rbPetrol = rbPetrol;
    this.rgProduct = rgProduct;
    this.tvAuthorizedPersons = tvAuthorizedPersons;
    this.tvBulkOrder = tvBulkOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the returned root has no parent and no
   * parent-derived layout parameters.
   */
  @NonNull
  public static FragmentAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the layout root for bind rather
   * than parent. Attaching happens only through addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fifteen lookups in a fixed order. id is declared outside the labelled block so that,
   * after a break, its last value is still in scope for the error message.
   */
  @NonNull
  public static FragmentAddOrderBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbNewOrder;
      AppCompatCheckBox cbNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbNewOrder == null) {
        break missingId;
      }

      id = R.id.etAuthorizedList;
      AutoCompleteTextView etAuthorizedList = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorizedList == null) {
        break missingId;
      }

      id = R.id.etDriverName;
      EditText etDriverName = ViewBindings.findChildViewById(rootView, id);
      if (etDriverName == null) {
        break missingId;
      }

      id = R.id.etFuelStation;
      AutoCompleteTextView etFuelStation = ViewBindings.findChildViewById(rootView, id);
      if (etFuelStation == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etReferenceNumber;
      EditText etReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNumber == null) {
        break missingId;
      }

      id = R.id.etVehicleNumber;
      EditText etVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The radio buttons are checked before rgProduct, so if all three are missing the error
      // names rbDiesel.
      id = R.id.rbDiesel;
      AppCompatRadioButton rbDiesel = ViewBindings.findChildViewById(rootView, id);
      if (rbDiesel == null) {
        break missingId;
      }

      id = R.id.rbPetrol;
      AppCompatRadioButton rbPetrol = ViewBindings.findChildViewById(rootView, id);
      if (rbPetrol == null) {
        break missingId;
      }

      id = R.id.rgProduct;
      RadioGroup rgProduct = ViewBindings.findChildViewById(rootView, id);
      if (rgProduct == null) {
        break missingId;
      }

      id = R.id.tvAuthorizedPersons;
      TextView tvAuthorizedPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizedPersons == null) {
        break missingId;
      }

      id = R.id.tvBulkOrder;
      TextView tvBulkOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four EditText and three TextView
      // parameters share a type, so swapping two of them would still compile but bind those fields
      // to the wrong views.
      return new FragmentAddOrderBinding((ConstraintLayout) rootView, btnSubmit, cbNewOrder,
          etAuthorizedList, etDriverName, etFuelStation, etQuantity, etReferenceNumber,
          etVehicleNumber, ivBack, rbDiesel, rbPetrol, rgProduct, tvAuthorizedPersons, tvBulkOrder,
          tvTitle);
    }
    // Example: if only tvBulkOrder is absent, the first thirteen lookups succeed and id is left at
    // R.id.tvBulkOrder. tvTitle is never looked up, and the message ends with
    // package:id/tvBulkOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
