/*
 * Binds a spinner-item layout whose root is itself the one TextView, so rootView and tvTextSingle
 * end up as the same object.
 */
package com.pelvivo.oms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivo.oms.R;

public final class ItemSpinnerListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTextSingle;

  private ItemSpinnerListBinding(@NonNull TextView rootView, @NonNull TextView tvTextSingle) {
    this.rootView = rootView;
    this.tvTextSingle = tvTextSingle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root view is the TextView itself.
    View root = inflater.inflate(R.layout.item_spinner_list, parent, false);
    // True with a null parent throws from parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerListBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so the null root is caught directly and reported by the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root instead of searching by id; a root that is not a TextView throws
    // ClassCastException.
    TextView tvTextSingle = (TextView) rootView;

    return new ItemSpinnerListBinding((TextView) rootView, tvTextSingle);
  }
}
