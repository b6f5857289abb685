/*
 * Holds the filter state for a question page and loads the data that fills it. There are two sets
 * of segment and subject ids and names, one for the top filter and one for "my" questions. The ids
 * are seeded from navigation arguments, or from the first segment and subject when loadDefault
 * runs. Each loader runs inside launchUI, fetches through the repository and posts a Data onto
 * dataLiveData tagged "segmentInfo", "subject" or "questionList", so observers branch on that tag.
 * showCommon decides which subject id the chapter query uses, and that flag is copied onto every
 * returned node.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel

import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.repository.HttpRepository

class TextQuestionViewModel @ViewModelInject constructor(
    private val repository: HttpRepository,//仓库接口
    @Assisted private val savedState: SavedStateHandle //通过跳转携带过来的数据
) : BaseViewModel() {
    //设置抓取数据后,保存到这里来
    val dataLiveData by lazy { MutableLiveData<Data>() }

    //顶部筛选学段ID
    var segmentId = ""

    //顶部筛选科目ID
    var subjectId = ""
        set(value) {
            field = value
        }

    //我的问题使用的学段ID
    var segmentIdMy = ""

    //我的筛选科目ID
    var subjectIdMy = ""
        set(value) {
            field = value
        }

    //顶部学段名字
    var segmentTitle = ""

    //顶部科目名字
    var subjectName = ""

    //我的问题使用的学段名字
    var segmentTitleMy = ""

    //我的问题使用的科目名字
    var subjectNameMy = ""

    /**
     * 是否只看公共题库
     */
    val showCommon = ObservableField(true)

    /**
     * 页面的标题
     */
    val pageTitle = ObservableField("")


    init {

        // A missing key falls back to "", so the id stays empty until loadDefault or a setter
        // fills it.
        val temSegmentId = savedState.get<String>("segmentId") ?: ""
        segmentId = temSegmentId

        val temSubjectId = savedState.get<String>("subjectId") ?: ""
        subjectId = temSubjectId

        val temSubjectIdMy = savedState.get<String>("subjectIdMy") ?: ""
        subjectIdMy = temSubjectIdMy

        val temSegmentIdMy = savedState.get<String>("segmentIdMy") ?: ""
        segmentIdMy = temSegmentIdMy

    }
    //获取筛选用到的数据
    fun loadDefault(
        listener: (segmentId: String, segmentTitle: String, subjectId: String, subjectName: String) -> Unit) = launchUI {
            //获取那个学段信息
            val segmentListInfo = repository.getKnowledgeSegmentInfo()

            // Takes the first segment returned, so the segment list must not be empty.
            var segmentInfo = segmentListInfo.data[0];
            //通过学段信息,获取学段的ID,去获取对应学段的科目列表
            val subjects = repository.getKnowledgeSubjects(segmentInfo.id)
            // The subjects response must have non-null, non-empty data, because both the !! and
            // the [0] need it.
            var filterBean= subjects.data!![0];
            //设置顶部和问题详情使用的值
            segmentId = segmentInfo.id
            segmentTitle = segmentInfo.title
            subjectId = filterBean.id
            subjectName = filterBean.SubjectName
            //设置我的问题使用的值
            segmentIdMy = segmentInfo.id
            segmentTitleMy = segmentInfo.title
            subjectIdMy = filterBean.id
            subjectNameMy = filterBean.SubjectName
            //回调数据
            listener.invoke(segmentInfo.id,segmentInfo.title,filterBean.id,filterBean.SubjectName);
    }

    //获取筛选功能使用的数据
    fun setFilterData() = launchUI {
        val segmentListInfo = repository.getKnowledgeSegmentInfo()

        // Subjects are fetched for the stored segmentId, not for whichever segment the list puts
        // first.
        val subjects = repository.getKnowledgeSubjects(segmentId)
        for (filterBean in segmentListInfo.data) {
            // Only the bean whose id equals the stored segmentId is marked selected. For example,
            // a stored id "2" selects just the bean with id "2".
            filterBean.isSelect = (filterBean.id == segmentId)
            filterBean.type = "segment"
        }
        // Setting value twice on the main thread delivers each Data to active observers in turn,
        // with segments first and then subjects.
        dataLiveData.value = Data(
            "segmentInfo",
            segmentListInfo.data
        )
        //通知科目列表
        val list = ArrayList<SubjectInfoBean>()
        for (filterBean in subjects.data.orEmpty()) {
            list.add(
                SubjectInfoBean(
                    filterBean.id,
                    filterBean.SubjectName,
                    "subject",
                    filterBean.id == subjectId
                )

            )
        }

        dataLiveData.value = Data(
            "subject",
            list
        )
    }

    /**
     * 根据条件获取课程列表
     */
    fun getCourseWareListByCondition() = launchUI {
        //按是否只看公共题库选择科目ID,从仓库中获取章节数据
        val courseWareInfo = if (!showCommon.get()!!) {
            // When showCommon is false, the query uses subjectIdMy and passes false. Otherwise it
            // uses the top subjectId and passes true.
            repository.getKnowledgeChapterInfo(subjectIdMy, showCommon.get() ?: true)
        } else {
            repository.getKnowledgeChapterInfo(subjectId, showCommon.get() ?: true)
        }

        //对数据进行处理:对课程所有列表,添加一个特定标记
        for (questionRootNode in courseWareInfo.data.orEmpty()) {
            // The flag is stamped on three levels of nesting. If data is null the loop is skipped,
            // and the return below posts nothing.
            questionRootNode.isCommon = showCommon.get() ?: true
            for (questionNode in  questionRootNode.NodeChild) {
                questionNode.isCommon = showCommon.get() ?: true
                for (questionChildNode in questionNode.NodeChild) {
                    questionChildNode.isCommon = showCommon.get() ?: true
                }
            }
        }
        //发布事件,通知页面更新数据
        dataLiveData.value = Data(
            "questionList",
            courseWareInfo.data ?: return@launchUI
        )
    }

    /**
     * 根据学段ID获取科目列表
     */
    fun getKnowledgeSubjects(segmentId:String) = launchUI {
        //从仓库中获取科目数据
        val subjects = repository.getKnowledgeSubjects(segmentId)
        //转换为科目信息列表
        val subjectInfoBeans = arrayListOf<SubjectInfoBean>()
        for (filterBean in subjects.data.orEmpty()) {
            // The parameter shadows the segmentId field, so the stored id is not changed. The
            // beans are built without the selection flag that setFilterData passes.
            subjectInfoBeans.add(SubjectInfoBean(filterBean.id,filterBean.SubjectName,"subject"))
        }
        //发布事件,通知页面更新数据
        dataLiveData.value = Data(
            "subject",
            subjectInfoBeans
        )
    }

}
