/*
 * Fragment base whose binding class is found by reflection. onCreateView looks up the ViewBinding
 * type argument with bindingClassOf and calls that class's static inflate. onViewCreated resets
 * the load flag and calls initView, and onResume calls loadData once for each created view.
 */
package com.lantezo.cb.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment base that inflates its binding from the type argument. initView runs once the view
 * exists; loadData runs on the first resume after that (lazy loading).
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    /**
     * Reset for each new view, so a fragment whose view is destroyed and recreated loads its data
     * again.
     */
    private var dataLoaded = false

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun loadData() {
    }

    /**
     * The host context, or the application context while the fragment is not attached.
     */
    override fun getContext(): Context {
        // Overriding getContext with a non-null type means that every use of context in subclasses
        // is non-null.
        return super.getContext() ?: BaseApplication.getContext()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val cls = bindingClassOf(javaClass, BaseBindingFragment::class.java)
        // The binding class must have the generated static inflate(LayoutInflater, ViewGroup,
        // boolean); passing false for attachToParent leaves attaching the root to the fragment
        // manager.
        val inflate = cls.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // invoke is given a null receiver because inflate is static.
        binding = inflate.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataLoaded = false
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            loadData()
        }
    }

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(context, cls))
    }
}

/**
 * The ViewBinding class given as type argument to [base] somewhere above [cls].
 */
internal fun bindingClassOf(cls: Class<*>, base: Class<*>): Class<*> {
    var current: Class<*> = cls
    // The walk goes up from the concrete class, because the type argument is recorded only where a
    // class extends base with the argument written out. Example: for a fragment declared as
    // extending BaseBindingFragment<FragmentHomeBinding>, the first step finds base as the raw
    // type and returns FragmentHomeBinding.
    while (current.superclass != null) {
        val type = current.genericSuperclass
        if (type is ParameterizedType && type.rawType == base) {
            // Only the first type argument is read, and the cast needs a concrete class: a
            // subclass that is itself generic in VB would pass a TypeVariable here.
            return type.actualTypeArguments[0] as Class<*>
        }
        current = current.superclass
    }
    // Reached when no class in the chain extends base with a type argument, for example a raw
    // subclass.
    throw IllegalStateException("No binding type argument for ${cls.name}")
}
