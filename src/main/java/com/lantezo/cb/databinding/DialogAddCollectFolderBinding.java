/*
 * Binds a dialog_add_collect_folder tree: a LinearLayout root holding two TextViews, cancel and
 * commit, and an EditText, edName. Callers inflate it through either inflate overload or pass an
 * existing tree to bind. bind requires all three children and fails on the first one missing, so a
 * returned binding always has every field set.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * View binding for dialog_add_collect_folder.
 */
public final class DialogAddCollectFolderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText edName;

  private DialogAddCollectFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView commit, @NonNull EditText edName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.edName = edName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; parent only supplies layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_collect_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCollectFolderBinding bind(@NonNull View rootView) {
    // Lookups run in the order cancel, commit, edName; id keeps the one being tried, so a missing
    // commit is reported even if edName is missing as well.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAddCollectFolderBinding((LinearLayout) rootView, cancel, commit, edName);
    }
    // Only a failed lookup reaches here; the stored id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
