/*
 * Shows the user-agreement and privacy-policy prompt as a dialog that the user can only leave
 * through its two buttons. The body text is built with two clickable links that open the agreement
 * and policy screens. The agree button records false under "USER_IS_FIRST_LOGIN" before closing,
 * while the refuse button just closes. Either way, onDismiss then reports to the listener, and
 * onStart sizes the window and moves it.
 */
package com.lantezo.cb.ui.dialog;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lantezo.cb.R;
import com.lantezo.cb.common.base.AgreementListener;
import com.lantezo.cb.common.base.BaseDialog2;
import com.lantezo.cb.databinding.DialogXieyiBinding;

import app.navigation.ActivityNavigator;

import ads.ScreenUtil;
import ads.SpUtils;
import ads.SpanUtils;

/**
 * @Description: 协议弹框
 */


public class AgreementDialog extends BaseDialog2<DialogXieyiBinding> {

    private AgreementListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_xieyi;
    }

    @Override
    public void initView(View view) {
        // Outside touches and the back key are both blocked, so the dialog closes only through
        // doubleText or refuse.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks the back key as handled, so it never reaches the default
                // handling that would dismiss the dialog. Other keys return false and are handled
                // normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Each setClickSpan applies to the text appended just before it, so the two bracketed
        // titles become links. The sentences around them stay plain.
        SpannableStringBuilder stringBuilder = SpanUtils
                .of("感谢你的信任并使用" + getContext().getResources().getString(R.string.app_name) + "APP为了更好的保护你的隐私和个人信息安全，依" +
                        "据相关法律要求，我们更新了《用户协议》和《隐私政" +
                        "策》并建议您仔细阅读相关条款。\n如您同意")
                .append("《"+getContext().getResources().getString(R.string.app_name)+"用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.INSTANCE.openUserAgreement(mContext);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Both links are drawn in the primary colour with no underline, overriding
                        // the default look of a clickable span.
                        ds.setColor(getResources().getColor(R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.INSTANCE.openPrivacyPolicy(mContext);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                })
                .append("，请点击“同意并使用”表示您已阅读并接受我们的产品和服务。")
                .create();
        // LinkMovementMethod must be set, or the TextView does not pass taps on to the
        // ClickableSpans.
        binding.info.setMovementMethod(LinkMovementMethod.getInstance());
        binding.info.setText(stringBuilder);
        binding.doubleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button writes the flag. Refusing closes the dialog without recording
                // anything.
                SpUtils.put(mContext, "USER_IS_FIRST_LOGIN", false);
                dismissDialog();
            }
        });
        binding.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener gets an empty string whichever button closed the dialog, so the argument
        // alone does not tell agree from refuse. It is skipped if setListener was never called.
        if (listener != null) {
            listener.onResult("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_266);
        // The negative offset moves the window up from where its gravity places it. For example, a
        // 1920-pixel-tall screen gives y = -960.
        params.y = -ScreenUtil.getScreenHeight(mContext) / 2;
        win.setAttributes(params);
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }


}
