/*
 * Binds the lay_badge layout, whose root is a ShadowLayout wrapping one TextView named num.
 * inflate builds the tree detached and passes it to bind, which finds num by id and then casts the
 * root.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lihang.ShadowLayout;

public final class LayBadgeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView num;

  private LayBadgeBinding(@NonNull ShadowLayout rootView, @NonNull TextView num) {
    this.rootView = rootView;
    this.num = num;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. If attachToParent is
    // true and parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.lay_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayBadgeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The cast comes after the child lookup, so a root of another type throws ClassCastException
      // only once num has been found.
      return new LayBadgeBinding((ShadowLayout) rootView, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
