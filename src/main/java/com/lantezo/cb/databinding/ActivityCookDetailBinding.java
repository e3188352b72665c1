/*
 * Wraps the cook detail screen's inflated layout in an object holding a final, typed reference to
 * the root CoordinatorLayout and to each of twenty-six child views. Both inflate overloads end in
 * bind, the only caller of the private constructor, so every instance has all references non-null.
 * bind looks the ids up in a fixed order and stops at the first one it cannot find, turning that
 * id into a resource name for the exception.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lantezo.cb.R;
import com.lantezo.cb.widget.AirRatingBar;
import com.lihang.ShadowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Every field is final and assigned once, so binding a layout again means calling bind again and
 * getting a new object.
 */
public final class ActivityCookDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is named after its layout id in camel case, and bind pairs them, e.g. appBar
   * with R.id.app_bar and recView2 with R.id.rec_view2.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShadowLayout collect;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final LinearLayout layAdvertising;

  @NonNull
  public final FrameLayout layIngredient;

  @NonNull
  public final ShadowLayout layLight;

  @NonNull
  public final FrameLayout layNum;

  @NonNull
  public final LinearLayout layTag;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recView2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AirRatingBar star;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTop;

  @NonNull
  public final ImageView toTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView unit;

  @NonNull
  public final ImageView viewPuppet;

  private ActivityCookDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView back, @NonNull ShadowLayout collect,
      @NonNull TextView collectText, @NonNull TagFlowLayout flowlayout, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull LinearLayout layAdvertising,
      @NonNull FrameLayout layIngredient, @NonNull ShadowLayout layLight,
      @NonNull FrameLayout layNum, @NonNull LinearLayout layTag, @NonNull ImageView menu,
      @NonNull TextView num, @NonNull RecyclerView recView2, @NonNull NestedScrollView scrollView,
      @NonNull AirRatingBar star, @NonNull TextView starText, @NonNull TextView text1,
      @NonNull TextView title, @NonNull TextView titleTop, @NonNull ImageView toTop,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView unit, @NonNull ImageView viewPuppet) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.collect = collect;
    this.collectText = collectText;
    this.flowlayout = flowlayout;
    this.info1 = info1;
    this.info2 = info2;
    this.layAdvertising = layAdvertising;
    this.layIngredient = layIngredient;
    this.layLight = layLight;
    this.layNum = layNum;
    this.layTag = layTag;
    this.menu = menu;
    this.num = num;
    this.recView2 = recView2;
    this.scrollView = scrollView;
    this.star = star;
    this.starText = starText;
    this.text1 = text1;
    this.title = title;
    this.titleTop = titleTop;
    this.toTop = toTop;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.unit = unit;
    this.viewPuppet = viewPuppet;
  }

  /**
   * Returns the same root instance on every call; nothing is inflated here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent layout params and stays detached, leaving the caller to
   * place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityCookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView;
   * null with true throws NullPointerException.
   */
  @NonNull
  public static ActivityCookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params;
    // attaching happens below, which lets bind receive the layout root rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_cook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the cast at construction throws ClassCastException
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivityCookDetailBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id holding
    // the first view not found.
    missingId: {
      // Only the earliest missing id in this order is reported: with app_bar present but back and
      // menu both absent, id stops at R.id.back.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collect;
      ShadowLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_text;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.lay_advertising;
      LinearLayout layAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (layAdvertising == null) {
        break missingId;
      }

      id = R.id.layIngredient;
      FrameLayout layIngredient = ViewBindings.findChildViewById(rootView, id);
      if (layIngredient == null) {
        break missingId;
      }

      id = R.id.layLight;
      ShadowLayout layLight = ViewBindings.findChildViewById(rootView, id);
      if (layLight == null) {
        break missingId;
      }

      id = R.id.layNum;
      FrameLayout layNum = ViewBindings.findChildViewById(rootView, id);
      if (layNum == null) {
        break missingId;
      }

      id = R.id.layTag;
      LinearLayout layTag = ViewBindings.findChildViewById(rootView, id);
      if (layTag == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.rec_view2;
      RecyclerView recView2 = ViewBindings.findChildViewById(rootView, id);
      if (recView2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.star;
      // The generic lookup casts at this assignment, so a view with id star that is not an
      // AirRatingBar throws ClassCastException instead of breaking out.
      AirRatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.starText;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_top;
      TextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.toTop;
      ImageView toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.view_puppet;
      ImageView viewPuppet = ViewBindings.findChildViewById(rootView, id);
      if (viewPuppet == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, so a swap
      // would still compile.
      return new ActivityCookDetailBinding((CoordinatorLayout) rootView, appBar, back, collect,
          collectText, flowlayout, info1, info2, layAdvertising, layIngredient, layLight, layNum,
          layTag, menu, num, recView2, scrollView, star, starText, text1, title, titleTop, toTop,
          toolbar, toolbarLayout, unit, viewPuppet);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the view by its
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
