/*
 * Shows the signed-in user's recycle bin of courseware and lets them pick entries to restore or
 * delete for good. initData builds the adapter, initView starts the first fetch, and the view
 * model answers through liveData with an action string that says which request finished. When a
 * restore or clear succeeds, the observer shows a toast and fetches the list again, and that
 * reload redraws the page. The state these parts share is the adapter's isSelectMode, each bean's
 * isSelect flag, and three bars swapped as a set: the normal toolbar against the select and
 * operation bars.
 */
package com.soldevan.uboardandroid.ui.my

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.CoursewareListAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.databinding.ActivityRecyclebinBinding
import com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint

/**
 * 回收站界面
 */
@AndroidEntryPoint
class RecyclebinActivity : Hilt_RecyclebinActivity<ActivityRecyclebinBinding>() {


    /**
     * Supplies both the list request and every restore or clear request; results come back only
     * through its liveData and errorLiveData.
     */
    private val viewModel: MyInfoViewModel by viewModels()

    /**
     * lateinit, so any use before initData assigns it throws UninitializedPropertyAccessException;
     * initView and initListener both depend on initData having run first.
     */
    lateinit var mAdapter: CoursewareListAdapter
    /**
     * Starting backing list handed to the adapter; later loads go through setList, not through
     * this field.
     */
    private var courseWareList = mutableListOf<CourseWareBean>()


    override fun getLayoutId() = R.layout.activity_recyclebin


    override fun initView() {

        // Registers this activity as the layout's click handler, which sends the bound views to
        // onClick below.
        mBinding.setHandler(this@RecyclebinActivity)

        // Fetches only when the saved "phone" entry reads as non-empty; otherwise the list is
        // cleared and the empty layout is shown at once, with no request.
        if (SharedPrefs.readString("phone") != "") {
            viewModel.getPersonalDusbinInfo()
        } else {
            mAdapter.setList(null)
            mAdapter.setEmptyView(R.layout.empty_view)
        }

    }

    override fun initListener() {


        // A plain row tap does nothing outside select mode; inside it, the tap toggles that row's
        // selection.
        mAdapter.setOnItemClickListener { _, view, position ->

            if (mAdapter.isSelectMode) {


                // The row's View selected state and the bean's isSelect flag are flipped together,
                // so the row's look and the adapter's selection stay in step.
                val mSelected = view.isSelected
                view.isSelected = !mSelected
                (mAdapter.data[position] as CourseWareBean).isSelect =
                    !mSelected
                mAdapter.notifyItemChanged(position)

                // The count is read back from the adapter after the flag changes, so it already
                // includes this tap.
                mBinding.tvSelectNum.text =
                    ResourceUtils.formatString(R.string.str_select_num, mAdapter.selectedItems.size)
                // When every row is selected, for example 3 of 3, the select-all button switches
                // to its alternate label; tv_select_all in onClick tests the same size equality to
                // decide whether to clear or select all.
                if (mAdapter.selectedItems.size == mAdapter.data.size) {
                    //更改状态
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_recyclebin_all_empty)
                } else {
                    //更改状态
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_select_all)
                }

            }
        }

        // Child clicks come in two groups: the checkbox or select area toggles one row, and the
        // more buttons enter select mode.
        mAdapter.setOnItemChildClickListener { _, view, position ->


            when (view.id) {

                // Same toggle as a row tap in select mode, but this path runs even when select
                // mode is off.
                R.id.show_more_cb, R.id.layout_select -> {

                    val mSelected = view.isSelected
                    view.isSelected = !mSelected
                    (mAdapter.data[position] as CourseWareBean).isSelect =
                        !mSelected
                    mAdapter.notifyItemChanged(position)

                    mBinding.tvSelectNum.text =
                        ResourceUtils.formatString(R.string.str_select_num, mAdapter.selectedItems.size)



                    if (mAdapter.selectedItems.size == mAdapter.data.size) {
                        //更改状态
                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_recyclebin_all_empty)

                    } else {
                        //更改状态


                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_select_all)

                    }

                }


                // Enters select mode from a row and pre-selects that row, so the count starts at
                // one or more.
                R.id.iv_operate_the_more, R.id.btnMore -> {

                    mBinding.layoutToolbar.visibility = View.GONE
                    mBinding.layoutSelect.visibility = View.VISIBLE
                    mBinding.layoutOperation.visibility = View.VISIBLE
                    mAdapter.isSelectMode = true

                    (mAdapter.data[position] as CourseWareBean).isSelect =
                        true
                    // notifyItemChanged rebinds only this row; with change animations turned off
                    // in initData, it redraws without a flash.
                    mAdapter.notifyItemChanged(position)

                    mBinding.tvSelectNum.text =
                        ResourceUtils.formatString(R.string.str_select_num, mAdapter.selectedItems.size)
                    if (mAdapter.selectedItems.size == mAdapter.data.size) {
                        //更改状态
                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_recyclebin_all_empty)
                    } else {
                        //更改状态
                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_select_all)
                    }


                }
            }


        }


        // A refresh in select mode first clears every selection, since the reloaded list may no
        // longer hold the selected rows; select mode itself stays on.
        mBinding.refreshLayout.setOnRefreshListener {

            if (mAdapter.isSelectMode) {
                mAdapter.selectAll(false)
                mBinding.tvSelectNum.text =
                    ResourceUtils.formatString(R.string.str_select_num, mAdapter.selectedItems.size)
                mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_select_all)
            }

            // Closes the refresh indicator after a 1000 ms delay, whether or not the fetch has
            // returned by then.
            it.finishRefresh(1000)

            // Uses the same saved "phone" check as initView, so a refresh without it leaves the
            // current list as it is.
            if (SharedPrefs.readString("phone") != "") {
                viewModel.getPersonalDusbinInfo()
            }


        }
    }

    override fun initData() {

        setTitleBarVisible(false)

        (mBinding.recycleBinRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mAdapter = CoursewareListAdapter(courseWareList)
        mBinding.recycleBinRecyclerView.adapter = mAdapter
        mBinding.recycleBinRecyclerView.layoutManager =
            LinearLayoutManager(requireContextOrThrow(), LinearLayoutManager.VERTICAL, false)
    }

    override fun initObserver() {

        with(viewModel) {



            // One observer serves every request; the action string decides which branch runs.
            liveData.observe(this@RecyclebinActivity) {

                when (it.action) {

                    "getPersonalDusbinInfo" -> {

                        // Unchecked cast: if the result is not a list, this throws
                        // ClassCastException.
                        val list = it.result as MutableList<CourseWareBean>

                        if (list.size > 0) {


                            // After a restore or delete, isSelectMode has already been set to
                            // false, so this reload is what hides the select and operation bars; a
                            // plain refresh during select mode keeps them.
                            if (!mAdapter.isSelectMode) {

                                mBinding.layoutOperation.visibility = View.GONE
                                mBinding.layoutSelect.visibility = View.GONE
                                mBinding.layoutToolbar.visibility = View.VISIBLE
                            }

                            mAdapter.setList(list)

                        } else {

                            // An empty result always leaves select mode's bars hidden and shows
                            // the empty layout, even if isSelectMode is still true.
                            mBinding.layoutOperation.visibility = View.GONE
                            mBinding.layoutSelect.visibility = View.GONE
                            mBinding.layoutToolbar.visibility = View.VISIBLE
                            mAdapter.setList(null)
                            mAdapter.setEmptyView(R.layout.empty_view)
                        }

                    }

                    "clearPersonalDusbinAllData" -> {

                        // Every success branch below shows a toast and fetches again, so the list
                        // always comes from the server and is never edited locally.
                        ToastUtils.show(ResourceUtils.getString(R.string.str_clear_all_successfully))

                        viewModel.getPersonalDusbinInfo()
                    }

                    "clearPersonalDusbinByCourseid" -> {

                        ToastUtils.show(ResourceUtils.getString(R.string.str_empty_successfully))

                        viewModel.getPersonalDusbinInfo()
                    }

                    "clearPersonalDusbinByBatchCourseid" -> {

                        ToastUtils.show(ResourceUtils.getString(R.string.str_empty_successfully))

                        viewModel.getPersonalDusbinInfo()
                    }

                    "recoveryDusbinByCourseid" -> {

                        ToastUtils.show(ResourceUtils.getString(R.string.str_restore_courseware_succee))

                        viewModel.getPersonalDusbinInfo()
                    }

                    "recoveryDusbinByBatchCourseid" -> {

                        ToastUtils.show(ResourceUtils.getString(R.string.str_restore_courseware_succee))

                        viewModel.getPersonalDusbinInfo()
                    }
                }
            }

            // Failures from any request only show the message; the list and the select state are
            // left unchanged.
            errorLiveData.observe(this@RecyclebinActivity) {


                ToastUtils.show(it.message)

            }
        }


    }


    override fun onClick(v: View) {

        when (v.id) {

            R.id.iv_back -> finish()
            // Enters select mode with no rows pre-selected, so the count label usually reads zero.
            R.id.iv_recyclebin_operate -> {

                mBinding.layoutToolbar.visibility = View.GONE
                mBinding.layoutSelect.visibility = View.VISIBLE
                mBinding.layoutOperation.visibility = View.VISIBLE
                mAdapter.isSelectMode = true
                mBinding.tvSelectNum.text =
                    ResourceUtils.formatString(R.string.str_select_num, mAdapter.selectedItems.size)
            }
            R.id.iv_select_cancel -> {

                mBinding.layoutToolbar.visibility = View.VISIBLE
                mBinding.layoutSelect.visibility = View.GONE
                mBinding.layoutOperation.visibility = View.GONE
                mAdapter.isSelectMode = false
                // Leaving select mode also clears every flag, so no stale selections come back on
                // the next entry.
                mAdapter.selectAll(false)
                mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_select_all)
            }
            R.id.tv_select_all -> {

                // Works as a toggle: with everything selected it deselects all, otherwise it
                // selects all, including when some are already selected.
                if (mAdapter.selectedItems.size == mAdapter.data.size) {
                    mAdapter.selectAll(false)
                    mBinding.tvSelectNum.text =
                        ResourceUtils.formatString(R.string.str_select_num, mAdapter.selectedItems.size)
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_select_all)
                } else {
                    mAdapter.selectAll(true)
                    mBinding.tvSelectNum.text =
                        ResourceUtils.formatString(R.string.str_select_num, mAdapter.selectedItems.size)
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.str_recyclebin_all_empty)
                }
            }
            R.id.tv_select_recover -> {

                // Restore with nothing selected returns silently; delete, by contrast, shows a
                // toast.
                if (mAdapter.selectedItems.size == 0) return

                if (mAdapter.selectedItems.size == 1) {

                    // A single selection uses the single-id request; !! throws if that bean's id
                    // is null.
                    viewModel.recoveryDusbinByCourseid((mAdapter.selectedItems[0] as CourseWareBean).id!!)
                    mAdapter.isSelectMode = false
                    return
                }

                // Joins ids with commas and no trailing comma; for example ids 7, 9 and 12 become
                // "7,9,12".
                val courseids = StringBuffer()

                for (i in 0 until mAdapter.selectedItems.size) {

                    val courseware =
                        (mAdapter.selectedItems[i] as CourseWareBean).id

                    if (i != mAdapter.selectedItems.size - 1) {
                        courseids.append(courseware)
                        courseids.append(",")
                    } else {
                        courseids.append(courseware)
                    }
                }
                // Only the select-mode flag is reset here; the bars and the flags are reset by the
                // reload that follows a successful response.
                mAdapter.isSelectMode = false
                viewModel.recoveryDusbinByBatchCourseid(courseids.toString())

            }
            R.id.tv_select_delete -> {

                if (mAdapter.selectedItems.size == 0) {

                    ToastUtils.show(ResourceUtils.getString(R.string.str_select_delete_courseware_all))
                    return
                }

                // When every row is selected, the clear-all request replaces a list of ids; this
                // check comes before the single-id check, so deleting the only remaining row also
                // takes this path.
                if (mAdapter.selectedItems.size == mAdapter.data.size) {

                    viewModel.clearPersonalDusbinAllData()
                    mAdapter.isSelectMode = false
                    return

                }

                // Exactly one selected, and not every row, sends the single-id delete request.
                if (mAdapter.selectedItems.size == 1) {

                    viewModel.clearPersonalDusbinByCourseid((mAdapter.selectedItems[0] as CourseWareBean).id!!)
                    mAdapter.isSelectMode = false
                    return
                }

                // Builds the same comma-separated id string as the restore branch.
                val courseids = StringBuffer()

                for (i in 0 until mAdapter.selectedItems.size) {

                    val courseware =
                        (mAdapter.selectedItems[i] as CourseWareBean).id

                    if (i != mAdapter.selectedItems.size - 1) {
                        courseids.append(courseware)
                        courseids.append(",")
                    } else {
                        courseids.append(courseware)
                    }
                }
                //批量清除
                viewModel.clearPersonalDusbinByBatchCourseid(courseids.toString())
                // Set after the request starts; the observer's refetch then hides the select bars
                // once the clear succeeds.
                mAdapter.isSelectMode = false
            }


        }
    }
}
