/*
 * Binds an activity_unit_conversion tree: a NestedScrollView root whose single required child is
 * the LinearLayout layMain. inflate and bind share the usual path, with bind either returning the
 * populated binding or throwing if layMain is absent. getRoot is typed as NestedScrollView, so
 * callers get the scroll container without a cast.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * View binding for activity_unit_conversion.
 */
public final class ActivityUnitConversionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layMain;

  private ActivityUnitConversionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layMain) {
    this.rootView = rootView;
    this.layMain = layMain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitConversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layMain is the only child checked, so it is the only name the exception can carry.
      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new ActivityUnitConversionBinding((NestedScrollView) rootView, layMain);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
