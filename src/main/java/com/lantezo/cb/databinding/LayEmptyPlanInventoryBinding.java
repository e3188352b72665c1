/*
 * Wraps the lay_empty_plan_inventory layout: a RelativeLayout root holding a ShadowLayout commit
 * and a TextView info. The inflate overloads create the view tree and pass it to bind, which
 * locates commit and then info, and builds the immutable holder only when both exist.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lihang.ShadowLayout;

public final class LayEmptyPlanInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShadowLayout comes from the com.lihang library; bind casts the found view to it, so a view of
   * another type under this ID fails with ClassCastException rather than with the missing-ID
   * message.
   */
  @NonNull
  public final ShadowLayout commit;

  @NonNull
  public final TextView info;

  private LayEmptyPlanInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout commit, @NonNull TextView info) {
    this.rootView = rootView;
    this.commit = commit;
    this.info = info;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmptyPlanInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEmptyPlanInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached manually, so the parent's layout parameters apply even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.lay_empty_plan_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEmptyPlanInventoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.commit;
      ShadowLayout commit = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      // Reached only after commit was found; a missing info is then the reported ID, while a
      // missing commit stops the search before this point.
      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new LayEmptyPlanInventoryBinding((RelativeLayout) rootView, commit, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
