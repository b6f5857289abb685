/*
 * Shows a paged course-ware search whose query kind comes from the launching intent, and downloads
 * the item the user taps. Typed text and load-more requests both go to one of four view-model
 * queries; their results come back through liveData and are told apart by the action string. A tap
 * stores the item in selectedCourseWare and asks for a temporary token. When a StsToken arrives
 * under the getSearchDownload action, a presigned link is built and a download is scheduled. A
 * later downloadComplete event opens the file in CloudPortraitActivity, using whatever
 * selectedCourseWare holds at that moment.
 */
package com.soldevan.uboardandroid.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.SearchListAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.CoursewareInfo
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.PersonalCourseWareBean
import com.soldevan.uboardandroid.bean.StsToken
import com.soldevan.uboardandroid.m.PathConfig
import com.soldevan.uboardandroid.databinding.ActivitySearchBinding
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity
import com.soldevan.uboardandroid.ui.search.viewmodel.SearchViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@TypeTargetMarker
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>() {

    /**
     * Scoped to this activity, so the same view model and its live data stay in place across
     * configuration changes.
     */
    private val viewModel by viewModels<SearchViewModel>()
    lateinit var adapter: SearchListAdapter
    /**
     * An empty list that starts the adapter off; later pages reach the adapter through setList and
     * addData.
     */
    private val courseWares: MutableList<CourseWareBean> = mutableListOf()
    /**
     * Page numbers start at 1, and the result handlers treat 1 as "replace the list" and any
     * higher page as "append".
     */
    var pageIndex: Int = 1
    /**
     * Sent with each query and also used to detect the last page: a reply shorter than this ends
     * load-more.
     */
    var pageSize: Int = 20
    var keyword: String = ""
    /**
     * Read from the intent extra "type", defaulting to 0; only 1 to 4 match a query branch, so any
     * other value never sends a request.
     */
    var searchType: Int? = 0
    lateinit var ossClient: OSS
    /**
     * Links the tap, the token reply and the download-complete event, which happen at different
     * times; each reads this field when it runs.
     */
    var selectedCourseWare = CourseWareBean()

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initView() {
        mBinding.setHandler(this)

        val intent = intent
        searchType = intent?.getIntExtra("type", 0)
    }

    override fun initObserver() {

        // Uses the lateinit adapter, so initData must already have run or this line throws
        // UninitializedPropertyAccessException.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            // Items whose coursewareType is 2 do nothing when tapped: no selection and no token
            // request.
            if (bean.coursewareType != 2) {
                selectedCourseWare = adapter.data[position]
                ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.loading))

                // Only asks for the token; the download itself starts in the getSearchDownload
                // branch of the liveData observer.
                viewModel.getAliyunTempAcessToken()
            }
        }

        mBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the box sends no request, so the previous results stay on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    keyword = s.toString()
                    // A new keyword starts again from the first page
                    pageIndex = 1
                    // Type 1 is the general search, 2 the public list, 3 the collected list and 4
                    // the followed list; the reply's action later picks the cast.
                    when (searchType) {
                        1 ->
                            viewModel.getSerachCourseWareInfo(keyword, pageIndex, pageSize)

                        2 ->
                            viewModel.getPersonalPublicCourseWareByKey(
                                keyword,
                                pageIndex,
                                pageSize
                            )
                        3 ->
                            viewModel.getPersonalCourseWareCollectInfoByKey(
                                keyword,
                                pageIndex,
                                pageSize
                            )
                        4 ->
                            viewModel.getPersonalCourseFollowInfoByKey(keyword, pageIndex, pageSize)
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is advanced before the request. For example, after a full first page of
                // 20, the next call asks for page 2 with the same keyword.
                pageIndex++
                when (searchType) {
                    1 ->
                        viewModel.getSerachCourseWareInfo(keyword, pageIndex, pageSize)

                    2 ->
                        viewModel.getPersonalPublicCourseWareByKey(
                            keyword,
                            pageIndex,
                            pageSize
                        )
                    3 ->
                        viewModel.getPersonalCourseWareCollectInfoByKey(
                            keyword,
                            pageIndex,
                            pageSize
                        )
                    4 ->
                        viewModel.getPersonalCourseFollowInfoByKey(keyword, pageIndex, pageSize)
                }
            }
        })


    }

    override fun initListener() {
        viewModel.liveData.observe(this, object : Observer<Data> {
            override fun onChanged(data: Data) {
                when (data.action) {
                    "getSerachCourseWareInfo", "getPersonalCourseWareCollectInfoByKey" -> {
                        // The action string chooses the cast. The search and collect-info results
                        // arrive wrapped in PersonalCourseWareBean, while the other two arrive as
                        // a bare list. A result of the wrong type throws ClassCastException.
                        val dataResult = data.result as PersonalCourseWareBean

                        val datas = dataResult.coursewares
                        // pageIndex is read when the reply arrives, not when it was requested, so
                        // it decides between replace and append.
                        if (pageIndex == 1) {
                            // An empty first page clears the list and shows the empty-state
                            // layout.
                            if (datas.size == 0) {
                                adapter.setList(null)
                                adapter.setEmptyView(R.layout.search_list_empty)
                            } else {
                                adapter.setList(datas)
                            }
                        } else {
                            if (datas.size > 0) {
                                adapter.addData(datas)
                            }
                        }
                        // For example, 13 results against a pageSize of 20 end paging; exactly 20
                        // leaves load-more open for another page.
                        if (datas.size < pageSize) {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        } else {
                            adapter.loadMoreModule.loadMoreComplete()
                        }

                    }
                    "getPersonalPublicCourseWareByKey", "getPersonalCourseFollowInfoByKey" -> {
                        // Unchecked cast: a non-list result throws ClassCastException here, and a
                        // list of another element type fails only later, when the adapter reads
                        // it.
                        val dataResult = data.result as MutableList<CourseWareBean>

                        val datas = dataResult
                        if (pageIndex == 1) {
                            if (datas.size == 0) {
                                adapter.setList(null)
                                adapter.setEmptyView(R.layout.search_list_empty)
                            } else {
                                adapter.setList(datas)
                            }
                        } else {
                            if (datas.size > 0) {
                                adapter.addData(datas)
                            }
                        }

                        if (datas.size < pageSize) {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        } else {
                            adapter.loadMoreModule.loadMoreComplete()
                        }

                    }
                    "getSearchDownload" -> {
                        (data.result as StsToken).apply {
                            // Builds STS credentials from the three parts of the temporary token
                            // received.
                            val credentialProvider =
                                OSSStsTokenCredentialProvider(
                                    accessKeyId,
                                    accessKeySecret,
                                    securityToken
                                )

                            // Sets a 15 000 ms connect and socket timeout, at most 5 concurrent
                            // requests and 2 retries after an error.
                            val conf = ClientConfiguration()
                            conf.connectionTimeout = 15 * 1000
                            conf.socketTimeout = 15 * 1000
                            conf.maxConcurrentRequest = 5
                            conf.maxErrorRetry = 2

                            // The endpoint comes from the system property "uboard.oss", with a
                            // fixed fallback. A new client replaces ossClient on each token reply.
                            ossClient =
                                OSSClient(
                                    mContext,
                                    System.getProperty("uboard.oss", "https://oss-cn-beijing.aliyuncs.com"),
                                    credentialProvider,
                                    conf
                                )

                            // Presigned download link, valid for three days
                            val url = ossClient.presignConstrainedObjectURL(
                                "example-bucket", selectedCourseWare.coursewareUrl,
                                3 * 24 * 3600L
                            )

                            // The saved name is id followed by coursewareName and ".ubc": id "7"
                            // and name "Math" give "7Math.ubc" under userDir.
                            DownloadTaskManager.scheduleDownload(
                                CoursewareInfo(
                                    selectedCourseWare.id,
                                    url,
                                    selectedCourseWare.coursewareName + ".ubc",
                                    TimeUtils.currentTimeMillis(),
                                    PathConfig.INSTANCE.userDir + selectedCourseWare.id + selectedCourseWare.coursewareName + ".ubc"
                                ),
                                false
                            )
                        }
                    }
                }

            }
        })

        // Any error from the view model is shown only as a toast of its message.
        viewModel.errorLiveData.observe(this, Observer { ToastUtils.show(it.message) })
    }

    override fun initData() {
        // Turning off change animations stops rows from flashing when they update; the cast
        // assumes the RecyclerView's animator is a SimpleItemAnimator.
        setTitleBarVisible(false)
        (mBinding.coursewareRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The adapter is created here, before initObserver attaches its click and load-more
        // listeners.
        adapter = SearchListAdapter(courseWares)
        mBinding.coursewareRecyclerView.adapter = adapter

        mBinding.coursewareRecyclerView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack ->
                finish()
        }
    }

    /**
     * Only downloadComplete is handled; every other event code is ignored.
     */
    override fun onReceiveEvent(msg: EventMessage) {
        when (msg.code) {
            "downloadComplete" -> {
                // Rebuilds the same id + name + ".ubc" file name, but looks for it in
                // DownloadTaskManager's storage directory.
                val downloadPath = File(
                    DownloadTaskManager.getStorageDir(),
                    selectedCourseWare.id + selectedCourseWare.coursewareName + ".ubc"
                )
                // If the file isn't there, nothing happens and no message is shown.
                if (downloadPath.exists()) {
                    val path =
                        PathConfig.INSTANCE.userDir + selectedCourseWare.id + selectedCourseWare.coursewareName + ".ubc"

                    // The receiving screen gets the course-ware bean, the userDir path and a parse
                    // flag set to true.
                    val bundle = Bundle().apply {
                        putParcelable("bean", selectedCourseWare)
                        putString("path", path)
                        putBoolean("parse", true)
                    }

                    navigateTo(this, CloudPortraitActivity::class.java, bundle)
                }
            }
        }
    }


}
