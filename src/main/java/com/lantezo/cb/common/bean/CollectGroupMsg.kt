package com.lantezo.cb.common.bean

/**
 * EventBus message that the collect groups changed (type 0 a group was created, 1 a dish was
 * added to a group, 2 dishes were removed), with an optional number and payload.
 */
class CollectGroupMsg(var type: Int, var arg1: Int = 0, var data: Any? = null)
