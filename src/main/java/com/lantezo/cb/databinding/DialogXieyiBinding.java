/*
 * Gives typed access to the dialog_xieyi layout: a LinearLayout root with four TextViews named
 * doubleText, info, refuse and titleText. The inflate overloads build the tree and pass the root
 * to bind. bind resolves each id in turn and either constructs the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class DialogXieyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order matches both the lookup order in bind and the constructor's parameter order.
   * Adding a view means changing all three together.
   */
  @NonNull
  public final TextView doubleText;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView titleText;

  private DialogXieyiBinding(@NonNull LinearLayout rootView, @NonNull TextView doubleText,
      @NonNull TextView info, @NonNull TextView refuse, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.doubleText = doubleText;
    this.info = info;
    this.refuse = refuse;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXieyiBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    missingId: {
      // double_text is checked first, so if it and later ids are all missing, only double_text is
      // reported.
      id = R.id.double_text;
      TextView doubleText = ViewBindings.findChildViewById(rootView, id);
      if (doubleText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child has been found.
      return new DialogXieyiBinding((LinearLayout) rootView, doubleText, info, refuse, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
