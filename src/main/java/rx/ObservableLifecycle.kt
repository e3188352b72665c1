/*
 * Wraps an Observable so that each subscription registers a lifecycle observer when it starts, and
 * that observer disposes the subscription at ON_DESTROY. The extension at the end offers the same
 * call in receiver form. The observer stays registered until ON_DESTROY, whether or not the stream
 * has ended.
 */
package rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Ties a request to a screen: the subscription is disposed when the owner (an activity or a
 * fragment) reaches ON_DESTROY, so no result reaches a view that is gone.
 */
object ObservableLifecycle {

    @JvmStatic
    fun <T : Any> bind(obs: Observable<T>, owner: LifecycleOwner): Observable<T> {
        return obs.doOnSubscribe { disposable ->
            val lifecycle = owner.lifecycle
            // An observer added to a destroyed lifecycle receives no further events, so the
            // subscription is disposed at once instead.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                disposable.dispose()
            } else {
                // addObserver must run on the main thread, so the bound Observable has to be
                // subscribed there.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.lifecycle.removeObserver(this)
                            disposable.dispose()
                        }
                    }
                })
            }
        }
    }
}

fun <T : Any> Observable<T>.bind(owner: LifecycleOwner): Observable<T> = ObservableLifecycle.bind(this, owner)
