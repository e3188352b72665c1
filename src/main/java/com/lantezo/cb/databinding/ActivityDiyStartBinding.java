/*
 * Gives typed access to the five child views of the activity_diy_start layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes its root to bind. bind looks up back,
 * commit, info1, info2 and info3 in that order, and throws on the first one that is absent.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lihang.ShadowLayout;

public final class ActivityDiyStartBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so any other root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  /**
   * Held as a ShadowLayout container, not a TextView, so only that type's API is available through
   * this field.
   */
  @NonNull
  public final ShadowLayout commit;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  private ActivityDiyStartBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull ShadowLayout commit, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3) {
    this.rootView = rootView;
    this.back = back;
    this.commit = commit;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attaching is asked for, the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_diy_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first. After a break, id identifies the first view that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit;
      ShadowLayout commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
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

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      return new ActivityDiyStartBinding((NestedScrollView) rootView, back, commit, info1, info2,
          info3);
    }
    // Example: if info2 is absent, id equals R.id.info2 here and info3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
