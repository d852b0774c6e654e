/*
 * Gives typed access to R.layout.fragment_bottom_navigation: a FragmentContainerView, a
 * BottomNavigationView and an ImageView under a ConstraintLayout root. inflate inflates the layout
 * and calls bind. bind looks up the three children and builds the binding only when all exist,
 * otherwise it throws a NullPointerException with the missing ID's resource name.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvivo.oms.R;

public final class FragmentBottomNavigationBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before it is stored here, so another root class
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a FragmentContainerView; the binding only keeps the reference and places no fragment
   * in it.
   */
  @NonNull
  public final FragmentContainerView dashBoardNavHost;

  @NonNull
  public final BottomNavigationView dashBordBottomNavView;

  @NonNull
  public final ImageView ivAddOrder;

  private FragmentBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView dashBoardNavHost,
      @NonNull BottomNavigationView dashBordBottomNavView, @NonNull ImageView ivAddOrder) {
    this.rootView = rootView;
    this.dashBoardNavHost = dashBoardNavHost;
    this.dashBordBottomNavView = dashBordBottomNavView;
    this.ivAddOrder = ivAddOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached.
   */
  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the layout root rather than parent.
   * addView attaches it only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dashBoardNavHost;
      FragmentContainerView dashBoardNavHost = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardNavHost == null) {
        break missingId;
      }

      id = R.id.dashBordBottomNavView;
      BottomNavigationView dashBordBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (dashBordBottomNavView == null) {
        break missingId;
      }

      id = R.id.ivAddOrder;
      ImageView ivAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOrder == null) {
        break missingId;
      }

      return new FragmentBottomNavigationBinding((ConstraintLayout) rootView, dashBoardNavHost,
          dashBordBottomNavView, ivAddOrder);
    }
    // Example: if dashBordBottomNavView is absent, id stays R.id.dashBordBottomNavView and
    // ivAddOrder is never looked up. The message ends with package:id/dashBordBottomNavView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
