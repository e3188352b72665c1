/*
 * Gives typed access to the thirteen child views of the activity_diy_sel layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands the root to bind. bind resolves back, commit,
 * layTitle, the seven RecyclerViews recView1 to recView7, reset, scrollView and statusBar, in that
 * order. If any of them is absent, bind throws with that view's resource name; otherwise it passes
 * all of them to the private constructor.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;

public final class ActivityDiySelBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to RelativeLayout. A different root type causes
   * ClassCastException once all the lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commit;

  @NonNull
  public final FrameLayout layTitle;

  /**
   * recView1 through recView7 are seven separate views with seven separate ids and are not held in
   * any collection. Code that treats them alike has to name each field.
   */
  @NonNull
  public final RecyclerView recView1;

  @NonNull
  public final RecyclerView recView2;

  @NonNull
  public final RecyclerView recView3;

  @NonNull
  public final RecyclerView recView4;

  @NonNull
  public final RecyclerView recView5;

  @NonNull
  public final RecyclerView recView6;

  @NonNull
  public final RecyclerView recView7;

  @NonNull
  public final TextView reset;

  /**
   * Only a child of the root, not the root itself. It is looked up like every other view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBar;

  /**
   * Called only from bind, after every argument has been checked against null.
   */
  private ActivityDiySelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView commit, @NonNull FrameLayout layTitle, @NonNull RecyclerView recView1,
      @NonNull RecyclerView recView2, @NonNull RecyclerView recView3,
      @NonNull RecyclerView recView4, @NonNull RecyclerView recView5,
      @NonNull RecyclerView recView6, @NonNull RecyclerView recView7, @NonNull TextView reset,
      @NonNull NestedScrollView scrollView, @NonNull View statusBar) {
    this.rootView = rootView;
    this.back = back;
    this.commit = commit;
    this.layTitle = layTitle;
    this.recView1 = recView1;
    this.recView2 = recView2;
    this.recView3 = recView3;
    this.recView4 = recView4;
    this.recView5 = recView5;
    this.recView6 = recView6;
    this.recView7 = recView7;
    this.reset = reset;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiySelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach is done by hand below, so the
    // inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_diy_sel, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails after an attach, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiySelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. The id written
    // just before that lookup is still in id when the jump happens.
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

      id = R.id.layTitle;
      FrameLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // Example: if back, commit and layTitle are found but recView1 is not, the break leaves id
      // equal to R.id.recView1, and recView2 through statusBar are never searched.
      id = R.id.recView1;
      RecyclerView recView1 = ViewBindings.findChildViewById(rootView, id);
      if (recView1 == null) {
        break missingId;
      }

      id = R.id.recView2;
      RecyclerView recView2 = ViewBindings.findChildViewById(rootView, id);
      if (recView2 == null) {
        break missingId;
      }

      id = R.id.recView3;
      RecyclerView recView3 = ViewBindings.findChildViewById(rootView, id);
      if (recView3 == null) {
        break missingId;
      }

      id = R.id.recView4;
      RecyclerView recView4 = ViewBindings.findChildViewById(rootView, id);
      if (recView4 == null) {
        break missingId;
      }

      id = R.id.recView5;
      RecyclerView recView5 = ViewBindings.findChildViewById(rootView, id);
      if (recView5 == null) {
        break missingId;
      }

      id = R.id.recView6;
      RecyclerView recView6 = ViewBindings.findChildViewById(rootView, id);
      if (recView6 == null) {
        break missingId;
      }

      id = R.id.recView7;
      RecyclerView recView7 = ViewBindings.findChildViewById(rootView, id);
      if (recView7 == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found.
      return new ActivityDiySelBinding((RelativeLayout) rootView, back, commit, layTitle, recView1,
          recView2, recView3, recView4, recView5, recView6, recView7, reset, scrollView,
          statusBar);
    }
    // Converts the numeric id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
