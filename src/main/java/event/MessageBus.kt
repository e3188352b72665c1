/*
 * A single eagerly created instance forwards every posted event to EventBus.getDefault(), where
 * its subscribers receive it.
 */
package event

import org.greenrobot.eventbus.EventBus

/**
 * Posts events to the default EventBus.
 */
class MessageBus private constructor() {

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    companion object {
        private val instance = MessageBus()

        @JvmStatic
        fun getInstance(): MessageBus = instance
    }
}
