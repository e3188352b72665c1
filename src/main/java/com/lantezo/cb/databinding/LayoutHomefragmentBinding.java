/*
 * Wraps the layout_homefragment layout: a FrameLayout root with 22 required child views, among
 * them a RadioGroup and three RadioButtons, a RecyclerView, a SmartRefreshLayout, a ShadowLayout
 * and a ShapeableImageView. Both inflate overloads pass the tree to bind, which searches for each
 * child by ID in field order, stops at the first one missing and throws with its name, and
 * otherwise hands every view to the private constructor. The resulting holder is immutable; all of
 * its views are fixed when bind returns.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lantezo.cb.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutHomefragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cha;

  @NonNull
  public final ShadowLayout cookPlan;

  /**
   * Same object as the root: bind takes it from rootView instead of searching for it, so it can
   * never be the reported missing ID.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView homeClass;

  @NonNull
  public final ImageView iconHead;

  @NonNull
  public final LinearLayout layAdvertising;

  @NonNull
  public final FrameLayout layDiy;

  @NonNull
  public final FrameLayout layNoticeHint;

  @NonNull
  public final LinearLayout laySeason;

  /**
   * rGroup and the three RadioButtons are each found directly by ID; bind does not check that the
   * buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RadioButton rbtn3;

  @NonNull
  public final RecyclerView recMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView season;

  @NonNull
  public final TextView seasonCollect;

  @NonNull
  public final ShapeableImageView seasonImg;

  @NonNull
  public final ImageView seasonImg1;

  @NonNull
  public final TextView seasonName;

  /**
   * Typed as plain View, so any kind of view under status_bar is accepted without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView toPermission;

  /**
   * Takes the root plus 23 views, which bind passes by position; many share a type, such as the
   * five TextViews and four ImageViews, so swapping two arguments would still compile. Adding a
   * view means changing the fields, these parameters, the assignments and the call in bind in the
   * same order.
   */
  private LayoutHomefragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView cha,
      @NonNull ShadowLayout cookPlan, @NonNull FrameLayout fragment, @NonNull ImageView homeClass,
      @NonNull ImageView iconHead, @NonNull LinearLayout layAdvertising,
      @NonNull FrameLayout layDiy, @NonNull FrameLayout layNoticeHint,
      @NonNull LinearLayout laySeason, @NonNull RadioGroup rGroup, @NonNull RadioButton rbtn1,
      @NonNull RadioButton rbtn2, @NonNull RadioButton rbtn3, @NonNull RecyclerView recMain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView search,
      @NonNull TextView season, @NonNull TextView seasonCollect,
      @NonNull ShapeableImageView seasonImg, @NonNull ImageView seasonImg1,
      @NonNull TextView seasonName, @NonNull View statusBar, @NonNull TextView toPermission) {
    this.rootView = rootView;
    this.cha = cha;
    this.cookPlan = cookPlan;
    this.fragment = fragment;
    this.homeClass = homeClass;
    this.iconHead = iconHead;
    this.layAdvertising = layAdvertising;
    this.layDiy = layDiy;
    this.layNoticeHint = layNoticeHint;
    this.laySeason = laySeason;
    this.rGroup = rGroup;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rbtn3 = rbtn3;
    this.recMain = recMain;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.season = season;
    this.seasonCollect = seasonCollect;
    this.seasonImg = seasonImg;
    this.seasonImg1 = seasonImg1;
    this.seasonName = seasonName;
    this.statusBar = statusBar;
    this.toPermission = toPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent's layout parameters apply, then attaches with addView;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_homefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomefragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Checks run in field order, so if cookPlan and toPermission are both missing, the break after
    // cookPlan reports cookPlan, and the remaining lookups never run.
    missingId: {
      id = R.id.cha;
      ImageView cha = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cha == null) {
        break missingId;
      }

      id = R.id.cookPlan;
      ShadowLayout cookPlan = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (cookPlan == null) {
        break missingId;
      }

      // The root view itself is used here rather than a looked-up child, so this step has no null
      // check and leaves id unchanged. A root that is not a FrameLayout throws ClassCastException
      // at this cast, after cha and cookPlan were found.
      FrameLayout fragment = (FrameLayout) rootView;

      // ID names and field names can differ in form: the field homeClass is filled from
      // R.id.home_class, so search for the underscore name when tracing a failure.
      id = R.id.home_class;
      ImageView homeClass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeClass == null) {
        break missingId;
      }

      id = R.id.icon_head;
      ImageView iconHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconHead == null) {
        break missingId;
      }

      id = R.id.lay_advertising;
      LinearLayout layAdvertising = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layAdvertising == null) {
        break missingId;
      }

      id = R.id.layDiy;
      FrameLayout layDiy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDiy == null) {
        break missingId;
      }

      id = R.id.layNoticeHint;
      FrameLayout layNoticeHint = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layNoticeHint == null) {
        break missingId;
      }

      id = R.id.laySeason;
      LinearLayout laySeason = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (laySeason == null) {
        break missingId;
      }

      id = R.id.rGroup;
      RadioGroup rGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rGroup == null) {
        break missingId;
      }

      id = R.id.rbtn1;
      RadioButton rbtn1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtn1 == null) {
        break missingId;
      }

      id = R.id.rbtn2;
      RadioButton rbtn2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtn2 == null) {
        break missingId;
      }

      id = R.id.rbtn3;
      RadioButton rbtn3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtn3 == null) {
        break missingId;
      }

      id = R.id.rec_main;
      RecyclerView recMain = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recMain == null) {
        break missingId;
      }

      // SmartRefreshLayout is from the com.scwang smart refresh library; as with the other casts,
      // a view of the wrong type here throws ClassCastException rather than producing the
      // missing-ID message.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.season;
      TextView season = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.seasonCollect;
      TextView seasonCollect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seasonCollect == null) {
        break missingId;
      }

      // seasonImg must be a ShapeableImageView from the Material library, while seasonImg1 below
      // only needs to be an ImageView.
      id = R.id.seasonImg;
      ShapeableImageView seasonImg =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (seasonImg == null) {
        break missingId;
      }

      id = R.id.seasonImg1;
      ImageView seasonImg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seasonImg1 == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor call means all 22 lookups succeeded.
      id = R.id.toPermission;
      TextView toPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toPermission == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here; the cast for fragment above already
      // rejected any other root type.
      return new LayoutHomefragmentBinding((FrameLayout) rootView, cha, cookPlan, fragment,
          homeClass, iconHead, layAdvertising, layDiy, layNoticeHint, laySeason, rGroup, rbtn1,
          rbtn2, rbtn3, recMain, refreshLayout, search, season, seasonCollect, seasonImg,
          seasonImg1, seasonName, statusBar, toPermission);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
