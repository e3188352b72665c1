/*
 * Builds a holder for the lay_empty_plan layout: a FrameLayout root with an ImageView add and a
 * RelativeLayout relBk. Inflation goes through bind, which finds both children under the root in a
 * fixed order and refuses to build a partial binding.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class LayEmptyPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RelativeLayout relBk;

  private LayEmptyPlanBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull RelativeLayout relBk) {
    this.rootView = rootView;
    this.add = add;
    this.relBk = relBk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmptyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEmptyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps attaching in this method; with
    // attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.lay_empty_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEmptyPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if add was found but rel_bk is missing, the
      // reported name is rel_bk; if both are missing, add is reported because it is checked first.
      id = R.id.rel_bk;
      RelativeLayout relBk = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relBk == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new LayEmptyPlanBinding((FrameLayout) rootView, add, relBk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
