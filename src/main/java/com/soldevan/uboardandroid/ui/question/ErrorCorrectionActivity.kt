/*
 * Shows a list of error types fetched by the view model and lets the user toggle each one. The
 * view model's lazyLiveData delivers the list under the "feedBackList" action, and that list
 * replaces the adapter contents. Each tap flips that item's isSelect flag and redraws the whole
 * list.
 */
package com.soldevan.uboardandroid.ui.question

import androidx.activity.viewModels
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.ErrorTypeAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.ErrorTypeBean
import com.soldevan.uboardandroid.databinding.ActivityErrorCorrectionBinding
import com.soldevan.uboardandroid.ui.question.viewmodel.ErrorCorrectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorCorrectionActivity : Hilt_ErrorCorrectionActivity<ActivityErrorCorrectionBinding>() {

    private val viewModel:  ErrorCorrectionViewModel by viewModels <ErrorCorrectionViewModel>()

    lateinit var errorTypeAdapter : ErrorTypeAdapter

    override fun getLayoutId() = R.layout.activity_error_correction
    override fun initObserver() {
        // This needs initData to have created errorTypeAdapter first, or the lateinit access
        // throws. Each tap toggles only the tapped item, so several can be selected at once.
        errorTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val data = errorTypeAdapter.data[position] as ErrorTypeBean
            data.isSelect = !data.isSelect
            errorTypeAdapter.notifyDataSetChanged()
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.submit.setOnClickListener {

        }
    }
    override fun initView() {
        // The result arrives later through lazyLiveData, which initListener observes.
        viewModel.getKnowledgeQuestionFeedBackList()
    }

    override fun initListener() {
        viewModel.lazyLiveData.observe(this){
            when(it.action){
                "feedBackList"->{
                    // The action string tells which payload result carries, and for this action it
                    // is read as a list of ErrorTypeBean.
                    val list = it.result as ArrayList<ErrorTypeBean>
                    errorTypeAdapter.setList(list )
                }
            }
        }
    }

    override fun initData() {
        setTitleBarVisible(false)
        errorTypeAdapter = ErrorTypeAdapter()
        binding.recyclerView.adapter = errorTypeAdapter
    }
}
