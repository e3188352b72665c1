/*
 * Binds the add-plan layout: a RelativeLayout root holding a commit text, a MagicIndicator, a
 * count text and a ViewPager. inflate builds the view tree and hands it to bind, which finds the
 * four children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.lantezo.cb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAddPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView num;

  @NonNull
  public final ViewPager viewPage;

  private ActivityAddPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView commit,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView num, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.commit = commit;
    this.magicIndicator = magicIndicator;
    this.num = num;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run commit, magic_indicator, num, view_page; if both num and view_page are missing,
    // the error names num, since the block exits at the first null.
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityAddPlanBinding((RelativeLayout) rootView, commit, magicIndicator, num,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
