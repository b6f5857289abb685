/*
 * Exposes the app's server and WeChat calls as suspend functions. Each one passes its arguments
 * unchanged, in the same order, to the matching method on the ApiService held in remote. Every
 * call is wrapped in request or wxRequest, both inherited from BaseRepository. Most methods return
 * HttpResponse<T> through request, while getUserInfo and getAccessToken return their WeChat bean
 * directly through wxRequest. The class keeps no state besides remote, so it imposes no call order
 * itself; any order, such as getting a token before using it, is up to the caller. Because these
 * are suspend functions, they can only be called from a coroutine or from another suspend
 * function.
 */
package com.soldevan.uboardandroid.repository

import com.soldevan.uboardandroid.base.BaseRepository
import com.soldevan.uboardandroid.bean.AccessToken
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.CoursewareList
import com.soldevan.uboardandroid.bean.ErrorTypeBean
import com.soldevan.uboardandroid.bean.FilterBean
import com.soldevan.uboardandroid.bean.GradeInfoBean
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.bean.IpadressPort
import com.soldevan.uboardandroid.bean.NoticesBean
import com.soldevan.uboardandroid.bean.PersonalCourseWareBean
import com.soldevan.uboardandroid.bean.PersonalDateNumberBean
import com.soldevan.uboardandroid.bean.PersonalInfoBean
import com.soldevan.uboardandroid.bean.QuestionRootNode
import com.soldevan.uboardandroid.bean.SharePersonalCourseWareBean
import com.soldevan.uboardandroid.bean.StsToken
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.bean.WXUserInfo

/**
 * remote is the only dependency, and every method's result comes from it. Passing a different
 * ApiService changes every call, because nothing here talks to the network directly.
 */
class HttpRepository(private val remote: ApiService) :
    BaseRepository() {

    //获取学段列表
    suspend fun getSegmentList(): HttpResponse<List<SubjectInfoBean>?> {
        // This calls remote.getSchoolSegmentList, despite the similar name of the
        // getSchoolSegmentList method further down, and yields SubjectInfoBean items. The payload
        // type is nullable, so callers must handle a null list.
        return request { remote.getSchoolSegmentList() }
    }

    //提交用户手机号相关设备的推送服务信息
    suspend fun userClientLoginPush(
        userPhone: String,
        clientId: String,
        token: String
    ): HttpResponse<String> {
        // All three Strings are forwarded by position. Swapping two of them at the call site still
        // compiles but sends the wrong values.
        return request { remote.pushAppClientLogin( userPhone, clientId, token) }
    }

    //移动课件到指定文件夹
    suspend fun movePersonalCourseWareTo(
        parentId: String,
        courseId: String
    ): HttpResponse<String> {
        return request { remote.movePersonalCourseWareTo(parentId, courseId) }
    }

    //将别人的课件转存的自己的课件中心
    suspend fun pullCourseWareFromOtherCourseByBatch(courseId: String): HttpResponse<String> {
        return request { remote.pullCourseWaresFromOtherCourses(courseId) }
    }

    //批量提交移动课件
    suspend fun movePersonalCourseWareBatchTo(
        parentId: String,
        courseIds: String
    ): HttpResponse<String> {
        // courseIds is a single String that is not split or joined here. Several ids must already
        // be combined in whatever form the endpoint expects; the same holds for the other batch
        // methods below.
        return request { remote.movePersonalCourseWaresBatchTo(parentId, courseIds) }
    }

    //判断用户是否需要再绑定
    suspend fun verifyUserIsBindWechat(phone: String): HttpResponse<PersonalInfoBean> {
        return request { remote.verifyUserIsBoundWeChat(phone) }
    }

    //绑定微信
    suspend fun bindWeChatOpenId(
        userName: String,
        unionId: String,
        phone: String
    ): HttpResponse<String> {
        return request { remote.bindWeChatOpenId(userName, unionId, phone) }
    }

    //验证用户是否已注册
    suspend fun verifyUserIsRegisted(phone: String): HttpResponse<String> {
        return request { remote.verifyUserIsRegistered(phone) }
    }

    //用户登录
    suspend fun login(phone: String, password: String, isAutoLogin: Int): HttpResponse<String> {
        // isAutoLogin is forwarded as a raw Int. No default or range check is applied at this
        // layer.
        return request { remote.checkInLogin(phone, password, isAutoLogin) }
    }

    //获取各个用户私有信息
    suspend fun getPersonalInfo(): HttpResponse<PersonalInfoBean> {
        return request { remote.getPersonalInfo() }
    }

    //用户注销
    suspend fun loginOut(): HttpResponse<String> {
        return request { remote.checkOutLogin() }
    }

    //验证用户验证码是否有效
    suspend fun verifyUserCode(phone: String, verCode: String, state: Int): HttpResponse<String> {
        // state is forwarded unchanged, so which values are accepted is decided by the endpoint,
        // not here.
        return request { remote.verifyUserCode(phone, verCode, state) }
    }

    //获取注册验证码
    suspend fun getRegisterVerCode(phone: String): HttpResponse<String> {
        return request { remote.getRegisterVerCode(phone) }
    }

    //用户注册
    suspend fun register(
        userName: String,
        phone: String,
        password: String,
        eidtVerCode: String
    ): HttpResponse<String> {
        // eidtVerCode goes as the fourth argument, after password. Keep this order if the
        // signature changes, since all four parameters are Strings.
        return request { remote.register(userName, phone, password, eidtVerCode) }
    }
    //清除服务器数据
    suspend fun clearPersonalDusbinAllData(): HttpResponse<String> {
        return request { remote.clearPersonalRecycleBin() }
    }
    //清除部分服务器数据
    suspend fun clearPersonalDusbinByCourseid(courseid: String): HttpResponse<String> {
        return request { remote.clearRecycleBinByCourseId(courseid) }
    }
    //清除部分服务器数据
    suspend fun clearPersonalDusbinByBatchCourseid(courseids: String): HttpResponse<String> {
        // courseids travels as one String, as in the other batch calls.
        return request { remote.clearRecycleBinByBatch(courseids) }
    }
    //回收服务器数据
    suspend fun recoveryDusbinByCourseid(courseid: String): HttpResponse<String> {
        return request { remote.recoverRecycleBinCourseWare(courseid) }
    }
    //回收服务器数据
    suspend fun recoveryDusbinByBatchCourseid(courseid: String): HttpResponse<String> {
        return request { remote.recoverRecycleBinByBatch(courseid) }
    }
    //收藏课件
    suspend fun collectCourseWare(courseid: String): HttpResponse<String> {
        return request { remote.collectCourseWare(courseid) }
    }

    //取消收藏课件
    suspend fun unCollectCourseWare(courseid: String): HttpResponse<String> {
        return request { remote.unCollectCourseWare(courseid) }
    }

    //批量取消收藏课件
    suspend fun unCollectCourseWareByBatch(courseid: String): HttpResponse<String> {
        return request { remote.unCollectCourseWares(courseid) }
    }

    //分享课件组
    suspend fun sharePersonalCourseWare(
        courseid: String,
        sharePsw: String,
        isSharePWd: Int,
        saveType: Int
    ): HttpResponse<SharePersonalCourseWareBean> {
        // isSharePWd and saveType are plain Ints passed through unchecked. The result is the only
        // method here typed as SharePersonalCourseWareBean.
        return request { remote.sharePersonalCourseWare(courseid, sharePsw, isSharePWd, saveType) }
    }

    //删除服务器数据
    suspend fun deletePersonalBatchCourseWare(courseid: String): HttpResponse<String> {
        return request { remote.deletePersonalBatchCourseWare(courseid) }
    }

    //删除服务器数据
    suspend fun deletePersonalCourseWare(courseid: String): HttpResponse<String> {
        return request { remote.deletePersonalCourseWare(courseid) }
    }

    //退出分享课件
    suspend fun unSharePublicCourseWare(courseid: String): HttpResponse<String> {
        return request { remote.unSharePublicCourseWare(courseid) }
    }

    //批量退出分享课件
    suspend fun unSharePublicCourseWareByBatch(courseid: String): HttpResponse<String> {
        return request { remote.unSharePublicCourseWares(courseid) }
    }

    //获取服务器用户收藏课件
    suspend fun getPersonalCourseWareCollectInfoByKey(
        key: String,
        index: Int, count: Int
    ): HttpResponse<PersonalCourseWareBean> {
        return request { remote.getPersonalCourseWareCollectByKeyword(key, index, count) }
    }

    //获取服务器的IP地址和端口
    suspend fun getPersonalIPAdressPortIntoServer(): HttpResponse<IpadressPort> {
        // Unlike the other HttpResponse methods, this one goes through wxRequest, the wrapper also
        // used by the WeChat calls, so its response handling follows wxRequest rather than
        // request.
        return wxRequest { remote.getPersonalIpAddressPort() }
    }

    //获取服务器用户已关注课件
    suspend fun getPersonalCourseFollowInfoByKey(
        key: String,
        index: Int, count: Int
    ): HttpResponse<List<CourseWareBean>> {
        return request { remote.getPersonalCourseFollowByKeyword(key, index, count) }
    }

    //分页获取服务器用户已关注课件
    suspend fun getPersonalFllowCourseWare(
        pageIndex: Int,
        pageSize: Int
    ): HttpResponse<List<CourseWareBean>> {
        return request { remote.getPersonalFollowCourseWare(pageIndex, pageSize) }
    }

    //获取各个用户当前课件信息
    suspend fun getPersonalCourseWareInfo(
        index: Int,
        count: Int
    ): HttpResponse<PersonalCourseWareBean> {
        // Delegates to remote.getPersonalCourseWareCollectInfo with index and count only. The
        // keyword-filtered form of that endpoint is getPersonalCourseWareCollectInfoByKey.
        return request { remote.getPersonalCourseWareCollectInfo(index, count) }
    }

    //搜索课件
    suspend fun getSerachCourseWareInfo(
        key: String,
        pageIndex: Int, pageSize: Int
    ): HttpResponse<PersonalCourseWareBean> {
        return request { remote.getPersonalCourseWareByKeyword(key, pageIndex, pageSize) }
    }

    //获取服务器用户课件回收站中的所有信息
    suspend fun getPersonalDusbinInfo(): HttpResponse<List<CourseWareBean>> {
        return request { remote.getPersonalRecycleBinInfo() }
    }

    //重命名修改服务器数据名称
    suspend fun renamePersonalCourseWare(
        courseid: String,
        courseName: String
    ): HttpResponse<String> {
        return request { remote.renamePersonalCourseWare(courseid, courseName) }
    }

    //获取云盘的临时accessToken
    suspend fun getAliyunTempAcessToken(): HttpResponse<StsToken> {
        return request { remote.getAliyunTempAccessToken() }
    }

    /**
     * This is the first of three overloads of getPersonalCourseWareFloder, and Kotlin picks one by
     * parameter list. This one has two leading Booleans and no dirid, and it calls
     * getPublicCourseWareFolder.
     */
    suspend fun getPersonalCourseWareFloder(
        isPublic: Boolean,
        isOnlyFloder: Boolean,
        sort: Boolean,
        pageIndex: Int,
        pageSize: Int
    ): HttpResponse<PersonalCourseWareBean> {
        return request { remote.getPublicCourseWareFolder(isPublic, isOnlyFloder, sort, pageIndex, pageSize) }
    }

    /**
     * This overload takes dirid with no public or folder-only flags and calls
     * getPersonalCourseWareFolderByCourseId.
     */
    suspend fun getPersonalCourseWareFloder(
        dirid: String,
        sort: Boolean, pageIndex: Int, pageSize: Int
    ): HttpResponse<PersonalCourseWareBean> {
        return request { remote.getPersonalCourseWareFolderByCourseId(dirid, sort, pageIndex, pageSize) }
    }

    //创建当前用户的文件夹
    suspend fun createPersonalCourseWareOnlyFloder(
        fileName: String,
        parentid: String
    ): HttpResponse<CourseWareBean> {
        // The returned CourseWareBean is whatever the endpoint sends back for the new folder under
        // parentid.
        return request { remote.createPersonalFolder(fileName, parentid) }
    }

    /**
     * Here isOnlyFloder comes before isPublic, the reverse of the five-parameter overload. Since
     * both are Boolean, passing them in the other order compiles but swaps the flags. For example,
     * (true, false, ...) means folder-only true and public false in this overload, but public true
     * and folder-only false in the other.
     */
    suspend fun getPersonalCourseWareFloder(
        isOnlyFloder: Boolean,
        isPublic: Boolean,
        dirid: String,
        sort: Boolean,
        pageIndex: Int,
        pageSize: Int
    ): HttpResponse<PersonalCourseWareBean> {
        return request { remote.getPersonalCourseWareFolder(isOnlyFloder, isPublic, dirid, sort, pageIndex, pageSize) }
    }

    //修改用户的名称
    suspend fun changePersonalName(
        userName: String
    ): HttpResponse<String> {
        return request { remote.changePersonalName(userName) }
    }

    //修改用户的头像
    suspend fun changePersonalHeaderPhoto(
        userPhotoUrl: String
    ): HttpResponse<String> {
        return request { remote.changePersonalHeaderPhoto(userPhotoUrl) }
    }

    //修改学段和学科
    suspend fun changeGradeSubject(
        segmentId: String,
        subjectId: String,
        segmentName: String,
        subjectName: String
    ): HttpResponse<String> {
        return request {
            // The four values are sent positionally as two ids followed by two names. Each id must
            // line up with its own name.
            remote.changePersonalGrade(
                segmentId,
                subjectId,
                segmentName,
                subjectName
            )
        }
    }

    //获取找回密码的验证码
    suspend fun getForgetPasswordVerCode(phone: String): HttpResponse<String> {
        return request { remote.getForgetPasswordVerCode(phone) }
    }

    //修改密码
    suspend fun changePassword(phone: String, uPwd: String, verCode: String): HttpResponse<String> {
        return request { remote.changePassword(phone, uPwd, verCode) }
    }

    //获取搜索当前课件
    suspend fun getPersonalPublicCourseWareByKey(
        key: String,
        pageIndex: Int,
        pageSize: Int
    ):
            HttpResponse<List<CourseWareBean>> {
        // The public keyword search returns a bare list of CourseWareBean, whereas
        // getSerachCourseWareInfo returns the PersonalCourseWareBean wrapper.
        return request { remote.getPublicCourseWareByKeyword(key, pageIndex, pageSize) }
    }

    /**
     * params is handed to remote as the given HashMap, with no keys added or checked here. Its Any
     * values leave encoding to ApiService.
     */
    suspend fun getCourseWareListByCondition(
        params: HashMap<String, Any>
    ): HttpResponse<CoursewareList> {
        return request { remote.getCourseWareListByCondition(params) }
    }

    suspend fun getUserInfo(access_token: String, openid: String): WXUserInfo {
        // Returns WXUserInfo itself rather than an HttpResponse, so this layer adds no response
        // wrapper around it.
        return wxRequest { remote.getWeChatUserInfo(access_token, openid) }
    }

    suspend fun getAccessToken(
        appId: String,
        appSecret: String,
        code: String,
        grantType: String
    ): AccessToken {
        // Also returns an unwrapped AccessToken. appSecret is supplied by the caller on each call
        // and is not stored by this class.
        return wxRequest { remote.getWeChatAccessToken(appId, appSecret, code, grantType) }
    }

    suspend fun verifyUserOpenIdIsBindWechat(openid: String): HttpResponse<PersonalInfoBean> {
        // Looks up the WeChat binding by openid, whereas verifyUserIsBindWechat looks it up by
        // phone. Both yield a PersonalInfoBean inside HttpResponse.
        return request { remote.verifyUserOpenIdBoundWeChat(openid) }
    }


    suspend fun weChatCheckInLogin(
        phone: String,
        unionId: String,
        isAutoLogin: Int
    ): HttpResponse<String> {
        // Takes unionId where login takes a password. isAutoLogin is forwarded as an Int in the
        // same way.
        return request { remote.checkInWeChatLogin(phone, unionId, isAutoLogin) }
    }

    suspend fun getPersonalCourseWareTimestampById(courseId: String): HttpResponse<String> {
        // The timestamp arrives as a String payload and is not parsed here.
        return request { remote.getPersonalCourseWareTimestamp(courseId) }
    }

    suspend fun getPersonalDataInfo(): HttpResponse<PersonalDateNumberBean> {
        return request { remote.getPersonalDataInfo() }
    }

    suspend fun getKnowledgeSegmentInfo(): HttpResponse<List<SubjectInfoBean>> {
        return request { remote.getKnowledgeSegmentInfos() }
    }

    suspend fun getSchoolSegmentList(): HttpResponse<List<GradeInfoBean>> {
        // This calls getSchoolSegmentGradeList and returns GradeInfoBean items, unlike
        // getSegmentList, which calls remote.getSchoolSegmentList.
        return request { remote.getSchoolSegmentGradeList() }
    }

    suspend fun getSchoolSubjectsListBySchoolSegmentId(segmentId: Int): HttpResponse<List<SubjectInfoBean>> {
        // segmentId is an Int here, while getKnowledgeSubjects takes segmentId as a String, so
        // callers convert at the call site.
        return request { remote.getSchoolSubjectsBySegmentId(segmentId) }
    }

    suspend fun getSchoolTeachingMaterialBySubejctId(subjectId: Int): HttpResponse<List<SubjectInfoBean>> {
        // Takes an Int id, like the segment and publisher lookups, unlike the String ids used by
        // the course-ware calls.
        return request { remote.getSchoolTeachingMaterialsBySubjectId(subjectId) }
    }

    suspend fun getSchoolPublishersByMaterialId(materialId: Int): HttpResponse<List<SubjectInfoBean>> {
        return request { remote.getSchoolPublishersByMaterialId(materialId) }
    }

    suspend fun getKnowledgeSubjects(segmentId: String): HttpResponse<MutableList<FilterBean>?> {
        // The payload is a nullable MutableList, so a missing list arrives as null rather than
        // empty.
        return request { remote.getKnowledgeSubjects(segmentId) }
    }

    suspend fun getKnowledgeChapterInfo(
        subjectId: String,
        isPublic: Boolean
    ): HttpResponse<MutableList<QuestionRootNode>?> {
        // isPublic is forwarded unchanged, and the chapter tree payload may be null.
        return request { remote.getKnowledgeChapterInfos(subjectId, isPublic) }
    }

    suspend fun getKnowledgeQuestionFeedBackList(): HttpResponse<List<ErrorTypeBean>> {
        return request { remote.getKnowledgeQuestionFeedbackList() }
    }

    suspend fun readNoticeFromServer(): HttpResponse<String> {
        // Returns only a String payload, unlike getNoticeFromServer, which fetches NoticesBean
        // items from a separate endpoint.
        return request { remote.readNoticeFromServer() }
    }
    suspend fun getNoticeFromServer(): HttpResponse<List<NoticesBean>>{
        return request { remote.getNoticesFromServer() }
    }

    suspend fun getPublicNotice(): HttpResponse<List<NoticesBean>>{
        // Uses remote.getPublicNotices, a different endpoint from getNoticeFromServer, though both
        // return List<NoticesBean>.
        return request { remote.getPublicNotices() }
    }
}
