/*
 * Gives typed access to the fragment_share_plan layout, whose FrameLayout root holds six required
 * views: two TextViews, a plain View, an ImageView, a RecyclerView and a NestedScrollView. inflate
 * creates the tree and passes its root to bind, which resolves the six ids in order and builds the
 * binding only when none is missing. A missing id stops bind with a NullPointerException carrying
 * that id's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class FragmentSharePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Typed as a plain View, so any view class carrying the line id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RecyclerView recView;

  /**
   * scrollView and recView are separate lookups by id. The binding records each one without
   * checking how they are nested.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView time;

  private FragmentSharePlanBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull View line, @NonNull ImageView qrcode, @NonNull RecyclerView recView,
      @NonNull NestedScrollView scrollView, @NonNull TextView time) {
    this.rootView = rootView;
    this.appName = appName;
    this.line = line;
    this.qrcode = qrcode;
    this.recView = recView;
    this.scrollView = scrollView;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. When attachToParent is true, the root is
    // added to parent afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_share_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePlanBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      // This layout uses the ids recView and scrollView, not the rec_view id used by the other
      // layouts here. Renaming the id in the layout requires changing it here too.
      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all six views exist; only then is the root cast to FrameLayout.
      return new FragmentSharePlanBinding((FrameLayout) rootView, appName, line, qrcode, recView,
          scrollView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
