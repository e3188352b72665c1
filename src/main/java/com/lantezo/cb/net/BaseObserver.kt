/*
 * Base RxJava observer for network calls that passes a successful value to the subclass's toNext
 * and turns failures into a log entry plus a toast. It keeps a host (an activity or fragment) and
 * a Context. On both success and error, a BaseActivity host has its progress indicator dismissed
 * first. The observer disposes itself on its first value, error or completion, so it handles only
 * one emission.
 */
package com.lantezo.cb.net

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import ads.LogUtil
import com.lantezo.cb.R
import com.lantezo.cb.common.base.BaseActivity
import io.reactivex.rxjava3.observers.DisposableObserver
import java.io.IOException
import retrofit2.HttpException

abstract class BaseObserver<T> : DisposableObserver<T> {
    private var mContext: Context
    private var host: Any

    constructor(activity: Activity) {
        mContext = activity.baseContext
        host = activity
    }

    constructor(context: Context) {
        mContext = context
        // The Context passed to this constructor must be an Activity; any other Context makes this
        // cast throw ClassCastException.
        host = mContext as Activity
    }

    constructor(fragment: Fragment) {
        mContext = fragment.requireContext()
        host = fragment
    }

    abstract fun toNext(value: T)

    /**
     * Holds the ApiException last seen in onError so subclasses can read it after a failure; it
     * stays null for the other error types.
     */
    var exception: ApiException? = null

    override fun onComplete() {
        dispose()
    }

    override fun onError(e: Throwable) {
        dispose()
        if (host is BaseActivity<*>) {
            (host as BaseActivity<*>).dismissProgress()
        }
        when (e) {
            is HttpException -> {
                LogUtil.error("网络错误",e.message)
                Toast.makeText(mContext, mContext.getString(R.string.server_internal_error), Toast.LENGTH_SHORT).show()
            }
            is IOException -> {
                LogUtil.error("网络连接错误",e.message)
                Toast.makeText(mContext,mContext.getString(R.string.cannot_connected_server),Toast.LENGTH_SHORT).show()
            }
            is ApiException -> {
                exception = e
                LogUtil.error("网络错误",e.message)
                Toast.makeText(mContext, e.message, Toast.LENGTH_SHORT).show()
                e.getmErrorCode()
            }
            else -> {
                Toast.makeText(mContext, e.message, Toast.LENGTH_SHORT).show()
                LogUtil.warn("其他错误", e.message)
            }
        }
    }

    override fun onNext(value: T) {
        dispose()
        when (host) {
             is BaseActivity<*> -> {
                 (host as BaseActivity<*>).dismissProgress()
             }
        }
        toNext(value)
    }
}
