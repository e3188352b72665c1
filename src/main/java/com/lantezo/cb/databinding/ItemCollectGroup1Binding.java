/*
 * Gives typed access to the item_collect_group1 layout, a FrameLayout root holding a
 * ShapeableImageView and two TextViews. inflate builds the tree and passes its root to bind. bind
 * looks up img1, name and num in that order and returns a binding only when all three exist.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lantezo.cb.R;

public final class ItemCollectGroup1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  private ItemCollectGroup1Binding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull TextView name, @NonNull TextView num) {
    this.rootView = rootView;
    this.img1 = img1;
    this.name = name;
    this.num = num;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectGroup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a parent supply layout params. With attachToParent false, the
   * caller attaches the root later.
   */
  @NonNull
  public static ItemCollectGroup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the FrameLayout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_collect_group1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectGroup1Binding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    missingId: {
      // Example: if img1 exists but name does not, the block is left with id equal to R.id.name
      // and num is never looked up.
      id = R.id.img1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root has another type.
      return new ItemCollectGroup1Binding((FrameLayout) rootView, img1, name, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
