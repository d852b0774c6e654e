/*
 * Ties R.layout.activity_home to typed access of its one required child: inflate turns the layout
 * into views and hands the root to bind, which looks up favHome and builds the binding, throwing
 * if it is absent.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

/**
 * Binding for R.layout.activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView favHome;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView favHome) {
    this.rootView = rootView;
    this.favHome = favHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, with id still holding the view that was not
    // found.
    missingId: {
      id = R.id.favHome;
      FragmentContainerView favHome = ViewBindings.findChildViewById(rootView, id);
      if (favHome == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout.
      return new ActivityHomeBinding((FrameLayout) rootView, favHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
