/*
 * Tracks open activities as a last-in-first-out stack of weak references, so tracked screens can
 * still be garbage collected. Callers push each activity, then read the top one or finish one or
 * all of them. Every read or finish first drops entries whose activity has been collected. One
 * shared instance holds the stack, which is created on the first push.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

class ActivityStackManager private constructor() {

    /**
     * Stays null until the first push; until then every other method returns early or yields null.
     */
    private var activityStack: Stack<WeakReference<Activity>>? = null

    /**
     * 添加Activity到堆栈
     */
    fun push(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(WeakReference(activity))
    }

    fun purgeDeadActivities() {
        activityStack?.apply {
            val iterator = this.iterator()
            while (iterator.hasNext()){
                val value = iterator.next()
                if (value.get() == null){
                    iterator.remove()
                }
            }
        }
    }

    fun currentActivity ():Activity?{
        purgeDeadActivities()
        // After purging, null and empty both mean no live activity remains.
        if (activityStack.isNullOrEmpty()){
            return null
        }
        return (activityStack!!.lastElement()).get()
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity == null){
            return
        }
        activityStack ?: return

        val iterator = activityStack!!.iterator()
        while (iterator.hasNext()){
            val value = iterator.next().get()
            if (value == null){
                iterator.remove()
                continue
            }
            // Compares by identity and removes every matching entry, so an activity pushed twice
            // is removed both times.
            if (value === activity){
                iterator.remove()
            }
        }
        // Runs even if the activity was never pushed, but not when no stack exists yet.
        activity.finish()
    }

    /**
     * 结束所有Activity
     */
    fun finishAll() {
        activityStack ?: return

        // Collected activities are skipped, and the stack is then emptied in full.
        activityStack!!.forEach { it.get()?.finish() }
        activityStack!!.clear()
    }

    companion object {

        val instance: ActivityStackManager
            get() = ActivityStackManager.SingletonHolder.instance
    }

    /**
     * Built once, the first time instance is read.
     */
    private object SingletonHolder {
        val instance = ActivityStackManager()
    }
}
