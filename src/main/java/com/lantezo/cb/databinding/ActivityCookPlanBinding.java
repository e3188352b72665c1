/*
 * Binds the cook plan screen's FrameLayout root and seventeen child views into final public fields
 * for callers to use directly. The children come as three parallel triples, add1-3 ImageViews and
 * custom1-3 and edit1-3 TextViews, plus four RecyclerViews, a ShadowLayout and three more
 * TextViews. inflate passes the new root to bind, which checks every id in a fixed order before
 * calling the private constructor, so an instance never holds a null view.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lihang.ShadowLayout;

public final class ActivityCookPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The numbered fields come in matching sets, e.g. add1, custom1, edit1, recView1 and text1 each
   * bind their own id, and nothing in this class links the members of a set.
   */
  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView add2;

  @NonNull
  public final ImageView add3;

  @NonNull
  public final TextView custom1;

  @NonNull
  public final TextView custom2;

  @NonNull
  public final TextView custom3;

  @NonNull
  public final TextView edit1;

  @NonNull
  public final TextView edit2;

  @NonNull
  public final TextView edit3;

  /**
   * recView and recView1 are separate views with separate ids, rec_view and rec_view1.
   */
  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final RecyclerView recView1;

  @NonNull
  public final RecyclerView recView2;

  @NonNull
  public final RecyclerView recView3;

  @NonNull
  public final ShadowLayout sharePlan;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Reached only from bind, after all seventeen lookups have returned non-null.
   */
  private ActivityCookPlanBinding(@NonNull FrameLayout rootView, @NonNull ImageView add1,
      @NonNull ImageView add2, @NonNull ImageView add3, @NonNull TextView custom1,
      @NonNull TextView custom2, @NonNull TextView custom3, @NonNull TextView edit1,
      @NonNull TextView edit2, @NonNull TextView edit3, @NonNull RecyclerView recView,
      @NonNull RecyclerView recView1, @NonNull RecyclerView recView2,
      @NonNull RecyclerView recView3, @NonNull ShadowLayout sharePlan, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.add1 = add1;
    this.add2 = add2;
    this.add3 = add3;
    this.custom1 = custom1;
    this.custom2 = custom2;
    this.custom3 = custom3;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.recView = recView;
    this.recView1 = recView1;
    this.recView2 = recView2;
    this.recView3 = recView3;
    this.sharePlan = sharePlan;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the inflater returns the layout root itself, which
    // bind needs; the parent, if given, only supplies layout params, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cook_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, but the root must be a FrameLayout or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ActivityCookPlanBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    // The code after this block runs only after a break, because the block's last statement
    // returns.
    missingId: {
      // Ids are checked in field order, so only the first absent one is reported: if add2 and
      // text3 are both absent, id stops at R.id.add2 and the exception names add2.
      id = R.id.add1;
      ImageView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.add2;
      ImageView add2 = ViewBindings.findChildViewById(rootView, id);
      if (add2 == null) {
        break missingId;
      }

      id = R.id.add3;
      ImageView add3 = ViewBindings.findChildViewById(rootView, id);
      if (add3 == null) {
        break missingId;
      }

      id = R.id.custom1;
      TextView custom1 = ViewBindings.findChildViewById(rootView, id);
      if (custom1 == null) {
        break missingId;
      }

      id = R.id.custom2;
      TextView custom2 = ViewBindings.findChildViewById(rootView, id);
      if (custom2 == null) {
        break missingId;
      }

      id = R.id.custom3;
      TextView custom3 = ViewBindings.findChildViewById(rootView, id);
      if (custom3 == null) {
        break missingId;
      }

      id = R.id.edit1;
      TextView edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      TextView edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit3;
      TextView edit3 = ViewBindings.findChildViewById(rootView, id);
      if (edit3 == null) {
        break missingId;
      }

      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.rec_view1;
      RecyclerView recView1 = ViewBindings.findChildViewById(rootView, id);
      if (recView1 == null) {
        break missingId;
      }

      id = R.id.rec_view2;
      RecyclerView recView2 = ViewBindings.findChildViewById(rootView, id);
      if (recView2 == null) {
        break missingId;
      }

      id = R.id.rec_view3;
      RecyclerView recView3 = ViewBindings.findChildViewById(rootView, id);
      if (recView3 == null) {
        break missingId;
      }

      id = R.id.sharePlan;
      // The lookup casts to ShadowLayout at this assignment, so a view with this id of another
      // type throws ClassCastException rather than breaking out.
      ShadowLayout sharePlan = ViewBindings.findChildViewById(rootView, id);
      if (sharePlan == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The three triples share types, so keeping this argument order matching the constructor is
      // what keeps each view in its own field.
      return new ActivityCookPlanBinding((FrameLayout) rootView, add1, add2, add3, custom1, custom2,
          custom3, edit1, edit2, edit3, recView, recView1, recView2, recView3, sharePlan, text1,
          text2, text3);
    }
    // Turns the raw int id into its "package:type/entry" name so the message identifies the
    // missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
