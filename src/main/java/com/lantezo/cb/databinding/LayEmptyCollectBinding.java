/*
 * Binds the lay_empty_collect layout: a RelativeLayout root holding a ShadowLayout named commit
 * and a TextView named empty. Both inflate overloads build the views detached and delegate to
 * bind, which needs both children before it constructs the binding.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lihang.ShadowLayout;

public final class LayEmptyCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout commit;

  @NonNull
  public final TextView empty;

  private LayEmptyCollectBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout commit,
      @NonNull TextView empty) {
    this.rootView = rootView;
    this.commit = commit;
    this.empty = empty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmptyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEmptyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attachment is a separate
    // addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_empty_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEmptyCollectBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // commit is checked before empty, and id is updated before each lookup, so when both are
    // absent the message names commit, the first one tried.
    missingId: {
      id = R.id.commit;
      ShadowLayout commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new LayEmptyCollectBinding((RelativeLayout) rootView, commit, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
