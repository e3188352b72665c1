/*
 * Binds the title_bar_layout layout, whose root is the app's TitleBar view, and exposes its bottom
 * line, left and right images, center and right text, and an inner RelativeLayout. inflate creates
 * the tree without attaching it, adds it to the given parent only when asked, and then calls bind.
 * bind looks up six children by ID in a fixed order, casts the root for titleBarLayout, and throws
 * NullPointerException naming the first ID it fails to find.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lantezo.cb.widget.TitleBar;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final ImageView mainTitleBarBottomLine;

  @NonNull
  public final TextView mainTitleBarCenterText;

  @NonNull
  public final ImageView mainTitleBarLeftImage;

  @NonNull
  public final ImageView mainTitleBarRightImage;

  @NonNull
  public final TextView mainTitleBarRightText;

  /**
   * Same object as rootView; it comes from casting the root rather than from an ID lookup, so no
   * ID is checked for it.
   */
  @NonNull
  public final TitleBar titleBarLayout;

  @NonNull
  public final RelativeLayout titleBarRr;

  private TitleBarLayoutBinding(@NonNull TitleBar rootView,
      @NonNull ImageView mainTitleBarBottomLine, @NonNull TextView mainTitleBarCenterText,
      @NonNull ImageView mainTitleBarLeftImage, @NonNull ImageView mainTitleBarRightImage,
      @NonNull TextView mainTitleBarRightText, @NonNull TitleBar titleBarLayout,
      @NonNull RelativeLayout titleBarRr) {
    this.rootView = rootView;
    this.mainTitleBarBottomLine = mainTitleBarBottomLine;
    this.mainTitleBarCenterText = mainTitleBarCenterText;
    this.mainTitleBarLeftImage = mainTitleBarLeftImage;
    this.mainTitleBarRightImage = mainTitleBarRightImage;
    this.mainTitleBarRightText = mainTitleBarRightText;
    this.titleBarLayout = titleBarLayout;
    this.titleBarRr = titleBarRr;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the TitleBar root itself; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so when a lookup returns null the break
    // leaves id on that view; a missing main_title_bar_right_image, for example, stops the search
    // before the right text and title_bar_rr are tried.
    missingId: {
      id = R.id.main_title_bar_bottom_line;
      ImageView mainTitleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.main_title_bar_center_text;
      TextView mainTitleBarCenterText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBarCenterText == null) {
        break missingId;
      }

      id = R.id.main_title_bar_left_image;
      ImageView mainTitleBarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBarLeftImage == null) {
        break missingId;
      }

      id = R.id.main_title_bar_right_image;
      ImageView mainTitleBarRightImage = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBarRightImage == null) {
        break missingId;
      }

      id = R.id.main_title_bar_right_text;
      TextView mainTitleBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBarRightText == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a TitleBar throws ClassCastException
      // even after the earlier lookups succeeded, and title_bar_rr is never searched.
      TitleBar titleBarLayout = (TitleBar) rootView;

      id = R.id.title_bar_rr;
      RelativeLayout titleBarRr = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRr == null) {
        break missingId;
      }

      return new TitleBarLayoutBinding((TitleBar) rootView, mainTitleBarBottomLine,
          mainTitleBarCenterText, mainTitleBarLeftImage, mainTitleBarRightImage,
          mainTitleBarRightText, titleBarLayout, titleBarRr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
