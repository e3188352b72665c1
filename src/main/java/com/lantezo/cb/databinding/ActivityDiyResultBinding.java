/*
 * Gives typed access to the views of the activity_diy_result layout, so callers read each child
 * through a final field instead of repeated lookups. A caller either calls inflate, which builds
 * the view tree and passes its root to bind, or calls bind directly on a tree it already has. bind
 * looks up all nineteen child views by id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it call the private constructor, so each field of a
 * returned binding is non-null.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lihang.ShadowLayout;

public final class ActivityDiyResultBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it is given to FrameLayout, so the layout root must
   * be one, or bind throws ClassCastException after all the lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addPlan;

  @NonNull
  public final TextView allSel;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout layCommit;

  @NonNull
  public final FrameLayout layEmpty;

  @NonNull
  public final LinearLayout layProgress;

  @NonNull
  public final LinearLayout layResult;

  @NonNull
  public final ProgressBar probar;

  @NonNull
  public final TextView probarText;

  @NonNull
  public final RecyclerView recType;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ShadowLayout reset1;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View statusBar1;

  @NonNull
  public final TextView weekPlan;

  private ActivityDiyResultBinding(@NonNull FrameLayout rootView, @NonNull TextView addPlan,
      @NonNull TextView allSel, @NonNull ImageView back, @NonNull ImageView back1,
      @NonNull TextView change, @NonNull TextView info, @NonNull FrameLayout layCommit,
      @NonNull FrameLayout layEmpty, @NonNull LinearLayout layProgress,
      @NonNull LinearLayout layResult, @NonNull ProgressBar probar, @NonNull TextView probarText,
      @NonNull RecyclerView recType, @NonNull RecyclerView recView, @NonNull TextView reset,
      @NonNull ShadowLayout reset1, @NonNull View statusBar, @NonNull View statusBar1,
      @NonNull TextView weekPlan) {
    this.rootView = rootView;
    this.addPlan = addPlan;
    this.allSel = allSel;
    this.back = back;
    this.back1 = back1;
    this.change = change;
    this.info = info;
    this.layCommit = layCommit;
    this.layEmpty = layEmpty;
    this.layProgress = layProgress;
    this.layResult = layResult;
    this.probar = probar;
    this.probarText = probarText;
    this.recType = recType;
    this.recView = recView;
    this.reset = reset;
    this.reset1 = reset1;
    this.statusBar = statusBar;
    this.statusBar1 = statusBar1;
    this.weekPlan = weekPlan;
  }

  /**
   * Returns the exact view that was passed to bind, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is left detached and gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static ActivityDiyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always done separately below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_diy_result, parent, false);
    // Passing true with a null parent makes parent.addView throw NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiyResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this block, id still
    // names the view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.addPlan;
      TextView addPlan = ViewBindings.findChildViewById(rootView, id);
      if (addPlan == null) {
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

      id = R.id.back1;
      ImageView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layCommit;
      FrameLayout layCommit = ViewBindings.findChildViewById(rootView, id);
      if (layCommit == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      FrameLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layResult;
      LinearLayout layResult = ViewBindings.findChildViewById(rootView, id);
      if (layResult == null) {
        break missingId;
      }

      id = R.id.probar;
      ProgressBar probar = ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      id = R.id.probarText;
      TextView probarText = ViewBindings.findChildViewById(rootView, id);
      if (probarText == null) {
        break missingId;
      }

      id = R.id.recType;
      RecyclerView recType = ViewBindings.findChildViewById(rootView, id);
      if (recType == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.reset1;
      ShadowLayout reset1 = ViewBindings.findChildViewById(rootView, id);
      if (reset1 == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusBar1;
      View statusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (statusBar1 == null) {
        break missingId;
      }

      id = R.id.weekPlan;
      TextView weekPlan = ViewBindings.findChildViewById(rootView, id);
      if (weekPlan == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast is the only type check
      // made on rootView itself.
      return new ActivityDiyResultBinding((FrameLayout) rootView, addPlan, allSel, back, back1,
          change, info, layCommit, layEmpty, layProgress, layResult, probar, probarText, recType,
          recView, reset, reset1, statusBar, statusBar1, weekPlan);
    }
    // Example: if addPlan through info are found but layCommit is not, id holds R.id.layCommit
    // here, and its resource name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A single missing view fails the whole bind. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
