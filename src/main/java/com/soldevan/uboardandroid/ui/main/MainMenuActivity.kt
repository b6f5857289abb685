/*
 * Hosts the four-tab bottom navigation screen and forwards course-ware file actions to the cloud
 * list inside the course-ware tab. initView builds the fragments in tab order and starts the MQTT
 * service when a phone number is stored. initData then hands the titles, icons and fragments to
 * EasyNavigationBar, reading lateinit fields that only initView fills, so initView has to run
 * first. Event, click and result handlers all reach the cloud fragment's adapter, selection and
 * refresh methods through the shared courseWareFragment reference. loginPending is set by a login
 * event and consumed the next time tab 1 is selected, and any service started here is stopped in
 * onDestroy through the remembered intent.
 */
package com.soldevan.uboardandroid.ui.main

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateForResult
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.m.PathConfig
import com.soldevan.uboardandroid.databinding.ActivityMainMenuBinding
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.server.MqttService
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity
import com.soldevan.uboardandroid.ui.filemove.FileFloderActivity
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivity
import com.soldevan.uboardandroid.ui.main.viewmodel.MainViewModel
import com.soldevan.uboardandroid.utils.ActivityStackManager
import com.soldevan.uboardandroid.utils.PermissionUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.next.easynavigation.view.EasyNavigationBar
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeCompat
import java.io.File

@TypeTargetMarker
@AndroidEntryPoint
class MainMenuActivity : Hilt_MainMenuActivity<ActivityMainMenuBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; every
     * collect, share and delete request for selected items goes through it.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Holds the intent that last started MqttService; both initView and startMqttService overwrite
     * it, and null means no start happened, so onDestroy skips stopService.
     */
    private var serviceIntent: Intent? = null

    /**
     * Set from a "login" event and cleared on the next selection of tab 1, but only while a phone
     * number is stored; that clearing is what limits the refresh to once per login.
     */
    var loginPending = false // 标记切到课件页时是否需要刷新

    /**
     * The index order here must match fragmentList and both icon arrays: 0 platform, 1 course
     * ware, 2 find, 3 my.
     */
    lateinit var titleList: Array<String>
    lateinit var fragmentList: MutableList<Fragment>
    /**
     * The same instance as fragmentList[1], kept typed so other methods can reach its cloud
     * fragment without casting.
     */
    lateinit var courseWareFragment: CourseWareFragment

    override fun getLayoutId(): Int = R.layout.activity_main_menu

    override fun initView() {
        // 底部导航标题
        titleList = arrayOf(
            ResourceUtils.getString(R.string.main_title_mobile_platform),
            ResourceUtils.getString(R.string.main_title_cloud),
            ResourceUtils.getString(R.string.main_title_find),
            ResourceUtils.getString(R.string.main_title_my)
        )

        // 创建各个页面，参数为空 Bundle
        fragmentList = ArrayList()
        // Each tab fragment is created by loading its class through FragmentFactory and calling
        // the public no-argument constructor, then given an empty arguments bundle.
        val platformArgs = Bundle()
        val platformFragment = FragmentFactory.loadFragmentClass(
            classLoader, PlatformFragment::class.java.name
        ).getConstructor().newInstance()
        // The bundle's class loader is set to the fragment's own loader so that parcelables later
        // put into or restored from it can be resolved.
        platformArgs.classLoader = platformFragment.javaClass.classLoader
        platformFragment.arguments = platformArgs
        // The cast cannot fail, because the class name comes from PlatformFragment itself; the
        // same holds for the other three casts.
        fragmentList.add(platformFragment as PlatformFragment)

        // A non-empty stored phone number is treated as a logged-in user, so MQTT starts at launch
        // only in that case; otherwise it starts later from the "login" event.
        if (SharedPrefs.readString("phone") != "") {
            serviceIntent = Intent(this, MqttService::class.java)
            startService(serviceIntent) // 启动服务
        }

        val courseWareArgs = Bundle()
        val courseWareInstance = FragmentFactory.loadFragmentClass(
            classLoader,
            CourseWareFragment::class.java.name
        ).getConstructor().newInstance()
        courseWareArgs.classLoader = courseWareInstance.javaClass.classLoader
        courseWareInstance.arguments = courseWareArgs
        courseWareFragment = courseWareInstance as CourseWareFragment

        // Added second so it sits at index 1, the position selected on load and checked in
        // onTabSelectEvent.
        fragmentList.add(
            courseWareFragment
        )

        val findArgs = Bundle()
        val findFragment = FragmentFactory.loadFragmentClass(
            classLoader,
            FindFragment::class.java.name
        ).getConstructor().newInstance()
        findArgs.classLoader = findFragment.javaClass.classLoader
        findFragment.arguments = findArgs
        fragmentList.add(
            findFragment as FindFragment
        )

        val myArgs = Bundle()
        val myFragment = FragmentFactory.loadFragmentClass(
            classLoader,
            MyFragment::class.java.name
        ).getConstructor().newInstance()
        myArgs.classLoader = myFragment.javaClass.classLoader
        myFragment.arguments = myArgs
        fragmentList.add(
            myFragment as MyFragment
        )
    }

    override fun initObserver() {
        // The callback is empty, so nothing in this activity waits for or reacts to the permission
        // outcome.
        PermissionUtils.requestDefaultPermissions(this) {}
    }

    override fun initListener() {
    }

    override fun initData() {
        // Hides the base class title bar, since the bottom navigation provides the screen's
        // chrome.
        setTitleBarVisible(false)

        // Registers this activity as the layout's listener, which is how clicks on the
        // file-operation layouts reach onClick.
        mBinding.setListener(this)

        // 未选中图标
        val imageIds = intArrayOf(
            R.mipmap.ic_teach,
            R.mipmap.cloud,
            R.mipmap.ic_find,
            R.mipmap.ic_user
        )

        // 选中图标
        val selectedImageIds = intArrayOf(
            R.mipmap.ic_teach_selected,
            R.mipmap.cloud_selected,
            R.mipmap.ic_find_selected,
            R.mipmap.ic_user_selected
        )

        // Titles, normal icons, selected icons and fragments are matched by index, so all four
        // arrays must keep the same length and order.
        with(mBinding.navigationBar) {
            titleItems(this@MainMenuActivity.titleList)
            fragmentList(this@MainMenuActivity.fragmentList)
            fragmentManager(supportFragmentManager)
            normalIconItems(imageIds)
            selectIconItems(selectedImageIds)
            navigationBackground(Color.parseColor("#F4F4F4"))
            normalTextColor(Color.parseColor("#595959"))
            selectTextColor(Color.parseColor("#087BF2"))
            navigationHeight(49)
            tabTextTop(5)
            iconSize(22f)
            tabTextSize(10)
            setOnTabLoadListener(object : EasyNavigationBar.OnTabLoadListener {
                // Runs once the tabs are built and opens the course-ware tab instead of the first
                // tab.
                override fun onTabLoadCompleteEvent() {
                    // 加载完成后默认选中课件页
                    mBinding.navigationBar.selectTab(1, false)
                }
            })
            setOnTabClickListener(object : EasyNavigationBar.OnTabClickListener {
                override fun onTabSelectEvent(view: View?, position: Int): Boolean {
                    // Example: a "login" event carrying false sets loginPending to true; the first
                    // tap on tab 1 then resets the flag and refreshes, and a second tap does
                    // nothing.
                    if (position == 1) {// 课件页
                        if (SharedPrefs.readString("phone") != "" && loginPending) {// 判断是否登录&是否需要刷新
                            // Cleared before refreshing so that a refresh which triggers another
                            // selection does not repeat.
                            loginPending = false
                            courseWareFragment.refreshCloudFragment()
                        }
                    }
                    // Returns false for every position; the only side effect of a tap is the
                    // refresh above.
                    return false
                }

                override fun onTabReSelectedEvent(view: View?, position: Int): Boolean {
                    return false
                }
            })
            // Build / 创建
            build()
        }
    }

    /**
     * Density is reconverted on every resources lookup so that fragments and views inflated
     * through this context all use the custom adaptation.
     */
    override fun getResources(): Resources {
        // 按自定义适配重新计算屏幕密度
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this)
        return super.getResources()
    }

    /**
     * Reapplied each time the activity returns to the foreground, before the base onResume runs.
     */
    override fun onResume() {
        // 按自定义适配重新计算屏幕密度
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this)
        super.onResume()
    }

    /**
     * Only a RESULT_OK with request code 100, the code the move actions in onClick use for
     * FileFloderActivity, refreshes the cloud tab's path; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    courseWareFragment.mCloudFragment.refreshTabPath()
                }
            }

        }
    }

    /**
     * 接受事件
     *@param msg
     */
    override fun onReceiveEvent(msg: EventMessage) {
        // Dispatches on the event code string; codes not listed here are ignored.
        when (msg.code) {
            "login" -> {
                // Starts the service even if initView already did, replacing serviceIntent with a
                // new intent.
                startMqttService()
                // msg.data must be a Boolean or the cast throws; true means no refresh is needed,
                // so the flag is stored negated.
                loginPending = !(msg.data as Boolean) // true 不需要刷新 false 需要刷新
            }
            "loginOut" -> handleLogout(msg.data as Boolean)
            "downloadComplete" -> {//下载完成 跳转 打开
                // Reacts only to downloads the user started from the cloud list, so background
                // downloads do not open a screen.
                if (courseWareFragment.mCloudFragment.isInitiativeDownLoad) {
                    val dirFile = DownloadTaskManager.getStorageDir()
                    // The file name is id plus course-ware name plus ".ubc"; for example, id "12"
                    // and name "Math" give "12Math.ubc".
                    val fileName = "${courseWareFragment.mCloudFragment.nowSelectedCourseWareBean.id}${courseWareFragment.mCloudFragment.nowSelectedCourseWareBean.coursewareName}.ubc"

                    // Existence is checked in DownloadTaskManager's storage directory, while the
                    // path handed on is built separately from PathConfig's user directory using
                    // the same name.
                    val file = File(dirFile, fileName)
                    if (file.exists()) {
                        // 文件存在
                        val path = PathConfig.INSTANCE.getUserDir() + courseWareFragment.mCloudFragment.nowSelectedCourseWareBean.id + courseWareFragment.mCloudFragment.nowSelectedCourseWareBean.coursewareName + ".ubc"

                        // Marked as collected before being parcelled, so the opened screen
                        // receives isCollect = 1.
                        courseWareFragment.mCloudFragment.nowSelectedCourseWareBean.isCollect = 1

                        val bundle = Bundle().apply {
                            putParcelable("bean", courseWareFragment.mCloudFragment.nowSelectedCourseWareBean)
                            putString("path", path)
                            putBoolean("parse", true)
                        }
                        navigateTo(
                            this,
                            CloudPortraitActivity::class.java,
                            bundle
                        )
                        // The loading dialog is dismissed only when the file was found;
                        // loadingDialog may be null, hence the safe call.
                        courseWareFragment.mCloudFragment.loadingDialog?.dismiss()
                    }

                    // Reset whether or not the file existed, so one completed download opens at
                    // most one screen.
                    courseWareFragment.mCloudFragment.isInitiativeDownLoad = false
                }
            }
        }
    }

    /**
     * Public so other screens can start the service; overwriting serviceIntent lets onDestroy stop
     * it with the latest intent.
     */
    fun startMqttService() {
        serviceIntent = Intent(this, MqttService::class.java) // 在 Activity 中启动服务
        startService(serviceIntent)
    }

    /**
     * Only false, read here as an expired authorization, acts; true leaves the current screens
     * untouched.
     */
    fun handleLogout(flag: Boolean) {
        if (!flag) {
            ToastUtils.show(ResourceUtils.getString(R.string.toast_authorization_expired))
            // 确保没有其他Activity被遗留
            ActivityStackManager.finishOtherActivities(this)

            // 打开登录页
            val intent = Intent(this, PhoneLoginActivity::class.java).apply {
                // Brings an existing login activity forward instead of creating a second one.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) // 已存在时移到前台
            }
            startActivity(intent)
        }
    }

    /**
     * Each selection action follows one pattern: zero selected items shows a toast, one calls the
     * single-id request, and more are joined into a comma-separated id list for the batch request.
     */
    override fun onClick(view: View) {
        when (view.id) {
            //取消收藏
            R.id.constraintLayout2 -> {
                // Inside with(size), this is the Int count, which is why the move branch must name
                // this@MainMenuActivity explicitly.
                with(courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                    when (this) {
                        0 -> {
                            ToastUtils.show(ResourceUtils.getString(R.string.toast_least_one))
                        }
                        1 -> {//单个取消收藏
                            viewModel.unCollectCourseWare(
                                courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[0].id
                            )
                        }
                        else -> {//批量取消收藏
                            // Appends a comma after every id except the last; for example, ids
                            // "7", "9" and "12" become "7,9,12" with no trailing comma.
                            val sb = StringBuffer()
                            for (i in 0 until courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                                val id =
                                    courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[i].id
                                if (i != courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size - 1) {
                                    sb.append(id).append(",")
                                } else {
                                    sb.append(id)
                                }
                            }
                            // Unlike delete and move, this branch leaves select mode unchanged.
                            viewModel.unCollectCourseWareByBatch(sb.toString())
                        }
                    }
                }
            }
            //download == 下载
            R.id.constraintLayout4 -> {
                // Download has no count check here; the cloud fragment decides what happens with
                // its own selection.
                courseWareFragment.mCloudFragment.downloadSelected()
            }
            //删除个人云课件
            R.id.constraintLayout3 -> {
                with(courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                    when (this) {
                        0 -> {
                            ToastUtils.show(ResourceUtils.getString(R.string.toast_least_one))
                        }
                        1 -> {//单个删除
                            viewModel.deletePersonalCourseWare(
                                courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[0].id
                            )
                            // Select mode is exited after the request is issued, so the id was
                            // already read from the selection.
                            courseWareFragment.mCloudFragment.exitSelectMode()
                        }
                        else -> {//批量删除
                            val sb = StringBuffer()
                            for (i in 0 until courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                                val id =
                                    courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[i].id
                                if (i != courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size - 1) {
                                    sb.append(id).append(",")
                                } else {
                                    sb.append(id)
                                }
                            }
                            // The ids are joined before exitSelectMode is called, so the string
                            // reflects the selection as it stood at the click.
                            courseWareFragment.mCloudFragment.exitSelectMode()
                            viewModel.deletePersonalBatchCourseWare(sb.toString())
                        }
                    }
                }
            }
            //移动 包含单个与批量
            R.id.constraintLayout5 -> {
                with(courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                    when (this) {
                        0 -> {
                            ToastUtils.show(ResourceUtils.getString(R.string.toast_least_one))
                        }
                        1 -> {//单个移动
                            val bundle = Bundle().apply {
                                putString("coursewareId", courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[0].id)
                            }
                            // Request code 100 ties this launch to onActivityResult; the single
                            // and batch branches both use the "coursewareId" key, the batch one
                            // with a comma-separated list.
                            navigateForResult(this@MainMenuActivity, 100, FileFloderActivity::class.java, bundle)
                            courseWareFragment.mCloudFragment.exitSelectMode()
                        }
                        else -> {
                            val sb = StringBuffer()
                            for (i in 0 until courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                                val id =
                                    courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[i].id
                                if (i != courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size - 1) {
                                    sb.append(id).append(",")
                                } else {
                                    sb.append(id)
                                }
                            }
                            val bundle = Bundle().apply {
                                putString("coursewareId", sb.toString())
                            }
                            navigateForResult(this@MainMenuActivity, 100, FileFloderActivity::class.java, bundle)
                            courseWareFragment.mCloudFragment.exitSelectMode()
                        }
                    }
                }
            }
            //取消分享公开
            R.id.constraintLayout2_ -> {
                // Same zero, one and many pattern as above, for withdrawing public sharing.
                with(courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                    when (this) {
                        0 -> {
                            ToastUtils.show(ResourceUtils.getString(R.string.toast_least_one))
                        }
                        1 -> {//单个取消分享公开
                            viewModel.unSharePublicCourseWare(
                                courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[0].id
                            )
                        }
                        else -> {//批量取消分享公开
                            val sb = StringBuffer()
                            for (i in 0 until courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size) {
                                val id =
                                    courseWareFragment.mCloudFragment.mAdapter.getSelectedItems()[i].id
                                if (i != courseWareFragment.mCloudFragment.mAdapter.getSelectedItems().size - 1) {
                                    sb.append(id).append(",")
                                } else {
                                    sb.append(id)
                                }
                            }
                            viewModel.unSharePublicCourseWareByBatch(sb.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示与隐藏下载布局
     *
     * @param visible 为 true 时隐藏下载布局
     */
    fun setDownloadLayoutVisible(visible: Boolean) {
        // The parameter reads inverted: true hides and false shows. A call after
        // updateFileOperationLayout overrides the download visibility that the type branch set.
        if (visible) {
            mBinding.layoutDownload.visibility = View.GONE
        } else {
            mBinding.layoutDownload.visibility = View.VISIBLE
        }
    }

    /**
     * 显示与隐藏文件操作界面
     *
     * @param visible
     */
    fun updateFileOperationLayout(visible: Boolean, type: Int) {
        // The container's visibility is set on its own, so hiding it keeps the child visibilities
        // chosen by type for the next time it is shown.
        if (visible) {
            mBinding.layoutFileoperation.visibility = View.VISIBLE
        } else {
            mBinding.layoutFileoperation.visibility = View.GONE
        }
        // Download stays visible in all three types; any other type value leaves every child's
        // visibility as it was.
        when (type) {
            //type = 1 下载/删除/移动
            1 -> {
                mBinding.layoutCancelSharePublic.visibility = View.GONE
                mBinding.layoutCancelCollect.visibility = View.GONE
                mBinding.layoutDownload.visibility = View.VISIBLE
                mBinding.layoutDelete.visibility = View.VISIBLE
                mBinding.layoutMove.visibility = View.VISIBLE
            }//type = 2 下载/取消分享公开
            2 -> {
                mBinding.layoutCancelSharePublic.visibility = View.VISIBLE
                mBinding.layoutCancelCollect.visibility = View.GONE
                mBinding.layoutDownload.visibility = View.VISIBLE
                mBinding.layoutDelete.visibility = View.GONE
                mBinding.layoutMove.visibility = View.GONE
            }//type = 3 下载/取消收藏
            3 -> {
                mBinding.layoutCancelSharePublic.visibility = View.GONE
                mBinding.layoutCancelCollect.visibility = View.VISIBLE
                mBinding.layoutDownload.visibility = View.VISIBLE
                mBinding.layoutDelete.visibility = View.GONE
                mBinding.layoutMove.visibility = View.GONE
            }

        }
    }

    /**
     * Stops the service only if this activity started it, using the intent remembered in
     * serviceIntent.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceIntent?.let {
            stopService(it) // 停止服务
        }
    }
}
