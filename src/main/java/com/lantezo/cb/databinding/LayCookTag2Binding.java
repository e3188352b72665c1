/*
 * Binds the lay_cook_tag2 layout, a FrameLayout containing one TextView called tag. It has the
 * same shape as LayCookTag1Binding but uses a separate layout resource. Callers get the root
 * through getRoot and the label through tag, and bind throws if tag cannot be found.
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

import com.lantezo.cb.R;

public final class LayCookTag2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tag;

  private LayCookTag2Binding(@NonNull FrameLayout rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCookTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCookTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only R.layout.lay_cook_tag2 is inflated here, so the two cook tag bindings differ only in
    // which layout they load. The parent supplies layout params and receives the view below only
    // when requested.
    View root = inflater.inflate(R.layout.lay_cook_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCookTag2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new LayCookTag2Binding((FrameLayout) rootView, tag);
    }
    // Reached only when tag is missing; the id is turned into its resource name so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
