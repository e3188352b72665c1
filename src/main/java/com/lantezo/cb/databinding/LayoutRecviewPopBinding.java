/*
 * Binds the layout_recview_pop layout, whose root is a ShadowLayout holding a RecyclerView.
 * inflate creates the tree, adds it to a parent only when asked, and passes it to bind, which
 * requires the rec_view child and throws NullPointerException with its resource name when it is
 * missing.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lihang.ShadowLayout;

public final class LayoutRecviewPopBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout bk;

  @NonNull
  public final RecyclerView recView;

  private LayoutRecviewPopBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout bk,
      @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.bk = bk;
    this.recView = recView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecviewPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecviewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recview_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecviewPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bk is the root itself, so no lookup is needed; a root that is not a ShadowLayout fails
      // here with ClassCastException before rec_view is searched.
      ShadowLayout bk = (ShadowLayout) rootView;

      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      return new LayoutRecviewPopBinding((ShadowLayout) rootView, bk, recView);
    }
    // Only rec_view can be missing, so id here is always R.id.rec_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
