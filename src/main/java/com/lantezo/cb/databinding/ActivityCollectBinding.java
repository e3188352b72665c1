/*
 * Holds typed references to the views of the activity_collect layout so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. Bind looks up each of the 23 child views by id, in a fixed order, and passes them
 * with the root to the private constructor. The root must be a ConstraintLayout and every listed
 * id must be present. The first id that is absent ends binding with a NullPointerException that
 * names it.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lantezo.cb.R;

/**
 * Immutable after construction: every view reference is final and is set once, so one instance
 * stays tied to the single view tree it was bound to.
 */
public final class ActivityCollectBinding implements ViewBinding {
  /**
   * The view handed to bind, already cast to ConstraintLayout. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the child view whose id has the same name, and bind rejects
   * any null, so none of these fields is ever null on a built instance.
   */
  @NonNull
  public final ImageView addCollect;

  @NonNull
  public final TextView allSel;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancel1;

  @NonNull
  public final TextView commit;

  @NonNull
  public final MaterialButton commit1;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final FrameLayout layCommit;

  @NonNull
  public final RelativeLayout laySearch;

  @NonNull
  public final RelativeLayout laySel;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final FrameLayout layTop;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RecyclerView recGroup;

  @NonNull
  public final RecyclerView recSearch;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. It only stores references and does no lookups or checks of its own.
   */
  private ActivityCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addCollect,
      @NonNull TextView allSel, @NonNull ImageView back, @NonNull TextView cancel,
      @NonNull TextView cancel1, @NonNull TextView commit, @NonNull MaterialButton commit1,
      @NonNull EditText edSearch, @NonNull ImageView edit, @NonNull FrameLayout layCommit,
      @NonNull RelativeLayout laySearch, @NonNull RelativeLayout laySel,
      @NonNull RelativeLayout layTitle, @NonNull FrameLayout layTop, @NonNull ImageView line,
      @NonNull RadioGroup rGroup, @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2,
      @NonNull RecyclerView recGroup, @NonNull RecyclerView recSearch, @NonNull RecyclerView recView,
      @NonNull View statusBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCollect = addCollect;
    this.allSel = allSel;
    this.back = back;
    this.cancel = cancel;
    this.cancel1 = cancel1;
    this.commit = commit;
    this.commit1 = commit1;
    this.edSearch = edSearch;
    this.edit = edit;
    this.layCommit = layCommit;
    this.laySearch = laySearch;
    this.laySel = laySel;
    this.layTitle = layTitle;
    this.layTop = layTop;
    this.line = line;
    this.rGroup = rGroup;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.recGroup = recGroup;
    this.recSearch = recSearch;
    this.recView = recView;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and is
    // added nowhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true, inflate
    // would return the parent, and bind would then search the wrong tree and cast the wrong view.
    // The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one made by inflate. It searches beneath rootView
   * for each required id, and the id local always holds the id currently being looked for.
   */
  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order decides which id is reported. For example, if both back and title are missing,
    // the message names back, because back is checked sixth of the 23 and the block is left there.
    missingId: {
      id = R.id.addCollect;
      ImageView addCollect = ViewBindings.findChildViewById(rootView, id);
      if (addCollect == null) {
        break missingId;
      }

      id = R.id.allSel;
      TextView allSel = ViewBindings.findChildViewById(rootView, id);
      if (allSel == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel1;
      TextView cancel1 = ViewBindings.findChildViewById(rootView, id);
      if (cancel1 == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.commit1;
      MaterialButton commit1 = ViewBindings.findChildViewById(rootView, id);
      if (commit1 == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layCommit;
      FrameLayout layCommit = ViewBindings.findChildViewById(rootView, id);
      if (layCommit == null) {
        break missingId;
      }

      id = R.id.laySearch;
      RelativeLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySel;
      RelativeLayout laySel = ViewBindings.findChildViewById(rootView, id);
      if (laySel == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.layTop;
      FrameLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rGroup;
      RadioGroup rGroup = ViewBindings.findChildViewById(rootView, id);
      if (rGroup == null) {
        break missingId;
      }

      id = R.id.rbtn1;
      RadioButton rbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn1 == null) {
        break missingId;
      }

      id = R.id.rbtn2;
      RadioButton rbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn2 == null) {
        break missingId;
      }

      id = R.id.recGroup;
      RecyclerView recGroup = ViewBindings.findChildViewById(rootView, id);
      if (recGroup == null) {
        break missingId;
      }

      id = R.id.recSearch;
      RecyclerView recSearch = ViewBindings.findChildViewById(rootView, id);
      if (recSearch == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout, even when every child was found.
      return new ActivityCollectBinding((ConstraintLayout) rootView, addCollect, allSel, back,
          cancel, cancel1, commit, commit1, edSearch, edit, layCommit, laySearch, laySel, layTitle,
          layTop, line, rGroup, rbtn1, rbtn2, recGroup, recSearch, recView, statusBar, title);
    }
    // Runs only after a break, so id is the first missing one. getResourceName gives its
    // package:type/name form for the message, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
