package startup

import android.app.Application
import com.umeng.commonsdk.UMConfigure

/** The start-up work that waits for the user's privacy consent. */
object AppInitializer {
    fun init(application: Application) {
        UMConfigure.submitPolicyGrantResult(application, true)
    }
}
