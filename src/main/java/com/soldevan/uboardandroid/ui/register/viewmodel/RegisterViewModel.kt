/*
 * Wraps verification-code, grade and subject, registration, WeChat binding and login requests from
 * HttpRepository. Each public method passes launchUI a block that awaits one repository call and
 * stores the result in the single shared liveData, wrapped in Data with a fixed string tag.
 * Observers tell the calls apart only by that tag, so each tag must stay unique for every outcome
 * the screen handles.
 */
package com.soldevan.uboardandroid.ui.register.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

class RegisterViewModel @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState: SavedStateHandle
): BaseViewModel() {

    /**
     * Shared by every request. An observer that is inactive while several results arrive sees only
     * the last one, so earlier tags can be missed.
     */
    val liveData: MutableLiveData<Data> by lazy { MutableLiveData<Data>() }

    fun getRegisterVerCode(uPhone: String) = launchUI {
        liveData.value = Data("getRegisterVerCode", repo.getRegisterVerCode(uPhone))
    }

    fun changeGradeSubject(segmentId: String, subjectId: String, segment: String, subject: String) = launchUI {
        // The tag differs from the method name, so observers must match "registerGradeSubject".
        liveData.value = Data("registerGradeSubject", repo.changeGradeSubject(segmentId, subjectId, segment, subject))
    }

    fun getSchoolSubjectsListBySchoolSegmentId(schoolSegmentId: Int) = launchUI {
        // Here and in getSchoolSegmentList only the response's data payload is published, while
        // the other methods publish the whole repository result.
        liveData.value =
            Data("getAllSubjectInfo", repo.getSchoolSubjectsListBySchoolSegmentId(schoolSegmentId).data)
    }

    fun getSchoolSegmentList() = launchUI {
        liveData.value =
            Data("getSchoolSegmentList", repo.getSchoolSegmentList().data)
    }


    fun verifyUserCode(uPhone: String, verCode: String, type: Int) = launchUI {
        liveData.value =
            Data("verifyUserCode", repo.verifyUserCode(uPhone, verCode, type))
    }


    fun register(uName: String, uPhone: String, uPwd: String, verCode: String) = launchUI {
        liveData.value =
            Data("register", repo.register(uName, uPhone, uPwd, verCode))
    }


    fun verifyUserIsRegisted(uPhone: String) = launchUI {
        liveData.value =
            Data("verifyUserIsRegisted", repo.verifyUserIsRegisted(uPhone))
    }


    fun verifyUserIsBindWechat(uPhone: String) = launchUI {
        liveData.value =
            Data("verifyUserIsBindWechat", repo.verifyUserIsBindWechat(uPhone))
    }


    fun bindWeChatOpenId(userName: String, unionId: String, uPhone: String) = launchUI {
        liveData.value =
            Data("bindWeChatOpenId", repo.bindWeChatOpenId(userName, unionId, uPhone))
    }

    fun bindWeChatOpenIdUnReg(userName: String, unionId: String, uPhone: String) = launchUI {
        // Makes the same repository call as bindWeChatOpenId, and only the tag differs, so
        // observers can handle this path separately.
        liveData.value =
            Data("bindWeChatOpenIdUnReg", repo.bindWeChatOpenId(userName, unionId, uPhone))
    }


    fun login(uPhone: String, uPwd: String, isAutoLogin: Int) = launchUI {
        liveData.value =
            Data("login", repo.login(uPhone, uPwd, isAutoLogin))
    }

    fun weChatCheckInLogin(uPhone: String, unionId: String, isAutoLogin: Int) = launchUI {
        liveData.value =
            Data("weChatCheckInLogin", repo.weChatCheckInLogin(uPhone, unionId, isAutoLogin))
    }

    fun weChatCheckInLoginUnReg(uPhone: String, unionId: String, isAutoLogin: Int) = launchUI {
        // Likewise reuses weChatCheckInLogin under its own tag.
        liveData.value =
            Data("weChatCheckInLoginUnReg", repo.weChatCheckInLogin(uPhone, unionId, isAutoLogin))
    }

}
