/*
 * Binds a dialog_add_to_group tree, exposing its LinearLayout root, the TextViews addCollect and
 * close, and a RecyclerView, recView. inflate builds the tree and calls bind. bind requires all
 * three children and throws, naming the first missing one, so every field of a returned binding is
 * set.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * Holds the required views of dialog_add_to_group: close, addCollect and recView, with a
 * LinearLayout root.
 */
public final class DialogAddToGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are declared in alphabetical order, but the class comment lists close first; the
   * constructor and bind both follow the field order.
   */
  @NonNull
  public final TextView addCollect;

  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView recView;

  private DialogAddToGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView addCollect,
      @NonNull TextView close, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.addCollect = addCollect;
    this.close = close;
    this.recView = recView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; parent only shapes layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_add_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToGroupBinding bind(@NonNull View rootView) {
    // The search order is addCollect, close, recView; id keeps the one being tried, so the
    // exception names exactly the first lookup that returned null.
    int id;
    missingId: {
      id = R.id.addCollect;
      TextView addCollect = ViewBindings.findChildViewById(rootView, id);
      if (addCollect == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recView;
      // Only the RecyclerView itself is bound; its adapter and layout manager must be set by
      // whoever uses the binding.
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogAddToGroupBinding((LinearLayout) rootView, addCollect, close, recView);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
