/*
 * Wraps a plain Dialog that shows a spinning image and a message. The constructor builds the view
 * once, and each show call sets the cancel flag, sets the text, starts the rotation and shows the
 * dialog. dismiss stops the rotation and hides the dialog if it is showing.
 */
package com.lantezo.cb.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantezo.cb.R;

public class LoadingDialog {

    public Context context;
    public Dialog dialog;
    /**
     * This is the only style value that showLoadingWithStyle acts on.
     */
    private static final int LOADING = 0x200;
    public ImageView loadingImage;
    public TextView loadingText;

    public LoadingDialog(Context context) {
        this.context = context;
        initDialog(this.context);
    }

    public void dismiss() {
        try {
            // The isShowing check makes repeated calls, or calls before any show, do nothing. Any
            // exception thrown while dismissing is swallowed.
            if ((this.dialog != null) && this.dialog.isShowing()) {
                stopRotation();
                this.dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public final void initDialog(Context context) {
        this.dialog = new Dialog(context, R.style.loading);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
        this.loadingImage = view.findViewById(R.id.loading_image);
        this.loadingText = view.findViewById(R.id.loading_msg_text);
        // The content fills the dialog in both width and height.
        this.dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Construction makes the dialog non-cancelable, but showLoadingCancelable overwrites that
        // flag on every show.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
    }

    public boolean isLoading() {
        return this.dialog.isShowing();
    }

    public void showLoading(String message) {
        // Through this path the back key can close the dialog, and the cancelable flag stays true
        // until a later call changes it.
        showLoadingCancelable(message, true);
    }

    public void showLoadingWithStyle(String message, int style) {
        if (this.dialog == null) {
            return;
        }
        // Any style other than LOADING returns without showing anything.
        if (style == LOADING) {
            this.loadingImage.setImageResource(R.drawable.loading_progress_grey);
            this.loadingText.setText(message);
            startRotation();
            this.dialog.show();
        }
    }

    public void showLoadingCancelable(String loadingTextText, boolean cancelable) {
        // A null dialog is not guarded against here, unlike in showLoadingWithStyle. The
        // constructor always assigns one, though.
        this.dialog.setCancelable(cancelable);
        showLoadingWithStyle(loadingTextText, LOADING);
    }


    public final void startRotation() {
        // Pivots on the image centre (relative to itself, at 0.5). One turn takes 1500 ms, and it
        // repeats forever.
        Animation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1500L);
        animation.setRepeatCount(Animation.INFINITE);
        // fillAfter keeps the final rotation applied, and the 10 ms offset slightly delays each
        // start. setAnimation attaches the animation to the view rather than forcing it to start
        // at once.
        animation.setFillAfter(true);
        animation.setStartOffset(10L);
        this.loadingImage.setAnimation(animation);
    }

    public final void stopRotation() {
        this.loadingImage.clearAnimation();
    }
}
