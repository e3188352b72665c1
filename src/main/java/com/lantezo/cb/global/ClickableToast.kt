/*
 * Shows a temporary, tappable banner at the bottom of an activity by adding an inflated layout
 * straight into the activity's content view instead of using a system toast. Both methods take the
 * same path: inflate the binding, make the commit button run the caller's action and detach the
 * banner, add it bottom-centred, fade it in, then after the delay fade it out and remove it. They
 * differ only in the layout used and its size. Each call adds a new view, and nothing tracks or
 * replaces banners that are already showing.
 */
package com.lantezo.cb.global

import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.lantezo.cb.R
import com.lantezo.cb.databinding.ToastCollectBinding
import com.lantezo.cb.databinding.ToastDiyAddBinding

object ClickableToast {

    fun showCollectToast(
        activity: AppCompatActivity,
        duration: Long = 4000,
        onActionClick: () -> Unit
    ) {
        // 获取根视图
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val binding = ToastCollectBinding.inflate(activity.layoutInflater)
        // A tap runs the caller's action first and then detaches the banner at once, so the
        // delayed fade-out later finds no parent and does nothing.
        binding.commit.setOnClickListener {
            onActionClick()
            rootView.removeView(binding.root)
        }
        // 设置布局参数（底部居中）
        val params = FrameLayout.LayoutParams(
            activity.resources.getDimensionPixelSize(R.dimen.dp_310),
            activity.resources.getDimensionPixelSize(R.dimen.dp_40)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            // This margin is a raw 200 pixels, while the width and height come from dimension
            // resources.
            bottomMargin = 200
        }

        // 显示动画
        rootView.addView(binding.root, params)
        // The banner fades in from fully transparent over 300 ms.
        binding.root.startAnimation(AlphaAnimation(0f, 1f).apply { this.duration = 300 })

        // 自动消失
        binding.root.postDelayed({
            // The parent check skips the fade-out when a tap has already removed the banner, so a
            // detached view is not animated.
            if (binding.root.parent != null) {
                binding.root.startAnimation(AlphaAnimation(1f, 0f).apply {
                    this.duration = 300
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // The view is removed only when the fade ends, so it stays on screen
                            // for about duration plus 300 ms, for example 4300 ms with the
                            // default.
                            rootView.removeView(binding.root)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                })
            }
        }, duration)
    }

    fun showDiyToast(
        activity: AppCompatActivity,
        duration: Long = 4000,
        onActionClick: () -> Unit
    ) {
        // 获取根视图
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The flow is the same as the collect banner, but this layout's width wraps its content
        // and its height is a fixed dimension.
        val binding = ToastDiyAddBinding.inflate(activity.layoutInflater)
        binding.commit.setOnClickListener {
            onActionClick()
            rootView.removeView(binding.root)
        }
        // 设置布局参数（底部居中）
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            activity.resources.getDimensionPixelSize(R.dimen.dp_36)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            bottomMargin = 200
        }

        // 显示动画
        rootView.addView(binding.root, params)
        binding.root.startAnimation(AlphaAnimation(0f, 1f).apply { this.duration = 300 })

        // 自动消失
        binding.root.postDelayed({
            if (binding.root.parent != null) {
                binding.root.startAnimation(AlphaAnimation(1f, 0f).apply {
                    this.duration = 300
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            rootView.removeView(binding.root)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                })
            }
        }, duration)
    }
}
