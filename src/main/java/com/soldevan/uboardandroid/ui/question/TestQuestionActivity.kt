/*
 * Shows a question list filtered by a segment and a subject picked in a drawer at the end side of
 * the screen. The two filter root nodes are built in initView and handed to the filter adapter in
 * initData, so initView must run first. The view model's loadDefault callback applies a first
 * selection. Results come back through viewModel.dataLiveData, tagged by action: "segmentInfo" and
 * "subject" swap in a filled root node and expand it, and "questionList" fills the question list.
 * Each selection is stored in one of two sets of view model fields, picked by showCommon: one for
 * common mode and one for "my" mode.
 */
package com.soldevan.uboardandroid.ui.question

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.FilterAdapter
import com.soldevan.uboardandroid.adapter.QuestionAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.getScreenWidth
import com.soldevan.uboardandroid.bean.FilterRootNode
import com.soldevan.uboardandroid.bean.QuestionRootNode
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.databinding.ActivityTestQuestionBinding
import com.soldevan.uboardandroid.ui.question.viewmodel.TextQuestionViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestQuestionActivity : Hilt_TestQuestionActivity<ActivityTestQuestionBinding>() {

    /**
     * Holds the grade node at index 0 and the subject node at index 1. filterAdapter.data also
     * holds expanded child nodes, so the subject node's position there is found by looking up
     * filterList[1].
     */
    lateinit var filterList: MutableList<FilterRootNode>

    lateinit var questionAdapter: QuestionAdapter

    lateinit var filterAdapter: FilterAdapter

    private val viewModel by viewModels<TextQuestionViewModel>()


    override fun getLayoutId(): Int = R.layout.activity_test_question

    override fun initObserver() {
    }

    override fun initListener() {
        viewModel.dataLiveData.observe(this) {
            when (it.action) {
                "segmentInfo" -> {
                    val data = it.result as MutableList<SubjectInfoBean>
                    val list = filterAdapter.data
                    val filterRootNode = FilterRootNode(
                        ResourceUtils.colorRes.getString(R.string.grade),
                        data,
                    )
                    filterRootNode.isExpanded = false
                    // Replaces position 0, which relies on the grade node always staying first in
                    // the adapter data.
                    list[0] = filterRootNode
                    filterAdapter.expand(0)
                }

                "subject" -> {
                    // Expanded grade children sit before the subject node, so its index is looked
                    // up here rather than assumed to be 1.
                    val indexOf = filterAdapter.data.indexOf(filterList[1])
                    val data = it.result as MutableList<SubjectInfoBean>
                    val filterRootNode = FilterRootNode(
                        ResourceUtils.colorRes.getString(R.string.subject),
                        data
                    )
                    filterRootNode.isExpanded = false
                    filterAdapter.data[indexOf] = filterRootNode
                    // Keeps filterList pointing at the node now in the adapter; without this, the
                    // next indexOf would return -1.
                    filterList[1] = filterRootNode

                    filterAdapter.expand(indexOf)
                }


                "questionList" -> {
                    val data = it.result as MutableList<QuestionRootNode>
                    // An empty list falls back to the empty view set in initData.
                    questionAdapter.setList(data)
                }


            }
        }
    }

    override fun initData() {
        setTitleBarVisible(false)
        questionAdapter = QuestionAdapter()

        filterAdapter = FilterAdapter {
            handleSubject(it)
        }

        filterAdapter.setList(filterList)
        binding.setClickHandler(this)
        binding.setViewModel(viewModel)
        (binding.rvQuestion.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvQuestion.adapter = questionAdapter
        binding.rvFilter.adapter = filterAdapter
        questionAdapter.setEmptyView(R.layout.view_question_empty)
        // Widens the filter panel to the full screen width.
        binding.layoutFilter.layoutParams.width = getScreenWidth(this)

    }

    override fun initView() {
        viewModel.loadDefault { segmentId, segmentTitle, subjectId, subjectName ->
            applySelection(segmentId, segmentTitle, subjectId, subjectName)
            viewModel.setFilterData()
        }
        filterList = arrayListOf()
        var filterRootNode = FilterRootNode(ResourceUtils.colorRes.getString(R.string.grade))
        filterRootNode.isExpanded = false
        filterList.add(filterRootNode)
        filterRootNode = FilterRootNode(ResourceUtils.colorRes.getString(R.string.subject))
        filterRootNode.isExpanded = false
        filterList.add(filterRootNode)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.tv_exit -> {
                finish()
            }
            R.id.tv_question -> {
                binding.drawerLayout.openDrawer(GravityCompat.END)
            }
            R.id.iv_close -> {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
            R.id.tv_common -> {
                setCommonMode(true)
            }
            R.id.tv_my -> {
                setCommonMode(false)
            }
            R.id.tv_filter -> {
                var segmentId = ""
                var segmentTitle = ""
                var subjectId = ""
                var subjectName = ""
                // Scans the flat adapter data for selected children. Nodes with a null type are
                // skipped, and if several of one type are selected, the last one wins. An id left
                // empty means nothing of that type was selected.
                filterAdapter.data.forEach { node ->
                    if (node is SubjectInfoBean) {
                        when (node.type ?: return@forEach) {
                            "segment" -> if (node.isSelect) {
                                segmentTitle = node.title
                                segmentId = node.id.toString()
                            }

                            "subject" -> if (node.isSelect) {
                                subjectId = node.id.toString()
                                subjectName = node.title
                            }
                        }
                    }
                }
                applySelection(segmentId, segmentTitle, subjectId, subjectName)
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
        }


    }

    fun applySelection(
        segmentId: String,
        segmentTitle: String,
        subjectId: String,
        subjectName: String
    ) {
        // For example, a segment picked with no subject gives subjectId "", so only the toast
        // shows and nothing is stored or reloaded.
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtils.show(R.string.please_select_category)
            return
        }
        // showCommon must already hold a value, or the !! throws.
        val showCommon = viewModel.showCommon.get()!!
        // Both branches set the same title and reload. They differ only in which field set keeps
        // the selection, so each mode remembers its own filter.
        if (showCommon) {
            viewModel.pageTitle.set("$segmentTitle $subjectName")
            viewModel.subjectId = subjectId
            viewModel.subjectName = subjectName
            viewModel.segmentTitle = segmentTitle
            viewModel.getCourseWareListByCondition()
        } else {
            viewModel.pageTitle.set("$segmentTitle $subjectName")
            viewModel.subjectIdMy = subjectId
            viewModel.subjectNameMy = subjectName
            viewModel.segmentTitleMy = segmentTitle
            viewModel.getCourseWareListByCondition()
        }
    }

    /**
     * Switching modes restores that mode's saved title before reloading, so the title and the list
     * stay in step with showCommon.
     */
    private fun setCommonMode(isCommon: Boolean) {
        viewModel.showCommon.set(isCommon)
        if (isCommon) {
            viewModel.pageTitle.set("${viewModel.segmentTitle} ${viewModel.subjectName}")
        } else {
            viewModel.pageTitle.set("${viewModel.segmentTitleMy} ${viewModel.subjectNameMy}")
        }
        viewModel.getCourseWareListByCondition()
    }

    // Picking a segment drops the listed subjects, collapses the subject node and reloads subjects for it
    private fun handleSubject(bean: SubjectInfoBean) {

        // Beans with a null type, or with any type other than "segment", are ignored.
        when (bean.type ?: return) {
            "segment" -> {
                // The iterator's remove is used because removing from the list inside a for-each
                // loop would throw ConcurrentModificationException.
                val filterListIterator = filterAdapter.data.iterator()
                while (filterListIterator.hasNext()) {
                    val node = filterListIterator.next()
                    if (node is SubjectInfoBean && node.type == "subject") {
                        filterListIterator.remove()
                    }
                }
                val list = filterAdapter.data
                val indexOf = list.indexOf(filterList[1])
                // Empties and collapses the subject node so it no longer lists the old segment's
                // subjects. It is refilled when the "subject" result arrives.
                if (filterAdapter.data[indexOf] is FilterRootNode) {
                    ((filterAdapter.data[indexOf] as FilterRootNode).list as? MutableList)?.clear()
                    (filterAdapter.data[indexOf] as FilterRootNode).isExpanded = false
                }
                // The data was changed directly rather than through the adapter, so a full refresh
                // is needed to sync the rows.
                filterAdapter.notifyDataSetChanged()

                val id = bean.id
                viewModel.getKnowledgeSubjects(id)

            }
        }
    }
}
