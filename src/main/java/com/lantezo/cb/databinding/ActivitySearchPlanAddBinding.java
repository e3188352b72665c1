/*
 * Binds activity_search_plan_add to thirteen typed fields under a LinearLayout root, including two
 * TagFlowLayouts and a SmartRefreshLayout from third-party libraries. inflate builds the views
 * detached and always finishes in bind, which looks each child up by id in field order and keeps
 * it in a final field; getRoot returns the root. The first child not found makes bind throw with
 * its resource name, so the binding is built complete or not at all.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * View binding for activity_search_plan_add.
 */
public final class ActivitySearchPlanAddBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a LinearLayout cast, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final TagFlowLayout flowlayout2;

  @NonNull
  public final ImageView hisClear;

  @NonNull
  public final LinearLayout layHis;

  @NonNull
  public final LinearLayout layHisContent;

  @NonNull
  public final FrameLayout laySearch;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  /**
   * Private, so bind is the only route, and each field is assigned once from a view already
   * checked for null.
   */
  private ActivitySearchPlanAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView commit, @NonNull EditText edSearch, @NonNull TagFlowLayout flowlayout,
      @NonNull TagFlowLayout flowlayout2, @NonNull ImageView hisClear, @NonNull LinearLayout layHis,
      @NonNull LinearLayout layHisContent, @NonNull FrameLayout laySearch, @NonNull TextView num,
      @NonNull RecyclerView recView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.back = back;
    this.commit = commit;
    this.edSearch = edSearch;
    this.flowlayout = flowlayout;
    this.flowlayout2 = flowlayout2;
    this.hisClear = hisClear;
    this.layHis = layHis;
    this.layHisContent = layHisContent;
    this.laySearch = laySearch;
    this.num = num;
    this.recView = recView;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPlanAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params from the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the view detached until the flag
    // below.
    View root = inflater.inflate(R.layout.activity_search_plan_add, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPlanAddBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the failure message can name it after the break.
    int id;
    // Lookups run in field order and stop at the first miss: with commit and num both absent, the
    // break after commit ends the block and only commit is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.flowlayout2;
      TagFlowLayout flowlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout2 == null) {
        break missingId;
      }

      id = R.id.hisClear;
      ImageView hisClear = ViewBindings.findChildViewById(rootView, id);
      if (hisClear == null) {
        break missingId;
      }

      id = R.id.layHis;
      LinearLayout layHis = ViewBindings.findChildViewById(rootView, id);
      if (layHis == null) {
        break missingId;
      }

      id = R.id.layHisContent;
      LinearLayout layHisContent = ViewBindings.findChildViewById(rootView, id);
      if (layHisContent == null) {
        break missingId;
      }

      id = R.id.laySearch;
      FrameLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // In this layout the list id is recView, matching the field name.
      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Assigning to SmartRefreshLayout casts the found view, so another class under refreshLayout
      // throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root of any class other than
      // LinearLayout throws ClassCastException in the cast.
      return new ActivitySearchPlanAddBinding((LinearLayout) rootView, back, commit, edSearch,
          flowlayout, flowlayout2, hisClear, layHis, layHisContent, laySearch, num, recView,
          refreshLayout, search);
    }
    // getResourceName turns the failed id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
