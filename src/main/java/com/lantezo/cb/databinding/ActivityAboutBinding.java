/*
 * Inflates the about-screen layout and holds typed references to its views: the ConstraintLayout
 * root and seven child views. Callers use one of the inflate methods or pass an already inflated
 * view to bind, which looks up each required child by id. If any is missing, bind throws a
 * NullPointerException naming that id's resource, so a layout edit that drops or renames one of
 * these views fails at bind time rather than later on use.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView settingCache;

  @NonNull
  public final TextView settingCacheText;

  @NonNull
  public final TextView xieyi;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView email,
      @NonNull TextView info, @NonNull ImageView logo, @NonNull TextView policy,
      @NonNull TextView settingCache, @NonNull TextView settingCacheText,
      @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.email = email;
    this.info = info;
    this.logo = logo;
    this.policy = policy;
    this.settingCache = settingCache;
    this.settingCacheText = settingCacheText;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so its layout params shape the root, and attaching is
    // left to the next step; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below; id
    // always holds the last id tried, so the message names the first missing view in the order
    // email, info, logo, policy, setting_cache, setting_cache_text, xieyi.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.setting_cache;
      TextView settingCache = ViewBindings.findChildViewById(rootView, id);
      if (settingCache == null) {
        break missingId;
      }

      id = R.id.setting_cache_text;
      TextView settingCacheText = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheText == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, email, info, logo, policy,
          settingCache, settingCacheText, xieyi);
    }
    // getResourceName gives the full name in package:type/entry form, e.g. com.lantezo.cb:id/email
    // when the email view is absent, which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
