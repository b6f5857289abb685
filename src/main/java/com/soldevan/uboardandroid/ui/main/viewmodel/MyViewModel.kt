/*
 * Holds the profile screen's state: the nickname, hint text, phone, three counters and a logged-in
 * flag, kept as observable fields the layout can bind to. The init block seeds them from
 * SharedPrefs, decrypting the nickname and phone with AesCrypto, and falls back to placeholder
 * strings or "0" when a stored value is empty. getPersonalInfo fetches the profile, stores it
 * encrypted, updates the fields, posts a "userIdRefresh" event and then chains into
 * getPersonalDataInfo, which caches and shows the counters. loginOut clears the stored user data,
 * posts "loginOut" and calls resetFields to put every field back to its default.
 */
package com.soldevan.uboardandroid.ui.main.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.PersonalDateNumberBean
import com.soldevan.uboardandroid.bean.PersonalInfoBean
import com.soldevan.uboardandroid.repository.HttpRepository
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class MyViewModel @ViewModelInject constructor(
    private val repository: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {
    private val liveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }

    //昵称textview数据
    val userName = ObservableField<String>()
    val hint = ObservableField<String>()
    val phone = ObservableField<String>("")
    val publicShareNumber = ObservableField<String>()
    val fllowMeNumber = ObservableField<String>()
    val fllowNumber = ObservableField<String>()
    val loggedIn = ObservableField<Boolean>()

    /**
     * An empty stored value counts as absent, so a fresh install shows the placeholder nickname,
     * an empty phone and zero counters.
     */
    init {
        //设置默认昵称
        userName.set(
            if (SharedPrefs.readString("user") != "") AesCrypto.decrypt(SharedPrefs.readString("user"))
            else ResourceUtils.colorRes.getString(R.string.nick_str)
        )
        // The hint uses the same nickname check as userName, so the two always switch together
        // between placeholder text and after-edit text.
        hint.set(
            if (SharedPrefs.readString("user") != "") ResourceUtils.colorRes.getString(R.string.nick_str_after_edit)
            else ResourceUtils.colorRes.getString(R.string.nickhint)
        )
        //设置默认手机
        phone.set(if (SharedPrefs.readString("userPhone") != "") AesCrypto.decrypt(SharedPrefs.readString("userPhone")) else "")
        //设置默认公开分享数
        publicShareNumber.set(if (SharedPrefs.readString("publicShareNumber") == "") "0" else SharedPrefs.readString("publicShareNumber"))
        // For example, if "fllowMeNumber" was never saved, the field shows "0". After one
        // successful getPersonalDataInfo, the next launch shows the cached server value instead.
        fllowMeNumber.set(if (SharedPrefs.readString("fllowMeNumber") == "") "0" else SharedPrefs.readString("fllowMeNumber"))
        fllowNumber.set(if (SharedPrefs.readString("fllowNumber") == "") "0" else SharedPrefs.readString("fllowNumber"))
        //判断是否登录
        loggedIn.set(if (SharedPrefs.readString("phone") == "") false else true)
    }

    /**
     * 获取个人数据统计
     */
    fun getPersonalDataInfo(): Job = launchUI {
        // Only responsCode 200 is handled. Any other code leaves both the prefs and the fields
        // unchanged.
        val resp = repository.getPersonalDataInfo()
        when (resp.responsCode) {
            200 -> {
                // The cast assumes a 200 response carries a PersonalDateNumberBean. Any other
                // payload type throws here.
                val personalDateNumberBean = resp.data as PersonalDateNumberBean
                //保存统计数据到本地
                SharedPrefs.saveValue("publicShareNumber", personalDateNumberBean.publicShareNumber)
                SharedPrefs.saveValue("fllowMeNumber", personalDateNumberBean.fllowMeNumber)
                SharedPrefs.saveValue("fllowNumber", personalDateNumberBean.fllowNumber)
                //同步绑定界面
                publicShareNumber.set(personalDateNumberBean.publicShareNumber)
                fllowMeNumber.set(personalDateNumberBean.fllowMeNumber)
                fllowNumber.set(personalDateNumberBean.fllowNumber)
            }
        }
    }

    /**
     * 获取个人信息
     */
    fun getPersonalInfo(): Job = launchUI {
        val resp = repository.getPersonalInfo()
        when (resp.responsCode) {
            200 -> {
                val personalInfoBean = resp.data as PersonalInfoBean
                // A null nickname leaves the name, hint and loggedIn untouched. This is the only
                // place that sets loggedIn to true.
                if (personalInfoBean.userName != null) {
                    //保存个人信息到本地
                    SharedPrefs.saveValue("user", AesCrypto.encrypt(personalInfoBean.userName!!))
                    //绑定界面
                    userName.set(personalInfoBean.userName!!)
                    hint.set(ResourceUtils.colorRes.getString(R.string.nick_str_after_edit))
                    //标记已登录
                    loggedIn.set(true)
                }
                // The value is stored encrypted under "userPhone", which is the key the init block
                // decrypts for the phone field. Null or empty values are skipped.
                if (personalInfoBean.userPhoto != null && !TextUtils.isEmpty(personalInfoBean.userPhoto)) {
                    //保存个人信息到本地
                    SharedPrefs.saveValue(
                        "userPhone",
                        AesCrypto.encrypt(personalInfoBean.userPhoto!!)
                    )
                    //绑定界面
                    phone.set(personalInfoBean.userPhoto!!)
                }
                //保存个人id
                SharedPrefs.saveValue("userId", AesCrypto.encrypt(personalInfoBean.id))
                //发送个人id
                EventBus.getDefault().post(EventMessage("userIdRefresh", personalInfoBean))
                // Every 200 profile load also refreshes the counters. The call launches its own
                // job and does not wait for it.
                getPersonalDataInfo()
            }
        }
    }

    /**
     * 退出登录
     */
    fun loginOut(): Job = launchUI {
        val resp = repository.loginOut()
        // Local data is cleared whatever the server answered, as long as the request above
        // returned without throwing.
        SharedPrefs.clearUserData()
        //发送登出通知
        EventBus.getDefault().post(EventMessage("loginOut", true))
        ToastUtils.show(ResourceUtils.colorRes.getString(R.string.Logged_out))
        // Clearing the prefs does not touch the bound fields, so they are reset here explicitly.
        resetFields()
    }

    /**
     * 回复默认界面
     */
    fun resetFields() {
        // These values match the empty-prefs branch of init, so a logged-out screen looks the same
        // as a fresh start.
        userName.set(ResourceUtils.colorRes.getString(R.string.nick_str))
        hint.set(ResourceUtils.colorRes.getString(R.string.nickhint))
        phone.set("")
        publicShareNumber.set("0")
        fllowMeNumber.set("0")
        fllowNumber.set("0")
        loggedIn.set(false)
    }
}
