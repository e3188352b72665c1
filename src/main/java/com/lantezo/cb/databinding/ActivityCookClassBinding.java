/*
 * Wraps the activity_cook_class layout, whose root is a LinearLayout, exposing four child views.
 * Inflating hands the root to bind, which finds each child by id and throws a NullPointerException
 * naming the first one that is missing. Field names are camelCase even where the layout ids use
 * underscores.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

/**
 * Fields are final references into one inflated tree.
 */
public final class ActivityCookClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView search;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private ActivityCookClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText edSearch, @NonNull RecyclerView recView, @NonNull TextView search) {
    this.rootView = rootView;
    this.back = back;
    this.edSearch = edSearch;
    this.recView = recView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root and not the parent; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cook_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root that contains all four ids; anything else ends in an exception
   * rather than a partial binding.
   */
  @NonNull
  public static ActivityCookClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The edSearch field comes from the id ed_search, so renaming either one does not rename the
      // other.
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // Likewise recView is bound from the id rec_view.
      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityCookClassBinding((LinearLayout) rootView, back, edSearch, recView, search);
    }
    // Reached only through a break; id is the failed lookup's id, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
