package com.welvivio.core.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A view model of the app's screens, holding the Application. */
open class LBaseViewModel(application: Application) : AndroidViewModel(application)
