/*
 * Lets the user pick a segment and then a subject from a two-level expandable list, then opens
 * TestQuestionActivity with both choices. initView builds two empty root nodes, segment first and
 * subjects second. They are replaced when the view model posts "segmentInfo" and "subject"
 * results. Tapping a segment clears any loaded subjects and requests that segment's subjects. The
 * ensure button collects the selected items by type and navigates only when both IDs are set.
 */
package com.soldevan.uboardandroid.ui.question

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.FilterAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.FilterRootNode
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.databinding.ActivityFilterBinding
import com.soldevan.uboardandroid.ui.question.viewmodel.FilterViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterActivity : Hilt_FilterActivity<ActivityFilterBinding>() {

    private val viewModel: FilterViewModel by viewModels()
    lateinit var filterAdapter:FilterAdapter
    /**
     * The root nodes in display order: index 0 is the section root and index 1 is the subjects
     * root. clearSubjects and the "subject" handler find the subjects root in the adapter data
     * through filterList[1], so that entry must stay the node currently in the adapter.
     */
    lateinit var filterList : MutableList<FilterRootNode>
    override fun getLayoutId() = R.layout.activity_filter
    override fun initObserver() {
    }
    /**
     * These are set only by the ensure button and reset by recover. An empty value means nothing
     * was chosen.
     */
    private var segmentId:String = ""
    private var subjectId:String = ""

    private fun handleItemClick(bean: SubjectInfoBean) {
        // Only segment taps do anything here. Other types fall through with no effect.
        when(bean.type){
            "segment"->{
                clearSubjects()
                viewModel.getKnowledgeSubjects(bean.id)
            }

        }
    }

    // Drops the listed subject entries and empties and collapses the subject root node
    private fun clearSubjects() {
        // The explicit iterator lets entries be removed from the adapter's list while walking it.
        // Removing inside a for-each would throw ConcurrentModificationException.
        val mIterator = filterAdapter.data.iterator()
        while (mIterator.hasNext()) {
            val next = mIterator.next()
            if (next is SubjectInfoBean && next.type == "subject") {
                mIterator.remove()
            }
        }
        // indexOf returns -1 if filterList[1] is not in the adapter data, and the index access
        // then throws.
        val filterRootNode1 = filterAdapter.data[filterAdapter.data.indexOf(filterList[1])]
        if ( filterRootNode1 is FilterRootNode){
            (filterRootNode1.list as? MutableList)?.clear()
            filterRootNode1.isExpanded = false
        }
        filterAdapter.notifyDataSetChanged()


    }

    override fun initView() {
        // The result is handled in initListener, which writes the segments into position 0 of the
        // adapter data.
        viewModel.getKnowledgeSegmentInfo()
        filterList = mutableListOf()
        // Both placeholders start with no children and collapsed, so at first the list shows only
        // the two headings.
        val sectionEntity1 = FilterRootNode(ResourceUtils.ColorResUtils.getString(R.string.section),)
        sectionEntity1.isExpanded = false
        filterList.add(sectionEntity1)
        val sectionEntity2 = FilterRootNode(ResourceUtils.ColorResUtils.getString(R.string.subjects))
        sectionEntity2.isExpanded = false
        filterList.add(sectionEntity2)
    }

    override fun initListener() {
        viewModel.loadingLiveData.observe(this) {
            showLoading(it)
        }
        viewModel.lazyLiveData.observe(this) {
            when (it.action) {
                "segmentInfo" -> {
                    // The section root is replaced with one carrying the segments, then expanded
                    // so they appear below it. Position 0 holds that root because it is the first
                    // node passed to the adapter.
                    val list = it.result as MutableList<SubjectInfoBean>
                    val list1 = filterAdapter.data
                    val sectionEntity1 = FilterRootNode(ResourceUtils.ColorResUtils.getString(R.string.section),list)
                    sectionEntity1.isExpanded = false
                    list1[0] = sectionEntity1
                    filterAdapter.expand(0)
                }
                "subject" -> {
                    // The subjects root's position shifts with the number of segment rows expanded
                    // above it. For example, with 3 segments shown the data is [section, s1, s2,
                    // s3, subjects], so the index is 4.
                    val indexOf = filterAdapter.data.indexOf(filterList[1])
                    val list = it.result as MutableList<SubjectInfoBean>
                    val rootNode = FilterRootNode(ResourceUtils.ColorResUtils.getString(R.string.subjects),list)
                    rootNode.isExpanded = false
                    filterAdapter.data[indexOf] = rootNode
                    // This keeps filterList[1] the same instance as the adapter entry, so the next
                    // indexOf lookup still finds it.
                    filterList[1] = rootNode
                    filterAdapter.expand(indexOf)
                }
            }
        }
    }

    override fun initData() {
        setTitleBarVisible(false)

        binding.setListener(this)
        filterAdapter = FilterAdapter { bean ->
            handleItemClick(bean)
        }.apply {
            // The adapter starts with the two placeholder roots from initView, so initView must
            // have run first.
            setList(filterList as MutableList<BaseNode>?)
        }
        binding.rvFilter.adapter = filterAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.recover -> {
                clearSubjects()
                // clearSubjects has already removed the subject rows, so this unselects the
                // remaining segment rows.
                filterAdapter.data.forEach {
                    if (it is SubjectInfoBean ){
                        it.isSelect = false
                    }
                }
                filterAdapter.notifyDataSetChanged()
                segmentId = ""
                subjectId = ""
            }
            R.id.cancel -> finish()
            R.id.ensure -> {
                var segmentName:String = ""
                var subjectName:String = ""

                filterAdapter.data.forEach {
                    if (it is SubjectInfoBean){
                        // Items with a null type are skipped. If several items of one type are
                        // selected, the last one in list order wins.
                        when(it.type?:return@forEach){
                            "segment"->{
                                if (it.isSelect){
                                    segmentId = it.id.toString()
                                    segmentName = it.title
                                }
                            }
                            "subject"->{
                                if (it.isSelect){
                                    subjectId = it.id.toString()
                                    subjectName = it.title
                                }
                            }
                        }
                    }
                }
                // Both a segment and a subject are required. Otherwise the user gets a toast and
                // stays on this screen.
                if (!TextUtils.isEmpty(segmentId) && !TextUtils.isEmpty(subjectId)){
                    val bundle = Bundle()
                    bundle.putString("segmentId", segmentId)
                    bundle.putString("subjectId", subjectId)
                    bundle.putString("segmentName", segmentName)
                    bundle.putString("subjectName", subjectName)
                    navigateTo(this, TestQuestionActivity::class.java, bundle)
                    finish()
                }else{
                    ToastUtils.show(R.string.hint7)
                }


            }
        }
    }
}
