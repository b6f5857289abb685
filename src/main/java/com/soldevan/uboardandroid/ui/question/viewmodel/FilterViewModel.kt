/*
 * Loads knowledge segments, and the subjects for a chosen segment id, from the repository. Both
 * results go to one shared LiveData. Each is wrapped in Data with the tag "segmentInfo" or
 * "subject", so a single observer can tell them apart.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.repository.HttpRepository

class FilterViewModel @ViewModelInject constructor(private val repo : HttpRepository, @Assisted savedState: SavedStateHandle) : BaseViewModel() {
    val lazyLiveData by lazy { MutableLiveData<Data>() }

    fun getKnowledgeSegmentInfo() = launchUI {
        val segmentInfoBean = repo.getKnowledgeSegmentInfo()
        // Every returned segment item has its type set to "segment" in place before the list is
        // published.
        segmentInfoBean.data.forEach {
            it.type="segment"
        }
        lazyLiveData.value = Data("segmentInfo",segmentInfoBean.data)
    }
    fun getKnowledgeSubjects(segmentId: String) = launchUI {
        val subjectsBean = repo.getKnowledgeSubjects(segmentId)
        val list = arrayListOf<SubjectInfoBean>()
        // The !! throws if the response carries no data list. Each subject is copied into a new
        // SubjectInfoBean with the type "subject".
        subjectsBean.data!!.forEach {
            list.add(SubjectInfoBean(it.id, it.SubjectName, "subject"))
        }
        lazyLiveData.value = Data("subject",list)
    }
}
