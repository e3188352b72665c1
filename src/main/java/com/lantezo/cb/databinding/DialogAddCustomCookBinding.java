/*
 * Binds a dialog_add_custom_cook tree, whose five required children are looked up by id and held
 * as final fields next to the LinearLayout root. Either inflate overload produces the tree and
 * hands it to bind. bind returns the binding only if every child exists and otherwise throws,
 * naming the first one missing. Callers therefore never see a partly filled binding.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * Holds the required views of dialog_add_custom_cook: close, commit, edName, img and title, with a
 * LinearLayout root.
 */
public final class DialogAddCustomCookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView here, although a field named close in the dialog_add_cook_plan and
   * dialog_confirm bindings is an ImageView.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private DialogAddCustomCookBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView commit, @NonNull EditText edName, @NonNull ImageView img,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.commit = commit;
    this.edName = edName;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomCookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomCookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, because the inflater is never told to attach. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_custom_cook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomCookBinding bind(@NonNull View rootView) {
    // Lookups run in the order close, commit, edName, img, title. Because id always holds the one
    // being tried, a tree lacking img and title fails at img, and only img is named.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new DialogAddCustomCookBinding((LinearLayout) rootView, close, commit, edName, img,
          title);
    }
    // Only a break reaches this point; the remembered id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
