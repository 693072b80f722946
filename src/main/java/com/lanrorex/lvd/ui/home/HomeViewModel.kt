package com.lanrorex.lvd.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.storage.LocalDataManager
import com.lanrorex.lvd.bean.VideoCollectBean
import com.lanrorex.lvd.bean.VideoRecordBean

/** The watch records and collects the screens show, posted again when they change. */
class HomeViewModel : ViewModel() {
    val videoRecords = MutableLiveData<List<VideoRecordBean>>()
    val collects = MutableLiveData<List<VideoCollectBean>>()

    fun postVideo() = videoRecords.postValue(LocalDataManager.getAllRecords())

    fun postCollect() = collects.postValue(LocalDataManager.getAllCollects())
}
