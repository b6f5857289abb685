/*
 * Declares the backend endpoints the app calls. They cover sign-up, login and password reset with
 * verification codes, WeChat lookup and binding, courseware folders, search, sharing, collecting,
 * moving and the recycle bin, subject and knowledge catalogues, notices, and a temporary Aliyun
 * token. Each method is the Java form of a Kotlin suspend function, so its last parameter is a
 * Continuation and its Object return is either the result or the coroutine suspension marker.
 * Relative paths resolve against the base URL built in RetrofitClient. Gson decodes most bodies
 * into an HttpResponse wrapper, but the two WeChat calls decode straight into AccessToken and
 * WXUserInfo.
 */
package com.soldevan.uboardandroid.repository;

import com.soldevan.uboardandroid.bean.AccessToken;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.bean.CoursewareList;
import com.soldevan.uboardandroid.bean.ErrorTypeBean;
import com.soldevan.uboardandroid.bean.FilterBean;
import com.soldevan.uboardandroid.bean.GradeInfoBean;
import com.soldevan.uboardandroid.bean.HttpResponse;
import com.soldevan.uboardandroid.bean.IpadressPort;
import com.soldevan.uboardandroid.bean.NoticesBean;
import com.soldevan.uboardandroid.bean.PersonalCourseWareBean;
import com.soldevan.uboardandroid.bean.PersonalDateNumberBean;
import com.soldevan.uboardandroid.bean.PersonalInfoBean;
import com.soldevan.uboardandroid.bean.QuestionRootNode;
import com.soldevan.uboardandroid.bean.SharePersonalCourseWareBean;
import com.soldevan.uboardandroid.bean.StsToken;
import com.soldevan.uboardandroid.bean.SubjectInfoBean;
import com.soldevan.uboardandroid.bean.WXUserInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit generates the implementation when create is called with this interface, and nothing
 * here has a body. Every relative path starts with a slash, so it replaces any path part of the
 * base URL instead of being appended to it. GetPersonalCourseWareFloder is reached by three
 * methods with different query sets. GetSchoolSegmentList is read once as SubjectInfoBean and once
 * as GradeInfoBean. getCourseWareListByCondition turns each HashMap entry into a query pair
 * through toString, and Retrofit throws if a key or value is null. Query and field names, case
 * included, are what the server sees, so renaming a Java parameter must not touch them.
 */
public interface ApiService {

    /**
     * GET with the phone number as the uPhone query parameter. Retrofit URL-encodes the value, and
     * a null argument drops the parameter from the URL entirely. Only an HttpResponse<String>
     * comes back. changePassword later posts a verCode field together with the same uPhone field
     * name.
     */
    @GET("/api/PrimaCloud/GetForgetPasswordVerCode")
    Object getForgetPasswordVerCode(
        @Query("uPhone") String uPhone,
        Continuation<? super HttpResponse<String>> continuation
    );

    @FormUrlEncoded
    @POST("/api/PrimaCloud/VerifyUserCode")
    Object verifyUserCode(
        @Field("uPhone") String uPhone,
        @Field("verCode") String verCode,
        @Field("type") int type,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 忘记密码, 修改密码
     *
     * @param uPhone 用户手机号码
     * @param uPwd 用户密码
     * @param verCode 用户验证码
     * @return 返回请求结果
     */
    @FormUrlEncoded
    @POST("/api/PrimaCloud/ChangePassword")
    Object changePassword(
        @Field("uPhone") String uPhone,
        @Field("uPwd") String uPwd,
        @Field("verCode") String verCode,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 根据课件ID, 获取对应层级的文件夹
     */
    @GET("/api/Service/GetPersonalCourseWareFloder")
    Object getPersonalCourseWareFolderByCourseId(
        @Query("courseid") String courseid,
        @Query("isOrderName") boolean isOrderName,
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends PersonalCourseWareBean>> continuation
    );

    /**
     * 获取服务器的公告列表
     */
    @GET("/api/PrimaCloud/GetPublicNotice")
    Object getPublicNotices(Continuation<? super HttpResponse<? extends List<? extends NoticesBean>>> continuation);

    /**
     * 获取云端最新的通知消息
     */
    @GET("/api/Service/GetNoticeFromServer")
    Object getNoticesFromServer(Continuation<? super HttpResponse<? extends List<? extends NoticesBean>>> continuation);

    /**
     * 读取服务器通知消息
     */
    @POST("/api/Service/ReadNoticeFromServer")
    Object readNoticeFromServer(Continuation<? super HttpResponse<String>> continuation);


    /**
     * 获取新的课件Udir文件存储的时间戳
     *
     * @param courseId 课件ID
     * @return 返回请求结果
     */
    @GET("/api/Service/GetPersonalCourseWareTimestampById")
    Object getPersonalCourseWareTimestamp(
        @Query("courseId") String courseId,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 通过教材id获取教材版本
     *
     * @param materialId 教材id
     */
    @GET("/api/PrimaCloud/GetSchoolPublishersByMaterialId")
    Object getSchoolPublishersByMaterialId(
        @Query("MaterialId") int materialId,
        Continuation<? super HttpResponse<? extends List<? extends SubjectInfoBean>>> continuation
    );

    /**
     * 通过学段，初中，小学id,获取学科内容
     *
     * @param segmentId 学段id
     */
    @GET("/api/PrimaCloud/GetSchoolSubjectsListBySchoolSegmentId")
    Object getSchoolSubjectsBySegmentId(
        @Query("Segmentid") int segmentId,
        Continuation<? super HttpResponse<? extends List<? extends SubjectInfoBean>>> continuation
    );

    /**
     * 通过学科，高中，初中，小学id获取教材id
     *
     * @param subjectId 学科id
     */
    @GET("/api/PrimaCloud/GetSchoolTeachingMaterialBySubejctId")
    Object getSchoolTeachingMaterialsBySubjectId(
        @Query("SubejctId") int subjectId,
        Continuation<? super HttpResponse<? extends List<? extends SubjectInfoBean>>> continuation
    );

    /**
     * 获取学段列表
     */
    @GET("/api/PrimaCloud/GetSchoolSegmentList")
    Object getSchoolSegmentList(Continuation<? super HttpResponse<? extends List<? extends SubjectInfoBean>>> continuation);

    /**
     * 获取学段列表, 以年级信息返回
     */
    @GET("/api/PrimaCloud/GetSchoolSegmentList")
    Object getSchoolSegmentGradeList(Continuation<? super HttpResponse<? extends List<? extends GradeInfoBean>>> continuation);

    /**
     * 获取服务器登录后的个人信息
     */
    @POST("/api/Service/GetPersonalInfo")
    Object getPersonalInfo(Continuation<? super HttpResponse<? extends PersonalInfoBean>> continuation);

    /**
     * 获取个人数据统计信息
     */
    @GET("/api/Service/GetPersonalDataInfo")
    Object getPersonalDataInfo(Continuation<? super HttpResponse<? extends PersonalDateNumberBean>> continuation);

    /**
     * 获取个人服务器频道号与端口号的
     */
    @GET("/api/Service/GetPersonalIPAdressPortIntoServer")
    Object getPersonalIpAddressPort(Continuation<? super HttpResponse<IpadressPort>> continuation);

    /**
     * 上传本地推送
     */
    @FormUrlEncoded
    @POST("/api/Service/AppClientLoginPush")
    Object pushAppClientLogin(
        @Field("uPhone") String uPhone,
        @Field("clientid") String clientId,
        @Field("token") String token,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 根据内容获取教材数据, 有知识点选择的信息
     */
    @GET("/api/Knowledge/GetKnowledgeSegmentInfos")
    Object getKnowledgeSegmentInfos(Continuation<? super HttpResponse<? extends List<? extends SubjectInfoBean>>> continuation);

    /**
     * 获取服务器知识点错误类型
     */
    @GET("/api/Knowledge/GetKnowledgeQuestionFeedBackList")
    Object getKnowledgeQuestionFeedbackList(Continuation<? super HttpResponse<? extends List<ErrorTypeBean>>> continuation);

    /**
     * 获取服务器章节知识点数据
     *
     * @param segmentId 学段id
     */
    @GET("/api/Knowledge/GetKnowledgeSubjects")
    Object getKnowledgeSubjects(
        @Query("segmentid") String segmentId,
        Continuation<? super HttpResponse<? extends List<FilterBean>>> continuation
    );

    /**
     * Boolean query values are sent as the text true or false, so the URL carries IsPublic=true or
     * IsPublic=false. The subject id goes as a String under the lower-case name subjectid, while
     * getSchoolTeachingMaterialsBySubjectId uses an int under SubejctId. The body is decoded into
     * a list whose element type is exactly QuestionRootNode rather than a wildcard subtype.
     */
    @GET("/api/Knowledge/GetKnowledgeChapterInfos")
    Object getKnowledgeChapterInfos(
        @Query("subjectid") String subjectId,
        @Query("IsPublic") boolean isPublic,
        Continuation<? super HttpResponse<? extends List<QuestionRootNode>>> continuation
    );

    /**
     * 注册
     *
     * @param uName 用户名称
     * @param uPhone 用户手机号码
     * @param uPwd 用户密码
     * @param verCode 用户验证码
     * @return 返回请求结果
     */
    @FormUrlEncoded
    @POST("/api/PrimaCloud/Register")
    Object register(
        @Field("uName") String uName,
        @Field("uPhone") String uPhone,
        @Field("uPwd") String uPwd,
        @Field("verCode") String verCode,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * GET keyed on uPhone, the same shape as getForgetPasswordVerCode but on its own path.
     * register then posts uName, uPhone, uPwd and verCode as form fields. Both calls return only
     * an HttpResponse<String>, so whatever the server reports arrives inside that wrapper.
     */
    @GET("/api/PrimaCloud/GetRegisterVerCode")
    Object getRegisterVerCode(
        @Query("uPhone") String uPhone,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 登录
     *
     * @param uPhone 用户手机号码
     * @param uPwd 用户密码
     * @param isAutoLogin 是否自动登录
     * @return 返回请求结果
     */
    @FormUrlEncoded
    @POST("/api/PrimaCloud/CheckInLogin")
    Object checkInLogin(
        @Field("uPhone") String uPhone,
        @Field("uPwd") String uPwd,
        @Field("isAutoLogin") int isAutoLogin,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 验证用户是否已经注册
     *
     * @param uPhone 用户手机号码
     * @return 返回请求结果
     */
    @FormUrlEncoded
    @POST("/api/PrimaCloud/VerifyUserIsRegisted")
    Object verifyUserIsRegistered(
        @Field("uPhone") String uPhone,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 验证该用户绑定微信
     *
     * @param uPhone 用户手机号码
     * @return 返回请求结果
     */
    @FormUrlEncoded
    @POST("/api/WeChat/VerifyUserIsBindWechat")
    Object verifyUserIsBoundWeChat(
        @Field("uPhone") String uPhone,
        Continuation<? super HttpResponse<? extends PersonalInfoBean>> continuation
    );

    /**
     * 微信登录,获取OpenID的authorizationcode
     *
     * @param APPID 微信平台申请的APPID
     * @param Secret 微信平台申请的Secret
     * @param Code 微信平台登陆时, 返回的授权代码
     * @param GrantType 授权类型
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?")
    Object getWeChatAccessToken(
        @Query("appid") String APPID,
        @Query("secret") String Secret,
        @Query("code") String Code,
        @Query("grant_type") String GrantType,
        Continuation<? super AccessToken> continuation
    );

    /**
     * 获取微信的OpenId和UnionId
     *
     * @param AccessToken 微信平台TOKEN
     * @param OpenId 微信用户的OpenId
     */
    @GET("https://api.weixin.qq.com/sns/userinfo?")
    Object getWeChatUserInfo(
        @Query("access_token") String AccessToken,
        @Query("openid") String OpenId,
        Continuation<? super WXUserInfo> continuation
    );

    /**
     * 绑定微信账号
     */
    @FormUrlEncoded
    @POST("/api/WeChat/BindWeChatOpenId")
    Object bindWeChatOpenId(
        @Field("userName") String userName,
        @Field("unionId") String OpenID,
        @Field("uPhone") String uPhone,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 去获取云端OpenID
     */
    @FormUrlEncoded
    @POST("/api/WeChat/VerifyUserOpenIdIsBindWechat")
    Object verifyUserOpenIdBoundWeChat(
        @Field("unionId") String UnionId,
        Continuation<? super HttpResponse<? extends PersonalInfoBean>> continuation
    );

    /**
     * 尝试登录,自动登录
     */
    @FormUrlEncoded
    @POST("/api/WeChat/WeChatCheckInLogin")
    Object checkInWeChatLogin(
        @Field("uPhone") String uPhone,
        @Field("unionId") String UnionId,
        @Field("isAutoLogin") int IsAutoLogin,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 注销用户
     */
    @POST("/api/Service/CheckOutLogin")
    Object checkOutLogin(Continuation<? super HttpResponse<String>> continuation);

    /**
     * 获取服务器课件收藏数据
     *
     * @param pageindex 当前页码
     * @param pagesize 每页数据量
     */
    @GET("/api/Service/GetPersonalCourseWareCollectInfo")
    Object getPersonalCourseWareCollectInfo(
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends PersonalCourseWareBean>> continuation
    );

    /**
     * 获取关注用户的课件收藏的分页数据
     *
     * @param pageindex 当前页码
     * @param pagesize 每页数据量
     */
    @GET("/api/Service/GetPersonalFllowCourseWare")
    Object getPersonalFollowCourseWare(
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends List<? extends CourseWareBean>>> continuation
    );

    /**
     * 关注的课件搜索
     */
    @GET("/api/Service/GetPersonalCourseFollowInfoByKey")
    Object getPersonalCourseFollowByKeyword(
        @Query("keyword") String keyword,
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends List<? extends CourseWareBean>>> continuation
    );

    /**
     * 收藏的课件搜索
     */
    @GET("/api/Service/GetPersonalCourseWareCollectInfoByKey")
    Object getPersonalCourseWareCollectByKeyword(
        @Query("keyword") String keyword,
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends PersonalCourseWareBean>> continuation
    );

    /**
     * 个人课件搜索
     */
    @GET("/api/Service/GetPersonalCourseWareByKey")
    Object getPersonalCourseWareByKeyword(
        @Query("keyword") String keyword,
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends PersonalCourseWareBean>> continuation
    );

    /**
     * 获取服务器公共课件的流
     */
    @GET("/api/Service/GetPersonalCourseWareFloder")
    Object getPublicCourseWareFolder(
        @Query("isPublic") boolean isPublic,
        @Query("isOnlyFloder") boolean isOnlyFloder,
        @Query("isOrderName") boolean isOrderName,
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends PersonalCourseWareBean>> continuation
    );

    /**
     * 获取服务器私有课件的流
     */
    @GET("/api/Service/GetPersonalCourseWareFloder")
    Object getPersonalCourseWareFolder(
        @Query("isOnlyFloder") boolean isOnlyFloder,
        @Query("isPublic") boolean isPublic,
        @Query("courseid") String courseid,
        @Query("isOrderName") boolean isOrderName,
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends PersonalCourseWareBean>> continuation
    );

    /**
     * 搜索公共课件
     */
    @GET("/api/Service/GetPersonalPublicCourseWareByKey")
    Object getPublicCourseWareByKeyword(
        @Query("keyword") String keyword,
        @Query("pageindex") int pageindex,
        @Query("pagesize") int pagesize,
        Continuation<? super HttpResponse<? extends List<? extends CourseWareBean>>> continuation
    );

    /**
     * 获取回收站中的流
     */
    @GET("/api/Service/GetPersonalDusbinInfo")
    Object getPersonalRecycleBinInfo(Continuation<? super HttpResponse<? extends List<? extends CourseWareBean>>> continuation);

    /**
     * 更改个人学段学科信息
     */
    @FormUrlEncoded
    @POST("/api/Service/ChangePersonalGrade")
    Object changePersonalGrade(
        @Field("segmentId") String segmentId,
        @Field("subjectId") String subjectId,
        @Field("segment") String segment,
        @Field("subject") String subject,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 更改个人个人头像信息
     */
    @FormUrlEncoded
    @POST("/api/Service/ChangePersonalHeaderPhoto")
    Object changePersonalHeaderPhoto(
        @Field("objectName") String ObjectNameUri,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 更改个人用户名
     */
    @FormUrlEncoded
    @POST("/api/Service/ChangePersonalName")
    Object changePersonalName(
        @Field("userName") String userName,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 在回收站中, 彻底删除该课件, 会在服务器彻底删除课件内容
     *
     * @param courseIds 课件ID
     */
    @FormUrlEncoded
    @POST("/api/Service/ClearPersonalDusbinByBatchCourseid")
    Object clearRecycleBinByBatch(
        @Field("courseids") String courseIds,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 清空回收站 ,会在服务器彻底删除课件内容
     *
     * @return 返回请求结果
     */
    @POST("/api/Service/ClearPersonalDusbinAllData")
    Object clearPersonalRecycleBin(Continuation<? super HttpResponse<String>> continuation);

    /**
     * 清空回收站中的课件 ,会在服务器彻底删除课件内容
     *
     * @param courseId 课件ID
     * @return 返回请求结果
     */
    @FormUrlEncoded
    @POST("/api/Service/ClearPersonalDusbinByCourseid")
    Object clearRecycleBinByCourseId(
        @Field("courseid") String courseId,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 收藏一个课件
     */
    @FormUrlEncoded
    @POST("/api/Service/CollectCourseWare")
    Object collectCourseWare(
        @Field("courseid") String courseId,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 批量拉取其他课件
     */
    @FormUrlEncoded
    @POST("/api/AliyunCloud/PullCourseWareFromOtherCourseByBatch")
    Object pullCourseWaresFromOtherCourses(
        @Field("pullCourseids") String pullCourseIds,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 创建新的文件夹
     */
    @FormUrlEncoded
    @POST("/api/Service/CreatePersonalCourseWareOnlyFloder")
    Object createPersonalFolder(
        @Field("filename") String fileName,
        @Field("parentid") String parentId,
        Continuation<? super HttpResponse<? extends CourseWareBean>> continuation
    );

    /**
     * 删除单个课件 (逻辑删除,将会进入回收站)
     */
    @FormUrlEncoded
    @POST("/api/Service/DeletePersonalCourseWare")
    Object deletePersonalCourseWare(
        @Field("courseid") String courseId,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 批量删除个人课件 (逻辑删除,将会进入回收站)
     */
    @FormUrlEncoded
    @POST("/api/Service/DeletePersonalBatchCourseWare")
    Object deletePersonalBatchCourseWare(
        @Field("courseids") String courseids,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 分享一个课件
     */
    @FormUrlEncoded
    @POST("/api/Service/SharePersonalCourseWare")
    Object sharePersonalCourseWare(
        @Field("courseid") String courseId,
        @Field("sharepwd") String sharepwd,
        @Field("isEncryption") int isEncryption,
        @Field("savetype") int savetype,
        Continuation<? super HttpResponse<? extends SharePersonalCourseWareBean>> continuation
    );

    /**
     * 取消分享一个课件
     */
    @FormUrlEncoded
    @POST("/api/Service/UnSharePublicCourseWare")
    Object unSharePublicCourseWare(
        @Field("courseid") String courseId,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 取消分享多个课件
     */
    @FormUrlEncoded
    @POST("/api/Service/UnSharePublicCourseWareByBatch")
    Object unSharePublicCourseWares(
        @Field("courseids") String courseIds,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 批量移动文件夹下的文件到新的文件夹
     */
    @FormUrlEncoded
    @POST("/api/Service/MovePersonalCourseWareBatchTo")
    Object movePersonalCourseWaresBatchTo(
        @Field("parentid") String parentId,
        @Field("course_ids") String courseIds,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 移动单个文件到新的文件夹
     */
    @FormUrlEncoded
    @POST("/api/Service/MovePersonalCourseWareTo")
    Object movePersonalCourseWareTo(
        @Field("parentid") String parentid,
        @Field("course_id") String courseid,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 重命名文件夹的名称
     */
    @FormUrlEncoded
    @POST("/api/Service/RenamePersonalCourseWare")
    Object renamePersonalCourseWare(
        @Field("courseid") String courseId,
        @Field("courseName") String courseName,
        Continuation<? super HttpResponse<String>> continuation
    );

    //回收站
    /**
     * 将回收站的课件还原
     */
    @FormUrlEncoded
    @POST("/api/Service/RecoveryDusbinByBatchCourseid")
    Object recoverRecycleBinByBatch(
        @Field("courseids") String courseIds,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 还原回收站的课件
     *
     * @param courseId 课件ID
     * @return 返回请求结果
     */
    @FormUrlEncoded
    @POST("/api/Service/RecoveryDusbinByCourseid")
    Object recoverRecycleBinCourseWare(
        @Field("courseid") String courseId,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 取消收藏课件
     */
    @FormUrlEncoded
    @POST("/api/Service/UnCollectCourseWare")
    Object unCollectCourseWare(
        @Field("courseid") String courseId,
        Continuation<? super HttpResponse<String>> continuation
    );

    /**
     * 取消收藏多个课件
     */
    @FormUrlEncoded
    @POST("/api/Service/UnCollectCourseWareByBatch")
    Object unCollectCourseWares(
        @Field("courseids") String courseIds,
        Continuation<? super HttpResponse<String>> continuation
    );


    /**
     * 按条件获取公共云课件列表
     */
    @GET("/api/PrimaCloud/GetCourseWareListByCondition")
    Object getCourseWareListByCondition(
        @QueryMap HashMap<String, Object> conditions,
        Continuation<? super HttpResponse<CoursewareList>> continuation
    );

    /**
     * 获取阿里云临时授权
     */
    @GET("/api/AliyunCloud/GetAliyunTempAcessToken")
    Object getAliyunTempAccessToken(Continuation<? super HttpResponse<? extends StsToken>> continuation);
}
