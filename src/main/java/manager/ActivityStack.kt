package manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

/** The app's open activities, oldest first (the Application registers it). */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    val activityStack = Stack<Activity>()

    /** Closes every open activity. */
    fun exitApp(activity: Activity) {
        activityStack.toList().forEach { it.finish() }
        activity.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.push(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
