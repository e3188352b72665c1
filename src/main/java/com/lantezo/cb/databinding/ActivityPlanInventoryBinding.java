/*
 * Binds the plan inventory screen's layout to nineteen typed fields under a FrameLayout root.
 * Among them are three radio buttons and their group, two lists, a scroll view of the app's own
 * ObservableScrollView type and a plain View for statusBar. inflate builds the views detached and
 * passes them to bind, which looks each child up by id in a fixed order and stores it in a final
 * field; getRoot returns the root. A single missing child makes bind throw with that child's
 * resource name, so a binding either has every field set or is not built at all.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantezo.cb.R;
import com.lantezo.cb.widget.ObservableScrollView;

/**
 * View binding for activity_plan_inventory.
 */
public final class ActivityPlanInventoryBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layType;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RadioButton rbtn3;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final RecyclerView recWeek;

  /**
   * Declared as the app's ObservableScrollView, so the view under this id must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  /**
   * Typed as a plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toPlan;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way in, and every field is set exactly once from a view that was
   * found.
   */
  private ActivityPlanInventoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull RadioGroup group, @NonNull ImageView img, @NonNull LinearLayout layTop,
      @NonNull LinearLayout layType, @NonNull TextView num1, @NonNull TextView num2,
      @NonNull TextView num3, @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2,
      @NonNull RadioButton rbtn3, @NonNull RecyclerView recView, @NonNull RecyclerView recWeek,
      @NonNull ObservableScrollView scrollView, @NonNull View statusBar, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView toPlan, @NonNull TextView type) {
    this.rootView = rootView;
    this.back = back;
    this.group = group;
    this.img = img;
    this.layTop = layTop;
    this.layType = layType;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rbtn3 = rbtn3;
    this.recView = recView;
    this.recWeek = recWeek;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.time = time;
    this.title = title;
    this.toPlan = toPlan;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received, not a child view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the layout file
   * are dropped.
   */
  @NonNull
  public static ActivityPlanInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for it; false leaves adding the
    // view to the check below.
    View root = inflater.inflate(R.layout.activity_plan_inventory, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanInventoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error below can name the one that failed.
    int id;
    // Lookups stop at the first miss: if num2 and title were both absent, the break after num2
    // ends the block and the message names num2 alone.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layType;
      LinearLayout layType = ViewBindings.findChildViewById(rootView, id);
      if (layType == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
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

      id = R.id.rbtn3;
      RadioButton rbtn3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn3 == null) {
        break missingId;
      }

      // This layout's list ids are recView and recWeek, matching the field names.
      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.recWeek;
      RecyclerView recWeek = ViewBindings.findChildViewById(rootView, id);
      if (recWeek == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toPlan;
      TextView toPlan = ViewBindings.findChildViewById(rootView, id);
      if (toPlan == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all nineteen fields receive non-null views.
      return new ActivityPlanInventoryBinding((FrameLayout) rootView, back, group, img, layTop,
          layType, num1, num2, num3, rbtn1, rbtn2, rbtn3, recView, recWeek, scrollView, statusBar,
          time, title, toPlan, type);
    }
    // getResourceName gives the full package, type and entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
