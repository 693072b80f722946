package common

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import viewmodel.obtainViewModel

/** The activity's view model of class [cls], shared with its fragments. */
fun <T : ViewModel> FragmentActivity.getActivityViewModel(cls: Class<T>): T = obtainViewModel(this, cls)
