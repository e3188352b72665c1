/*
 * Binds the materials screen's layout and keeps its single list, found by id, along with the
 * LinearLayout root. Both inflate overloads end in bind, so the one lookup there guards every
 * path.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * View binding for activity_materials.
 */
public final class ActivityMaterialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recView;

  private ActivityMaterialsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.recView = recView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params cannot be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_materials, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list carries the layout id rec_view.
      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      return new ActivityMaterialsBinding((LinearLayout) rootView, recView);
    }
    // Reached only when rec_view is absent; the thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
