/*
 * Gives typed access to the eleven child views of the dialog_share_detail layout under its
 * LinearLayout root. Among them are a ShapeableImageView, the qrcode ImageView, a RecyclerView, a
 * nested LinearLayout and several TextViews. All eleven lookups in bind must succeed before a
 * binding exists, so a layout missing any one id fails at bind time rather than later when a field
 * is used. The fields are public and final, so the views a caller reaches never change for the
 * life of the binding.
 */
package com.lantezo.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lantezo.cb.R;

public final class DialogShareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView download;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView qrcode;

  /**
   * recView is found like the other views; bind sets no adapter or layout manager on it, so that
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final TextView weixin;

  @NonNull
  public final TextView wxquan;

  private DialogShareDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TextView download, @NonNull ShapeableImageView img, @NonNull TextView info,
      @NonNull LinearLayout linShare, @NonNull TextView num, @NonNull ImageView qrcode,
      @NonNull RecyclerView recView, @NonNull TextView titletext, @NonNull TextView weixin,
      @NonNull TextView wxquan) {
    this.rootView = rootView;
    this.appName = appName;
    this.download = download;
    this.img = img;
    this.info = info;
    this.linShare = linShare;
    this.num = num;
    this.qrcode = qrcode;
    this.recView = recView;
    this.titletext = titletext;
    this.weixin = weixin;
    this.wxquan = wxquan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding to parent afterwards means bind always receives
    // the layout root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // Lookups run in the same order as the fields. The first null breaks out with id still set, so
    // only the earliest missing view is reported even if several are absent.
    missingId: {
      id = R.id.app_name;
      // ViewBindings.findChildViewById searches the root's descendants, so a matching id on the
      // root itself is not found.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lin_share;
      LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.weixin;
      TextView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.wxquan;
      TextView wxquan = ViewBindings.findChildViewById(rootView, id);
      if (wxquan == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new DialogShareDetailBinding((LinearLayout) rootView, appName, download, img, info,
          linShare, num, qrcode, recView, titletext, weixin, wxquan);
    }
    // Example: with app_name through qrcode present but rec_view absent, id equals R.id.rec_view
    // here and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
