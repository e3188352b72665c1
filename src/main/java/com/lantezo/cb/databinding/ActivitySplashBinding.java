/*
 * Binds an activity_splash tree whose FrameLayout root contains a FrameLayout, kaiping2, and a
 * RelativeLayout, relSplash. Both inflate overloads end in bind, which requires both children and
 * throws, naming the first one it cannot find.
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

/**
 * View binding for activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout kaiping2;

  @NonNull
  public final RelativeLayout relSplash;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout kaiping2,
      @NonNull RelativeLayout relSplash) {
    this.rootView = rootView;
    this.kaiping2 = kaiping2;
    this.relSplash = relSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. Attachment is done by
    // addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // kaiping2 is looked up before relSplash, so when both are absent only kaiping2 appears in the
    // exception.
    int id;
    missingId: {
      id = R.id.kaiping2;
      FrameLayout kaiping2 = ViewBindings.findChildViewById(rootView, id);
      if (kaiping2 == null) {
        break missingId;
      }

      id = R.id.relSplash;
      RelativeLayout relSplash = ViewBindings.findChildViewById(rootView, id);
      if (relSplash == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, kaiping2, relSplash);
    }
    // id still holds the id whose lookup failed, which is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
