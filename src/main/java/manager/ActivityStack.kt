package manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdConfig
import com.bumptech.glide.manager.g
import com.lanrorex.lvd.ui.MainActivity
import com.lanrorex.lvd.ui.SplashHotActivity
import java.util.Stack

/** The app's open activities, oldest first (the Application registers it); back from the background, the streaming app shows its splash ad. */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    val activityStack = Stack<Activity>()
    private var inBackground = false

    /** Closes every open activity. */
    fun exitApp(activity: Activity) {
        activityStack.toList().forEach { it.finish() }
        activity.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.push(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        val othersStarted = activityStack.any { it !== activity && (it as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true }
        if (!othersStarted && !activity.isChangingConfigurations) inBackground = true
    }

    // Removed once its onDestroy has run, so a screen still finds itself on the stack while it closes.
    override fun onActivityDestroyed(activity: Activity) {
        if (Build.VERSION.SDK_INT < 29) activityStack.remove(activity)
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (inBackground && activity !is SplashHotActivity && activityStack.any { it is MainActivity } && AdConfig.adSplash && !g.b()) {
            activity.startActivity(Intent(activity, SplashHotActivity::class.java))
        }
        inBackground = false
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
