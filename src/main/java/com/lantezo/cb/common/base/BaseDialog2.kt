/*
 * DialogFragment base that inflates layoutId, binds the view with the static bind method of the
 * ViewBinding class found by bindingClassOf, and then calls initView. onStart makes the window
 * background transparent and sizes the window to the layout root's own layout_width and
 * layout_height. show and dismissDialog wrap the fragment manager calls.
 */
package com.lantezo.cb.common.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * DialogFragment base: inflates [layoutId] and binds it to the binding class of the type argument.
 */
abstract class BaseDialog2<VB : ViewBinding> : DialogFragment() {

    abstract val layoutId: Int

    abstract fun initView(view: View)

    protected lateinit var binding: VB

    /**
     * Set in onAttach, so it is available from onCreateView onward.
     */
    protected lateinit var mContext: Context

    /** The layout root's own width and height, which the window takes on. */
    private var rootParams: ViewGroup.LayoutParams? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against a parent so that the root keeps its layout_width and layout_height.
        val view = inflater.inflate(layoutId, container ?: FrameLayout(inflater.context), false)
        rootParams = view.layoutParams
        // bind is used instead of inflate because the view is already inflated; it looks up the
        // binding's views inside that root.
        val bind = bindingClassOf(javaClass, BaseDialog2::class.java).getMethod("bind", View::class.java)
        binding = bind.invoke(null, view) as VB
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        // The layouts draw their own background and corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Done in onStart, once the dialog window exists; MATCH_PARENT and WRAP_CONTENT on the
        // root carry over as they are, and a fixed size carries over in pixels.
        rootParams?.let { dialog?.window?.setLayout(it.width, it.height) }
    }

    fun dismissDialog() {
        // Does nothing when the fragment is not added, so a repeated call is ignored; allowing
        // state loss lets the dismiss work even after onSaveInstanceState.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    fun show(fm: FragmentManager) {
        // The class's simple name is used as the tag, so all dialogs of one class share a tag.
        show(fm, javaClass.simpleName)
    }
}
