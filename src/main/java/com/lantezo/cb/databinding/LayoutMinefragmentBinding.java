/*
 * Wraps the inflated layout_minefragment view tree in an object whose final fields hold its
 * LinearLayout root and ten child views found by ID. Callers either use one of the two inflate
 * overloads, which both end in bind, or hand an existing view to bind directly. bind looks up each
 * required child in a fixed order and throws NullPointerException naming the first ID it cannot
 * find, so a built binding never holds a null view. The fields never change after construction,
 * and getRoot returns the root.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class LayoutMinefragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectImg;

  @NonNull
  public final TextView hisImg;

  /**
   * Same object as rootView: bind casts the root to LinearLayout for this field instead of looking
   * it up by ID.
   */
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView mine1;

  @NonNull
  public final TextView mine4;

  @NonNull
  public final TextView mine5;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final TextView mineInfo;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final TextView rank;

  @NonNull
  public final Switch switchNotice;

  private LayoutMinefragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView collectImg,
      @NonNull TextView hisImg, @NonNull LinearLayout layMain, @NonNull TextView mine1,
      @NonNull TextView mine4, @NonNull TextView mine5, @NonNull ImageView mineIcon,
      @NonNull TextView mineInfo, @NonNull TextView mineName, @NonNull TextView rank,
      @NonNull Switch switchNotice) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.hisImg = hisImg;
    this.layMain = layMain;
    this.mine1 = mine1;
    this.mine4 = mine4;
    this.mine5 = mine5;
    this.mineIcon = mineIcon;
    this.mineInfo = mineInfo;
    this.mineName = mineName;
    this.rank = rank;
    this.switchNotice = switchNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMinefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than the parent; a non-null
    // parent still supplies layout params, and attaching happens only through addView below.
    View root = inflater.inflate(R.layout.layout_minefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinefragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after a break still knows which ID was being
    // looked up.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the first missing view in
    // this order decides the error and later views are not searched; if mine4 is absent, id holds
    // R.id.mine4 and the message ends with a name such as ...:id/mine4.
    missingId: {
      id = R.id.collect_img;
      TextView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.his_img;
      TextView hisImg = ViewBindings.findChildViewById(rootView, id);
      if (hisImg == null) {
        break missingId;
      }

      LinearLayout layMain = (LinearLayout) rootView;

      id = R.id.mine1;
      TextView mine1 = ViewBindings.findChildViewById(rootView, id);
      if (mine1 == null) {
        break missingId;
      }

      id = R.id.mine4;
      TextView mine4 = ViewBindings.findChildViewById(rootView, id);
      if (mine4 == null) {
        break missingId;
      }

      id = R.id.mine5;
      TextView mine5 = ViewBindings.findChildViewById(rootView, id);
      if (mine5 == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      ImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.mine_info;
      TextView mineInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineInfo == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.switchNotice;
      Switch switchNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchNotice == null) {
        break missingId;
      }

      return new LayoutMinefragmentBinding((LinearLayout) rootView, collectImg, hisImg, layMain,
          mine1, mine4, mine5, mineIcon, mineInfo, mineName, rank, switchNotice);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
