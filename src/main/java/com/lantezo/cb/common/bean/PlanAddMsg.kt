package com.lantezo.cb.common.bean

/**
 * EventBus message about the plan selection: 0 the selected count changed; 1 / 2 the selection
 * was committed in add (1) or edit (2) mode; 3 the plan should be reloaded.
 */
class PlanAddMsg(var type: Int)
