package com.lanrorex.lvd.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The words searched, shared by the search screen and its result pages. */
class SearchDataViewModel : ViewModel() {
    val searchName = MutableLiveData<String>()
}
