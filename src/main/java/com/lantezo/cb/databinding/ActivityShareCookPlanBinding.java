/*
 * Binds an activity_share_cook_plan tree: a LinearLayout root holding a MagicIndicator, a
 * ViewPager and three TextViews, all required. inflate builds the tree and forwards it to bind.
 * bind checks each id in turn and either returns a fully populated instance or throws, so no field
 * is ever null. The snake-case ids magic_indicator and view_page map onto the fields
 * magicIndicator and viewPage.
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
import androidx.viewpager.widget.ViewPager;

import com.lantezo.cb.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_share_cook_plan.
 */
public final class ActivityShareCookPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView download;

  /**
   * MagicIndicator comes from the net.lucode.hackware library rather than the platform, so this
   * binding needs that library present to compile and to inflate the layout.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPage;

  @NonNull
  public final TextView weixin;

  @NonNull
  public final TextView wxquan;

  private ActivityShareCookPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView download,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPage, @NonNull TextView weixin,
      @NonNull TextView wxquan) {
    this.rootView = rootView;
    this.download = download;
    this.magicIndicator = magicIndicator;
    this.viewPage = viewPage;
    this.weixin = weixin;
    this.wxquan = wxquan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCookPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCookPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's layout params
    // here. The addView below performs any attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_cook_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCookPlanBinding bind(@NonNull View rootView) {
    // Lookups run in the order download, magic_indicator, view_page, weixin, wxquan. If view_page
    // is absent, id still equals R.id.view_page when the block is left, and the exception names
    // it.
    int id;
    missingId: {
      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.weixin;
      TextView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.wxquan;
      TextView wxquan = ViewBindings.findChildViewById(rootView, id);
      if (wxquan == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShareCookPlanBinding((LinearLayout) rootView, download, magicIndicator,
          viewPage, weixin, wxquan);
    }
    // Only a failed lookup reaches this point; the resource name of the remembered id goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
