/*
 * Binds the base activity layout: a RelativeLayout root with a FrameLayout content area and an
 * included title bar. bind finds both by id, wraps the title bar's view in its own
 * TitleBarLayoutBinding, and keeps that nested binding as a field so callers reach its views
 * through it.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseContentFrameLayout;

  @NonNull
  public final TitleBarLayoutBinding titleBarLayout;

  private ActivityBaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseContentFrameLayout, @NonNull TitleBarLayoutBinding titleBarLayout) {
    this.rootView = rootView;
    this.baseContentFrameLayout = baseContentFrameLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added to it right after
    // inflating.
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_content_frame_layout;
      FrameLayout baseContentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseContentFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // The include is fetched as a plain View because its typed fields come from the nested
      // binding made on the next step.
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // This runs only after the include is found; any exception thrown inside
      // TitleBarLayoutBinding.bind leaves this method as is, since nothing here catches it.
      TitleBarLayoutBinding binding_titleBarLayout = TitleBarLayoutBinding.bind(titleBarLayout);

      return new ActivityBaseLayoutBinding((RelativeLayout) rootView, baseContentFrameLayout,
          binding_titleBarLayout);
    }
    // Reached only when a lookup returns null, so id holds either base_content_frame_layout or
    // title_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
