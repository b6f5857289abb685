/*
 * Portrait remote-control screen for a whiteboard teaching session: it shows two tool tabs, a page
 * counter and previous/next buttons, and prompts for login when the board asks. initView must run
 * before initData, because it builds the fragment list the pager adapter reads. Network actions
 * arrive through handle, which refreshes the counter and, on the first count response after
 * launch, chooses between a login and a relogin prompt. Login results come back through the view
 * model's data LiveData, which initListener observes to store credentials and close the screen.
 */
package com.soldevan.uboardandroid.ui.teach

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.FragmentPagerAdapter
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardOpenNewFileAction
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageCountNumberAction
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageSetupAction
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageTurnAction
import com.soldevan.uboardandroid.bean.netty.teach.DisconnectAction
import com.soldevan.uboardandroid.databinding.ActivityTeachPortraitBinding
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker
import com.soldevan.uboardandroid.net.UploadFileService
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.utils.ActivityStackManager
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.widget.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@RuntimeTypeMarker
class TeachPortraitActivity: Hilt_TeachPortraitActivity<ActivityTeachPortraitBinding>(), View.OnClickListener {
    lateinit var fragmentAdapter:FragmentPagerAdapter
    /**
     * Filled in initView and handed to the pager in initData; index 0 is the "other" tab and index
     * 1 is the "more" tab, matching mTitleList.
     */
    lateinit var mFragmentList:MutableList<Fragment>
    lateinit var mTitleList:MutableList<String>
    /**
     * Each dialog is built on first use and then reused, so its listener is attached only once.
     */
    private var loginDialog: TipsDialog? = null
    private var reloginDialog: TipsDialog? = null
    /**
     * Read from the intent, then cleared by the first page-count response, so the login decision
     * is made once per launch.
     */
    var isLogin = false
    private lateinit var uploadIntent:Intent
    /**
     * When true, leaving this screen by back press or the back icon drops every connection.
     */
    private var isTeach = false
    private val viewModel:TeachViewModel by viewModels()
    /**
     * phone and password are set by the login dialog and read by the "login" observer when it
     * saves credentials.
     */
    var password = ""
    var phone = ""

    override fun getLayoutId() = R.layout.activity_teach_portrait

    @SuppressLint("SetTextI18n")
    override fun initView() {
        uploadIntent = Intent(this, UploadFileService::class.java)
        startService(uploadIntent)
        // Both flags are false when the launching intent lacks the extra.
        isLogin = intent.getBooleanExtra("isLogin",false)!!
        isTeach = intent.getBooleanExtra("isTeach",false)!!
        //设置ViewPage
        mTitleList = ArrayList()
        mTitleList.add(ResourceUtils.getString(R.string.other))
        mTitleList.add(ResourceUtils.getString(R.string.more))
        //第三方应用/工具
        mFragmentList = ArrayList()
        val bundle1 = Bundle()
        // The fragment is created through its no-argument constructor; this first tab's Bundle has
        // no keys, while the second tab's Bundle carries isPlatform=false.
        val otherFragment = FragmentFactory.loadFragmentClass(classLoader, ToolFragment::class.java.name)
            .getConstructor().newInstance()
        bundle1.classLoader = otherFragment.javaClass.classLoader
        otherFragment.arguments = bundle1
        mFragmentList.add(otherFragment as ToolFragment)
        //更多第三方应用/工具
        val bundle = Bundle()
        bundle.putBoolean("isPlatform",false)
        val moreFragment = FragmentFactory.loadFragmentClass(classLoader, ToolFragment::class.java.name)
            .getConstructor().newInstance()
        bundle.classLoader = moreFragment.javaClass.classLoader
        moreFragment.arguments = bundle
        mFragmentList.add(moreFragment as ToolFragment)
        // The first count request runs 200 ms after setup; its answer reaches handle and fills
        // tvPage and tvAllPage.
        Handler().postDelayed({viewModel.requestPageNumber()}, 200)
    }

    override fun initListener() {
        viewModel.getDataLiveData().observe(this) {
            when(it.action){
                "login" -> {
                    val data:HttpResponse<String> = it.result as HttpResponse<String>
                    // The token is written only when none is stored yet, so an existing token,
                    // phone and password are kept; the value saved is the encrypted "Bearer " plus
                    // the response data.
                    if (TextUtils.isEmpty(SharedPrefs.readString("token"))){
                        SharedPrefs.saveValue("token", AesCrypto.encrypt("Bearer " + data.data))
                        SharedPrefs.saveValue("phone", AesCrypto.encrypt(phone))
                        SharedPrefs.saveValue("password", AesCrypto.encrypt(password))
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.loginSuccess))
                    // Posts login=true on EventBus before closing this screen.
                    EventBus.getDefault().post(EventMessage("login",true))
                    finish()
                }
            }
        }
        viewModel.errorLiveData.observe(this){
            // Errors only show a toast; this screen and any open dialog stay as they are.
            ToastUtils.show(it.message)
        }
    }

    override fun initObserver() {}

    override fun initData() {
        setTitleBarVisible(false)
        mBinding.setClickHandler(this)
        fragmentAdapter = FragmentPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        // The limit equals the fragment count, two here, so both tabs stay alive while swiping.
        mBinding.viewPager.offscreenPageLimit = mFragmentList.size
        mBinding.viewPager.adapter = fragmentAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
    }

    override fun getResources(): Resources {
        // Density is adapted on every resource lookup before the resources are returned.
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this)
        return super.getResources()
    }

    override fun onBackPressed() {
        if(isTeach!!) {
            MyApp.connectionManager.disconnectAll()
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if(isTeach!!) {
                    MyApp.connectionManager.disconnectAll()
                }
                this.finish()
            }
            R.id.portrait_start -> {
                // Each page turn is followed by a count request so the labels refresh; the turn
                // response also causes a request in handle.
                viewModel.sendPreviousPage()
                viewModel.requestPageNumber()
            }
            R.id.portrait_end -> {
                viewModel.sendNextPage()
                viewModel.requestPageNumber()
            }
            R.id.portrait_switch -> {
                // This Bundle carries only isTeach, and the landscape screen replaces this one.
                val intent = Bundle()
                intent.putBoolean("isTeach", isTeach!!)
                navigateTo(this, TeachLandscapeActivity::class.java,intent)
                this.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun handle(action: BaseNettyAction) {
        when(action){
            is ResponseWhiteBoardPageCountNumberAction -> {
                // View updates go through runOnUiThread, so they run on the main thread whichever
                // thread calls handle.
                runOnUiThread {
                    mBinding.tvPage.text = action.currentPage.toString()
                    // For example, currentPage 3 and countPage 12 show "3" and "/ 12".
                    mBinding.tvAllPage.text = "/ ".plus(action.countPage.toString())
                    if(isLogin) {
                        isLogin = false
                        // If the board reports isLogin == 1 and no phone is stored, the login
                        // prompt opens prefilled with the board's phone and password; if isLogin
                        // is anything else and a phone is stored, the relogin prompt opens; other
                        // cases do nothing. The stored phone is encrypted, so the comparison only
                        // checks whether it is present.
                        if (action.isLogin == 1) {
                            if (SharedPrefs.readString("phone") == "") {
                                this.triggerLogin(
                                    action.phone,
                                    action.password
                                )
                            }
                        } else {
                            if (SharedPrefs.readString("phone") != "") {
                                this.triggerRelogin()
                            }
                        }
                    }
                }
            }
            is ResponseWhiteBoardPageTurnAction, is ResponseWhiteBoardPageSetupAction,is ResponseWhiteBoardOpenNewFileAction -> {
                // These actions change the page state, so the count is requested again.
                viewModel.requestPageNumber()
            }
            is DisconnectAction -> {
                // A disconnect closes any landscape teaching screen as well as this one, then
                // shows a network toast.
                ActivityStackManager.finishActivitiesOfClass(TeachLandscapeActivity::class.java)
                finish()
                ToastUtils.show(R.string.wongnetwork)
            }
        }
    }

    private fun triggerRelogin() {
        // Confirming the relogin logs in again with the decrypted stored phone and password; each
        // call shows the message again with cancel and confirm buttons.
        if (reloginDialog == null) {
            reloginDialog = TipsDialog(this)
            reloginDialog!!.listener = {
                viewModel.login(AesCrypto.decrypt(SharedPrefs.readString("phone")), AesCrypto.decrypt(
                    SharedPrefs.readString("password")
                )
                )
            }
        }
        reloginDialog?.setMessageAndButtons(R.string.reloginTip, R.string.cancel, R.string.confirm)
    }

    private fun triggerLogin(phone: String, password: String) {
        // The entered credentials are encrypted and saved as soon as the user confirms, before the
        // login result arrives, and login=false is posted on EventBus. The result is then stored
        // under the "login" key, so the observer in initListener handles it.
        if (loginDialog == null) {
            loginDialog = TipsDialog(this)
            loginDialog!!.setLoginListener { mPhone, mPassword ->
                this@TeachPortraitActivity.phone = mPhone
                this@TeachPortraitActivity.password = mPassword
                SharedPrefs.saveValue("phone", AesCrypto.encrypt(this@TeachPortraitActivity.phone))
                SharedPrefs.saveValue("password",AesCrypto.encrypt(this@TeachPortraitActivity.password))
                EventBus.getDefault().post(EventMessage("login",false))
                // The cloud login whose answer the "login" observer stores.
                viewModel.launchUI { viewModel.dataLiveData.value = Data("login", viewModel.repo.login(mPhone, mPassword, 1)) }
            }
        }
        // The phone and password arguments prefill the prompt shown with cancel and confirm
        // buttons.
        loginDialog?.showLoginPrompt(R.string.loginTip,R.string.cancel,R.string.confirm,phone,password)
    }

}
