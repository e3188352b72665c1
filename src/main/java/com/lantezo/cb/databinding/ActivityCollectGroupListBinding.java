/*
 * Binds the activity_collect_group_list layout to typed fields, with a RelativeLayout as its root.
 * The inflate overloads create the tree and pass its root to bind. Bind resolves 15 child views by
 * id, in order, and builds the instance through the private constructor. If any id is absent, a
 * NullPointerException naming the first missing id is thrown instead.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lantezo.cb.R;

/**
 * Each instance wraps one inflated tree; its fields are final and never reassigned.
 */
public final class ActivityCollectGroupListBinding implements ViewBinding {
  /**
   * Kept private with RelativeLayout as its static type, so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once constructed, because bind stops before the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final TextView allSel;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final MaterialButton commit1;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final FrameLayout layCommit;

  @NonNull
  public final RelativeLayout laySel;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final FrameLayout layTop;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * Stores the already validated views; reachable only from bind.
   */
  private ActivityCollectGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allSel, @NonNull ImageView back, @NonNull TextView cancel,
      @NonNull TextView commit, @NonNull MaterialButton commit1, @NonNull ImageView edit,
      @NonNull FrameLayout layCommit, @NonNull RelativeLayout laySel,
      @NonNull RelativeLayout layTitle, @NonNull FrameLayout layTop, @NonNull ImageView line,
      @NonNull RecyclerView recView, @NonNull View statusBar, @NonNull TextView title,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.allSel = allSel;
    this.back = back;
    this.cancel = cancel;
    this.commit = commit;
    this.commit1 = commit1;
    this.edit = edit;
    this.layCommit = layCommit;
    this.laySel = laySel;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.line = line;
    this.recView = recView;
    this.statusBar = statusBar;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach the root, so the returned view is the layout's root that bind
    // expects. Attaching then happens separately below.
    View root = inflater.inflate(R.layout.activity_collect_group_list, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that is already inflated and searches its descendants for all 15 ids before
   * creating anything, so a partly bound instance never exists.
   */
  @NonNull
  public static ActivityCollectGroupListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first null lookup jumps past the return. For example, a layout lacking only title1 gets
    // through the first 14 checks and reports title1.
    missingId: {
      id = R.id.allSel;
      TextView allSel = ViewBindings.findChildViewById(rootView, id);
      if (allSel == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.commit1;
      MaterialButton commit1 = ViewBindings.findChildViewById(rootView, id);
      if (commit1 == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layCommit;
      FrameLayout layCommit = ViewBindings.findChildViewById(rootView, id);
      if (layCommit == null) {
        break missingId;
      }

      id = R.id.laySel;
      RelativeLayout laySel = ViewBindings.findChildViewById(rootView, id);
      if (laySel == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.layTop;
      FrameLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root has another type, even
      // though every child lookup succeeded.
      return new ActivityCollectGroupListBinding((RelativeLayout) rootView, allSel, back, cancel,
          commit, commit1, edit, layCommit, laySel, layTitle, layTop, line, recView, statusBar,
          title, title1);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
