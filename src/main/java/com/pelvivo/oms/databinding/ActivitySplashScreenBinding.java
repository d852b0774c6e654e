/*
 * Binds R.layout.activity_splash_screen to its two image views: inflate creates the views without
 * attaching and calls bind, which checks ivBg then ivPump and returns a binding holding the
 * FrameLayout root and both.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.oms.R;

/**
 * Binding for R.layout.activity_splash_screen.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPump;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPump) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPump = ivPump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // Attached only after inflation, so the root gets parent's layout params either way; a null
    // parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when ivBg was found; if ivPump is missing, id now names it for the error.
      id = R.id.ivPump;
      ImageView ivPump = ViewBindings.findChildViewById(rootView, id);
      if (ivPump == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, ivBg, ivPump);
    }
    // Only reached by a break; the message names whichever id the last lookup used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
