/*
 * Gives network calls one transformer to compose in, so subscribing and the request run on the IO
 * pool and the observer's callbacks run on the main thread.
 */
package com.lantezo.cb.net

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RxScheduler {

    /**
     * Runs the request on the IO scheduler and delivers its result on the main thread.
     */
    @JvmStatic
    fun <T : Any> Obs_io_main(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
