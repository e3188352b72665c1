/*
 * Gives typed access to the views of the dialog_screen_on layout: a LinearLayout root holding two
 * TextViews and a Switch. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and either returns a binding or throws naming the first id it could
 * not find. Callers then use the final fields and show getRoot.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class DialogScreenOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final Switch switchScreen;

  private DialogScreenOnBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView commit, @NonNull Switch switchScreen) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.switchScreen = switchScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. Attaching is
    // then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_screen_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenOnBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    missingId: {
      // Children are checked in a fixed order. For example, if cancel and commit exist but
      // switchScreen does not, the block is left with id equal to R.id.switchScreen.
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

      id = R.id.switchScreen;
      Switch switchScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchScreen == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is any other type.
      return new DialogScreenOnBinding((LinearLayout) rootView, cancel, commit, switchScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
