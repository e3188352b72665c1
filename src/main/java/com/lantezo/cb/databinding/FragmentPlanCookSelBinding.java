/*
 * Gives typed access to the fragment_plan_cook_sel layout: a FrameLayout root holding one
 * RecyclerView. inflate builds the tree and calls bind, which finds rec_view or throws naming it.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class FragmentPlanCookSelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recView;

  private FragmentPlanCookSelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.recView = recView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the FrameLayout root has no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPlanCookSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanCookSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_plan_cook_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanCookSelBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    missingId: {
      // With only one required child, a failure here always reports rec_view.
      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentPlanCookSelBinding((FrameLayout) rootView, recView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
