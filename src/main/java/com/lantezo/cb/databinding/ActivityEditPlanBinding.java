/*
 * Gives typed access to the eleven child views of the activity_edit_plan layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes the root to bind. bind looks up each view by
 * id in a fixed order and stops at the first one that is absent. Three ids are written in
 * snake_case while their fields use camelCase, so each lookup names its id explicitly rather than
 * deriving it from the field.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class ActivityEditPlanBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView back;

  /**
   * Typed as a plain View, so only the View API is reachable through this field.
   */
  @NonNull
  public final View bk;

  @NonNull
  public final TextView custom;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final FrameLayout layRec;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Only bind calls this, once every argument is known to be non-null.
   */
  private ActivityEditPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView add,
      @NonNull ImageView back, @NonNull View bk, @NonNull TextView custom, @NonNull ImageView img,
      @NonNull LinearLayout layInfo, @NonNull FrameLayout layRec, @NonNull RecyclerView recView,
      @NonNull TextView save, @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.bk = bk;
    this.custom = custom;
    this.img = img;
    this.layInfo = layInfo;
    this.layRec = layRec;
    this.recView = recView;
    this.save = save;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root take LayoutParams from
    // that parent without being added to it.
    View root = inflater.inflate(R.layout.activity_edit_plan, parent, false);
    // Requesting an attach without a parent throws NullPointerException at addView. If bind then
    // fails, the root remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips every later lookup and the constructor. id is left holding
    // the id of the view that could not be found.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bk;
      View bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.custom;
      TextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Here the id is lay_info while the field is layInfo. The same split applies to lay_rec and
      // rec_view, so renaming one side does not change the other.
      id = R.id.lay_info;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_rec;
      FrameLayout layRec = ViewBindings.findChildViewById(rootView, id);
      if (layRec == null) {
        break missingId;
      }

      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityEditPlanBinding((RelativeLayout) rootView, add, back, bk, custom, img,
          layInfo, layRec, recView, save, time, type);
    }
    // Example: with add through img present but lay_info absent, id is R.id.lay_info, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
