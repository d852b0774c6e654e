/*
 * Holds typed references to the views of the fragment_home layout so a screen can reach them
 * without doing its own lookups. The static inflate overloads build the view tree and pass its
 * root to bind, which finds each of the fifteen required child views by ID before it calls the
 * private constructor. If any one of them is absent, bind throws instead of returning a partial
 * binding, so every field of a returned binding is set. Callers keep the binding and display
 * getRoot.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.pelvivo.oms.R;

/**
 * Binding for R.layout.fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts it to FrameLayout, so a layout with any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every public view field below stay non-null for the life of the binding,
   * because bind checks each one before it constructs the binding.
   */
  @NonNull
  public final LinearLayout layoutAvailable;

  @NonNull
  public final LinearLayout layoutCompletedOrder;

  @NonNull
  public final LinearLayout layoutPlaced;

  @NonNull
  public final LineChart lineChat;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final ProgressBar progressLimit;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvCompletedOrderAmount;

  @NonNull
  public final TextView tvCompletedOrderCount;

  @NonNull
  public final TextView tvOutStandingLimit;

  @NonNull
  public final TextView tvPlacedOrderAmount;

  @NonNull
  public final TextView tvPlacedOrderCount;

  @NonNull
  public final TextView tvTotalLimit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way in, and that is what guarantees the non-null fields.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutAvailable,
      @NonNull LinearLayout layoutCompletedOrder, @NonNull LinearLayout layoutPlaced,
      @NonNull LineChart lineChat, @NonNull NestedScrollView mainScroll,
      @NonNull ProgressBar progressLimit, @NonNull Spinner spinnerType,
      @NonNull TextView tvAvailableLimit, @NonNull TextView tvCompletedOrderAmount,
      @NonNull TextView tvCompletedOrderCount, @NonNull TextView tvOutStandingLimit,
      @NonNull TextView tvPlacedOrderAmount, @NonNull TextView tvPlacedOrderCount,
      @NonNull TextView tvTotalLimit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.layoutAvailable = layoutAvailable;
    this.layoutCompletedOrder = layoutCompletedOrder;
    this.layoutPlaced = layoutPlaced;
    this.lineChat = lineChat;
    this.mainScroll = mainScroll;
    this.progressLimit = progressLimit;
    this.spinnerType = spinnerType;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvCompletedOrderAmount = tvCompletedOrderAmount;
    this.tvCompletedOrderCount = tvCompletedOrderCount;
    this.tvOutStandingLimit = tvOutStandingLimit;
    this.tvPlacedOrderAmount = tvPlacedOrderAmount;
    this.tvPlacedOrderCount = tvPlacedOrderCount;
    this.tvTotalLimit = tvTotalLimit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout parameters have no parent to be
   * resolved against, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the root gets layout parameters that
    // suit it; attaching is a separate step below. A true attachToParent with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Each break leaves this block at the first missing view in the order below, which is the
    // constructor's parameter order, and the checks after it never run. For example, if
    // layoutAvailable is found but layoutCompletedOrder is not, id stays R.id.layoutCompletedOrder
    // and that name goes into the exception even when later views are missing too.
    missingId: {
      id = R.id.layoutAvailable;
      LinearLayout layoutAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailable == null) {
        break missingId;
      }

      id = R.id.layoutCompletedOrder;
      LinearLayout layoutCompletedOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompletedOrder == null) {
        break missingId;
      }

      id = R.id.layoutPlaced;
      LinearLayout layoutPlaced = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaced == null) {
        break missingId;
      }

      id = R.id.lineChat;
      LineChart lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.progressLimit;
      ProgressBar progressLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressLimit == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tvAvailableLimit;
      TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tvCompletedOrderAmount;
      TextView tvCompletedOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvCompletedOrderCount;
      TextView tvCompletedOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedOrderCount == null) {
        break missingId;
      }

      id = R.id.tvOutStandingLimit;
      TextView tvOutStandingLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvOutStandingLimit == null) {
        break missingId;
      }

      id = R.id.tvPlacedOrderAmount;
      TextView tvPlacedOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPlacedOrderCount;
      TextView tvPlacedOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedOrderCount == null) {
        break missingId;
      }

      id = R.id.tvTotalLimit;
      TextView tvTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLimit == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new FragmentHomeBinding((FrameLayout) rootView, layoutAvailable, layoutCompletedOrder,
          layoutPlaced, lineChat, mainScroll, progressLimit, spinnerType, tvAvailableLimit,
          tvCompletedOrderAmount, tvCompletedOrderCount, tvOutStandingLimit, tvPlacedOrderAmount,
          tvPlacedOrderCount, tvTotalLimit, tvUserName);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
