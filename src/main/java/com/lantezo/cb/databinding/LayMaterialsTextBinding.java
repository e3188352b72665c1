/*
 * Wraps the lay_materials_text layout, whose root is itself a TextView with no named children, so
 * the binding holds only that root.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantezo.cb.R;

public final class LayMaterialsTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayMaterialsTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMaterialsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMaterialsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent when attachToParent is true; a null parent
    // on that path throws.
    View root = inflater.inflate(R.layout.lay_materials_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMaterialsTextBinding bind(@NonNull View rootView) {
    // With no child to look up there is no missing-ID path; the only checks are this null test and
    // the cast below, which throws ClassCastException for a non-TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayMaterialsTextBinding((TextView) rootView);
  }
}
