/*
 * Lets the user edit their profile: name, grade, subject, teaching material, edition and head
 * photo. Clicks in onClick ask MyInfoViewModel for lists. A single LiveData observer in
 * initListener sends each result, by its action string, to a picker dialog or a view update.
 * Choices chain: a grade sets gradeId, which is needed to pick a subject; a subject sets
 * subjectId, needed for materials; a material sets teachingMaterialId, needed for editions. The
 * OSS client exists only after the STS token result arrives, and a finished upload saves the
 * object key as the head photo.
 */
package com.soldevan.uboardandroid.ui.my

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.GradeInfoBean
import com.soldevan.uboardandroid.bean.PersonalInfoBean
import com.soldevan.uboardandroid.bean.StsToken
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.databinding.ActivityEditinformationBinding
import com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModel
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.GlideImageLoader
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.widget.ClassInfoDialog
import com.soldevan.uboardandroid.widget.ClassInfoPickDialog
import com.soldevan.uboardandroid.widget.ClassInfoSelectDialog
import com.soldevan.uboardandroid.widget.GradeSelectDialog
import com.soldevan.uboardandroid.widget.UploadProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.UUID

/**
 * The activity itself is the click listener for the bound views; initView passes it to the binding
 * with setClick.
 */
@AndroidEntryPoint
class EditinformationActivity :
    Hilt_EditinformationActivity<ActivityEditinformationBinding>(),
    View.OnClickListener {

    private val viewModel: MyInfoViewModel by viewModels()

    /**
     * Created on the first progress update and reused after that. Other classes can read it, but
     * only this class assigns it.
     */
    var uploadProgressDialog: UploadProgressDialog? = null
        private set

    /**
     * Assigned only in the getAliyunTempAcessToken branch of initListener, and replaced on each
     * new token. uploadPhoto checks isInitialized before using it.
     */
    lateinit var ossClient: OSS

    //显示上传对话框
    private fun showUploadProgress(s: String) {
        // Reusing one dialog means repeated progress callbacks update the same window instead of
        // opening new ones.
        if (uploadProgressDialog == null) {
            uploadProgressDialog = UploadProgressDialog(mContext)
        }
        uploadProgressDialog?.showProgress(s)
    }


    /**
     * Kept so the changePersonalHeaderPhoto result can show the local file in ivHead. It is set
     * only when an upload starts.
     */
    lateinit var uploadFilePath: String

    /**
     * Builds an upload request for the picked photo and attaches a progress callback. It then
     * sends the request through ossClient, or fails right away if no client has been built yet.
     */
    fun uploadPhoto(data: Photo) {
        uploadFilePath = data.path
        val fileName = data.b
        val suffix: String = UUID.randomUUID().toString()
        // The object key is the private prefix, then the decrypted stored phone, then the file
        // name. For phone P and file a.jpg it ends in /P/a.jpg.
        val oosKey = "ubmcloud/private/${
            AesCrypto.decrypt(SharedPrefs.readString("phone"))
        }/" + fileName
        val put = PutObjectRequest("ubmcloud-courseware", oosKey, uploadFilePath)
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                runOnUiThread {
                    // Multiplying before dividing keeps the integer division from dropping to 0.
                    // For example, 512 of 2048 bytes gives 100*512/2048 = 25, so the label is
                    // "25".
                    val progress: String = (100 * currentSize / totalSize).toInt().toString()
                    // At 100 the dialog closes and the back button comes back. Below 100 the back
                    // button stays hidden and the dialog shows the percent.
                    if (progress == "100") {
                        mBinding.let {
                            it.ivBack.visibility = View.VISIBLE
                            uploadProgressDialog?.dismiss()
                        }
                    } else {
                        mBinding.let {
                            it.ivBack.visibility = View.GONE
                            showUploadProgress(progress)
                        }


                    }
                }
            }

        // With no client yet, the method asks for a new token and shows the failure toast. The
        // user must pick the photo again once the token arrives.
        if (!::ossClient.isInitialized) {
            viewModel.getAliyunTempAcessToken()
            ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.file_upload_fail))
            return
        }
        // onFailure switches to the UI thread for view changes. onSuccess only calls the view
        // model, whose result comes back through liveData.
        ossClient.asyncPutObject(put, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(
                request: PutObjectRequest?,
                result: PutObjectResult?
            ) {
                Log.d("ETag", result?.eTag.toString())
                Log.d("RequestId", result?.requestId.toString())
                // Sends the object key, not a URL. The reply is handled by the
                // changePersonalHeaderPhoto branch.
                viewModel.changePersonalHeaderPhoto(oosKey)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                clientExcepion?.printStackTrace()
                // A client exception only prints its stack trace. A service exception also logs
                // its error code, request id, host id and raw message.
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }
                // Restores the back button and closes the dialog even when progress never reached
                // 100.
                runOnUiThread {
                    mBinding.ivBack.visibility = View.VISIBLE
                    uploadProgressDialog?.dismiss()
                }
                ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.file_upload_fail))
            }

        })

    }

    //年级选择对话框
    private var gradeDialog: GradeSelectDialog? = null

    //学科选择对话框
    private var subjectDialog: ClassInfoDialog? = null

    //教材选择框
    private var pickDialog: ClassInfoPickDialog? = null

    //版本选择对话框
    private var selectDialog: ClassInfoSelectDialog? = null

    //年级名称
    var grade: String? = null

    //学科名称
    var subject: String? = null

    //教材id
    var teachingMaterialId = -1

    //年级id
    var gradeId = -1

    //学科id
    var subjectId = -1

    // 选择完成后的回调，当前不做处理
    fun setSelectLevel(level: Int) {}

    //年级对话框
    private fun showGradeDialog(list: ArrayList<GradeInfoBean>) {
        val grade = mBinding.tvSubject.text.toString()
        val grade2 = mBinding.tvGrade.text.toString()
        // Built once. Its listener stores the chosen grade title and id, then asks for that
        // grade's default subjects. The first of those subjects is saved automatically in
        // initListener.
        if (gradeDialog == null) {
            gradeDialog = GradeSelectDialog(mContext).apply {
                listener = { data ->
                    this@EditinformationActivity.grade = data.title
                    gradeId = data.id
                    setSelectLevel(1)
                    viewModel.getdefaultSchoolSubjectsListBySchoolSegmentId(gradeId)
                }
            }
        }
        gradeDialog?.apply {
            // Preselects the grade whose title matches the text currently shown in tvGrade.
            showGradeListWithSelection(list, grade2)
        }

    }


    //学科对话框
    private fun showSubjectDialog(list: ArrayList<SubjectInfoBean>) {
        // Overwrites grade with the displayed text, so changeGradeSubject sends the grade shown on
        // screen, not an unsaved dialog choice.
        grade = mBinding.tvGrade.text.toString()
        val subject = mBinding.tvSubject.text.toString()
        if (subjectDialog == null) {
            subjectDialog = ClassInfoDialog(mContext).apply {
                // Saves the grade and subject pair at once. tvGrade and tvSubject change only when
                // the changeGradeSubject result arrives.
                listener = { data ->
                    this@EditinformationActivity.subject = data.title
                    subjectId = data.id.toInt()
                    setSelectLevel(2)
                    viewModel.changeGradeSubject(
                        gradeId.toString(),
                        subjectId.toString(),
                        grade!!,
                        data.title
                    )
                }
            }

        }
        subjectDialog?.showSubjectsAndSelect(list, subject)
    }

    //教材对话框
    private fun showTeachingMaterialPick(list: ArrayList<SubjectInfoBean>) {
        // Selecting a material stores its id, which unlocks the edition click, and writes its
        // title straight into tvTeach without any server call.
        if (pickDialog == null) {
            pickDialog = ClassInfoPickDialog(mContext).apply {
                listener = { data ->
                    teachingMaterialId = data.id.toInt()
                    mBinding.tvTeach.setText(data.title)
                }
            }
        }
        pickDialog?.showSubjectsAndSelect(list, mBinding.tvTeach.text.toString())

    }


    //版本选择对话框
    private fun showTeachingMaterialSelect(list: ArrayList<SubjectInfoBean>) {
        if (selectDialog == null) {
            // Selecting an edition only changes tvBook's text. Nothing is stored in a field or
            // sent to the view model.
            selectDialog = ClassInfoSelectDialog(mContext).apply {
                listener = { data ->
                    mBinding.tvBook.text = data.title
                }
            }
        }
        selectDialog?.showSubjectsAndSelect(list, mBinding.tvBook.text.toString())

    }


    override fun getLayoutId(): Int = R.layout.activity_editinformation
    /**
     * Requests the profile and the STS token at startup, so the OSS client is usually ready before
     * a photo is picked.
     */
    override fun initView() {
        mBinding.setClick(this)
        viewModel.getPersonalInfo()
        viewModel.getAliyunTempAcessToken()
        EasyPhotos.c(mContext)
    }

    override fun initListener() {
        // Each action casts result to a fixed type, so the view model must post the matching type
        // for every action string.
        viewModel.liveData.observe(this) {
            when (it.action) {
                "getAliyunTempAcessToken" -> {
                    val s = it.result as StsToken
                    val accessKeyID = s.accessKeyId
                    val accessKeySecret = s.accessKeySecret
                    val token = s.securityToken
                    // The endpoint can be overridden by a system property and falls back to the
                    // default otherwise.
                    val endpoint = System.getProperty("uboard.oss", "https://oss-cn-beijing.aliyuncs.com")

                    // 使用自定义的OSSCredentialProvider。
                    val credentialProvider =
                        OSSStsTokenCredentialProvider(accessKeyID, accessKeySecret, token)


                    // Connect and socket timeouts are 15 000 ms each. At most 5 requests run at
                    // once and a failed request is retried at most 2 times.
                    val conf = ClientConfiguration()
                    conf.connectionTimeout = 15 * 1000 // 连接超时15秒。
                    conf.socketTimeout = 15 * 1000 // socket超时15秒。
                    conf.maxConcurrentRequest = 5 // 最大并发请求数5个。
                    conf.maxErrorRetry = 2 // 失败后最大重试次数2次。

                    // Builds a new client from this token, replacing any earlier one, so the next
                    // upload uses the latest credentials.
                    ossClient = OSSClient(
                        this, endpoint, credentialProvider, conf
                    )

                }
                "getSchoolSegmentList" -> {
                    showGradeDialog(it.result as ArrayList<GradeInfoBean>)

                }
                "getdefaultSchoolSegmentList" -> {
                    (it.result as ArrayList<GradeInfoBean>).forEach { bean ->
                        if (mBinding.tvGrade.text == bean.title) {
                            // Recovers gradeId by matching the displayed grade title. This lets
                            // the subject click work when the grade came from the profile rather
                            // than from the dialog. With no match, gradeId keeps its old value,
                            // which is -1 at start.
                            gradeId = bean.id
                        }
                    }

                }
                "getSchoolSubjectsListBySchoolSegmentId" -> {
                    showSubjectDialog(it.result as ArrayList<SubjectInfoBean>)

                }
                "getdefaultSchoolSubjectsListBySchoolSegmentId" -> {
                    val list = it.result as ArrayList<SubjectInfoBean>
                    // An empty list saves nothing and leaves the labels as they were.
                    if (list.isNotEmpty()) {
                        subject = list[0].title
                        subjectId = list[0].id.toInt()
                        // grade was set by the grade dialog's listener just before this list was
                        // requested.
                        viewModel.changeGradeSubject(
                            gradeId.toString(),
                            list[0].id.toString(), grade!!, subject!!
                        )

                    }

                }
                "getSchoolTeachingMaterialBySubejctId" -> {
                    showTeachingMaterialPick(it.result as ArrayList<SubjectInfoBean>)
                }
                "getSchoolPublishersByMaterialId" -> {
                    showTeachingMaterialSelect(it.result as ArrayList<SubjectInfoBean>)
                }

                "changeGradeSubject" -> runOnUiThread {
                    // Shows the fields grade and subject, which hold the pair that was just saved.
                    mBinding.tvGrade.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.text_main))
                    mBinding.tvGrade.text = grade
                    mBinding.tvSubject.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.text_main))
                    mBinding.tvSubject.text = subject
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.up_success))
                }
                "changePersonalHeaderPhoto" -> {
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.head_photo_change))
                    // Loads the local file that was uploaded, not a remote URL.
                    Glide.with(mContext).load(uploadFilePath)
                        .into(mBinding.ivHead)
                }
                "getPersonalInfo" -> {
                    val info = it.result as PersonalInfoBean
                    // Each field is written only when non-null, so missing values keep whatever
                    // the layout shows by default.
                    if (info.userName != null) {
                        mBinding.tvUserName.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.text_main))
                        mBinding.tvUserName.text = info.userName

                        // The user name is stored encrypted in SharedPrefs under "user".
                        SharedPrefs.saveValue(
                            "user", AesCrypto.encrypt(
                                info.userName!!
                            )
                        )
                    }
                    if (info.subject != null) {
                        mBinding.tvSubject.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.text_main))
                        mBinding.tvSubject.text = info.subject

                    }
                    if (info.userPhoto != null) {
                        Glide.with(mContext).load(info.userPhoto)
                            .into(mBinding.ivHead)

                    }
                    if (info.segment != null) {

                        mBinding.tvGrade.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.text_main))
                        mBinding.tvGrade.text = info.segment
                        // Asks for the default segment list so the grade branch above can match
                        // this title and set gradeId.
                        viewModel.getdefaultSchoolSegmentList()

                    }


                }
            }


        }
        // Every error the view model posts is shown as a toast by ErrorObserver.
        viewModel.errorLiveData.observe(this, ErrorObserver)

    }

    override fun initObserver() {

    }

    override fun initData() {
        setTitleBarVisible(false)
    }

    /**
     * Each picker after grade needs the id set by the previous step. If that id is still -1, the
     * click shows select_tips and makes no request.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.iv_back -> {
                finish()


            }
            //修改姓名
            R.id.ll_name -> {
                val bundle = Bundle()
                bundle.putString("userName", mBinding.tvUserName.text.toString())
                // Passes the current name to the editor. onRestart reloads the profile when this
                // activity comes back to the front.
                navigateTo(this, EditNameActivity::class.java, bundle)

            }
            //选择年级
            R.id.ll_grade -> {
                viewModel.getSchoolSegmentList()

            }
            //选择学科
            R.id.ll_subject -> {
                if (gradeId == -1) {
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.select_tips))
                    return
                }
                viewModel.getSchoolSubjectsListBySchoolSegmentId(gradeId)
            }
            //选择教材
            R.id.ll_teach -> {
                if (subjectId == -1) {
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.select_tips))
                    return
                }
                viewModel.getSchoolTeachingMaterialBySubejctId(subjectId)

            }

            //选择版本
            R.id.ll_book -> {
                if (teachingMaterialId == -1) {
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.select_tips))
                    return
                }
                viewModel.getSchoolPublishersByMaterialId(teachingMaterialId)
            }
            //选择图片
            R.id.ll_head -> {
                EasyPhotos.a(
                    this,
                    true,
                    false,
                    GlideImageLoader.getInstance()
                )
                    .f("com.soldevan.uboardandroid")
                    .e(1)
                    .j(object : SelectCallback() {

                        override fun b(photos: ArrayList<Photo>, isOriginal: Boolean) {

                            // Uploads only when exactly one photo comes back. Any other count does
                            // nothing.
                            if (photos.size == 1) {
                                uploadPhoto(photos[0])
                            }
                        }

                        override fun a() {

                        }

                    })

            }
        }
    }

    /**
     * Reloads the profile every time the activity restarts, so changes made while it was stopped,
     * such as a new name, appear.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getPersonalInfo()
    }
}
