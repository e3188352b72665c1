/*
 * Binds the main screen's layout, whose root is a DrawerLayout holding two FrameLayout containers
 * that are found by id. inflate builds the views and passes them to bind. The drawer field is the
 * root itself, so only the two containers can be missing, and if either one is missing bind throws
 * with its resource name.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * View binding for activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  /**
   * Refers to the same object as rootView, so drawer and getRoot are interchangeable.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout mineFragment;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFragment,
      @NonNull DrawerLayout drawer, @NonNull FrameLayout mineFragment) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.drawer = drawer;
    this.mineFragment = mineFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent adds the view afterward, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      // The drawer needs no lookup: the root view is cast and stored, and a root of another type
      // throws ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.mine_fragment;
      FrameLayout mineFragment = ViewBindings.findChildViewById(rootView, id);
      if (mineFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, contentFragment, drawer,
          mineFragment);
    }
    // id still holds content_fragment or mine_fragment, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
