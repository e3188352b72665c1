/*
 * Binds the gallery screen's LinearLayout root and its four children, a banner view, a TextView, a
 * ProgressBar and a Switch, into final public fields. inflate hands the new root to bind, which
 * looks each id up in turn and throws with the first missing id's resource name, so any instance
 * it returns has every field non-null.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class ActivityCookGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final TextView num;

  @NonNull
  public final ProgressBar probarTopic;

  @NonNull
  public final Switch switchScreen;

  private ActivityCookGalleryBinding(@NonNull LinearLayout rootView, @NonNull MZBannerView banner,
      @NonNull TextView num, @NonNull ProgressBar probarTopic, @NonNull Switch switchScreen) {
    this.rootView = rootView;
    this.banner = banner;
    this.num = num;
    this.probarTopic = probarTopic;
    this.switchScreen = switchScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_cook_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookGalleryBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run banner, num, probar_topic, switchScreen; with both num and switchScreen absent,
    // only num is reported.
    missingId: {
      id = R.id.banner;
      MZBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.probar_topic;
      ProgressBar probarTopic = ViewBindings.findChildViewById(rootView, id);
      if (probarTopic == null) {
        break missingId;
      }

      id = R.id.switchScreen;
      Switch switchScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchScreen == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCookGalleryBinding((LinearLayout) rootView, banner, num, probarTopic,
          switchScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
