/*
 * Asks the injected repository for the knowledge-question feedback list inside launchUI. It then
 * publishes that list on a single LiveData, wrapped in Data with the tag "feedBackList".
 */
package com.soldevan.uboardandroid.ui.question.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

class ErrorCorrectionViewModel @ViewModelInject constructor(private val repo : HttpRepository) : BaseViewModel() {
    /**
     * The LiveData is created on first access and is the same object every later call writes to.
     */
    val lazyLiveData by lazy { MutableLiveData<Data>() }
    fun getKnowledgeQuestionFeedBackList() = launchUI {
        val feedBackListBean = repo.getKnowledgeQuestionFeedBackList()
        lazyLiveData.value = Data("feedBackList", feedBackListBean.data)
    }

}
