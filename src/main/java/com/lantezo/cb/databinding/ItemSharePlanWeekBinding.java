/*
 * Binds the item_share_plan_week layout: a FrameLayout root with four TextViews, info1 to info3
 * and week. inflate produces a detached view tree, optionally adds it to the given parent, and
 * delegates to bind. bind resolves every child by id and returns the binding only when all four
 * exist.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class ItemSharePlanWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView week;

  private ItemSharePlanWeekBinding(@NonNull FrameLayout rootView, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView week) {
    this.rootView = rootView;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.week = week;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePlanWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePlanWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root; with true it would
    // return the parent, which is not this layout's root.
    View root = inflater.inflate(R.layout.item_share_plan_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePlanWeekBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Ids are checked in the order info1, info2, info3, week. The first null breaks out with id
    // still holding that view's id, so only one missing view is reported per failure.
    missingId: {
      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // All four children are non-null at this point, which matches the @NonNull fields.
      return new ItemSharePlanWeekBinding((FrameLayout) rootView, info1, info2, info3, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
