/*
 * Wraps the lay_header_share_plan layout: a LinearLayout root with the TextViews info1, info2,
 * info3 and week. Inflation delegates to bind, which looks the four children up in that order and
 * constructs the binding only once all are found, so the public fields are never null after
 * construction.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class LayHeaderSharePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView week;

  private LayHeaderSharePlanBinding(@NonNull LinearLayout rootView, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView week) {
    this.rootView = rootView;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHeaderSharePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayHeaderSharePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout parameters, then added by hand when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_header_share_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayHeaderSharePlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // The lookup order fixes which ID is reported: if info2 and week are both missing, the break
    // after info2 leaves id at R.id.info2, and week is never searched.
    missingId: {
      id = R.id.info1;
      TextView info1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Four views of the same type are passed by position, so reordering these arguments would
      // still compile but would bind each field to the wrong TextView.
      return new LayHeaderSharePlanBinding((LinearLayout) rootView, info1, info2, info3, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
