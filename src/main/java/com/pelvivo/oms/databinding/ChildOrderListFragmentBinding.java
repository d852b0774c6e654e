/*
 * Binds R.layout.child_order_list_fragment, a ConstraintLayout holding a search field, an order
 * list and a no-result text. inflate creates the views and passes the root to bind, which finds
 * etSearch, rvOrderList and tvNoResult in that order and throws for the first that is absent, so a
 * binding always carries all three.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

/**
 * Binding for R.layout.child_order_list_fragment.
 */
public final class ChildOrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvNoResult;

  private ChildOrderListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView rvOrderList, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvOrderList = rvOrderList;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate for layout params while attach stays false; the manual addView
    // below does the attaching, so bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.child_order_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOrderListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // id is updated before the search; with etSearch found and rvOrderList missing, the break
      // leaves id on rvOrderList and tvNoResult is never looked for.
      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      return new ChildOrderListFragmentBinding((ConstraintLayout) rootView, etSearch, rvOrderList,
          tvNoResult);
    }
    // Resolves the failed id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
