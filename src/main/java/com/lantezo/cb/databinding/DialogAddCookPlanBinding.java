/*
 * Binds a dialog_add_cook_plan tree: a LinearLayout root holding two TextViews, add and custom,
 * and an ImageView, close. inflate builds the tree and passes it to bind. bind looks up each child
 * and returns a binding only when all three exist, otherwise throwing with the first missing id's
 * name.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * View binding for dialog_add_cook_plan.
 */
public final class DialogAddCookPlanBinding implements ViewBinding {
  /**
   * Reached through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * close is an ImageView here, while the dialog_add_custom_cook binding declares a field of the
   * same name as a TextView, so code shared between the two cannot assume one type.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView custom;

  private DialogAddCookPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ImageView close, @NonNull TextView custom) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.custom = custom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCookPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCookPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachment through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_cook_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCookPlanBinding bind(@NonNull View rootView) {
    // The search order is add, close, custom; a lookup that returns null leaves id on that child,
    // and the exception reports it.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.custom;
      TextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogAddCookPlanBinding((LinearLayout) rootView, add, close, custom);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
