/*
 * Shows five upload fragments in a pager, in the order image, video, audio, document and archive,
 * with page titles picked from the system language. The pager, the result handler and
 * addUploadFile all rely on the fragments list that initData fills. A preview result with code 18
 * and is_confirm set is sent to the image fragment at index 0, which then uploads its selection.
 * addUploadFile registers a file with MyApp.app and asks the view model to upload it. handle opens
 * ClassListActivity when a class-status action reports that no class is being attended.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.content.Intent
import android.content.res.ColorStateList
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStatusAction
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseCloseVoteAction
import com.soldevan.uboardandroid.databinding.ActivityUploadFileNewBinding
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker
import com.soldevan.uboardandroid.ui.poll.ClassListActivity
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@RuntimeTypeMarker
@AndroidEntryPoint
class UploadFileActivity : Hilt_UploadFileActivity<ActivityUploadFileNewBinding>() {

    companion object {
        /**
         * Process-wide flag that each launch overwrites in initView from the "issendtostudent"
         * extra; it defaults to false when the extra is absent.
         */
        @JvmField
        var isSendToStudent = false
    }

    private val viewModel: UploadFileViewModel by viewModels()

    /**
     * The index order must match both title arrays and the addTab order, since getPageTitle and
     * onActivityResult look pages up by position.
     */
    private var fragments = mutableListOf<Fragment>()

    private val chineseTabTitles = arrayOf("图片", "视频", "音频", "文档", "压缩包")
    private val englishTabTitles = arrayOf("IMAGE", "VIDEO", "AUDIO", "DOC", "ZIP")

    override fun getLayoutId(): Int = R.layout.activity_upload_file_new

    override fun initView() {
        isSendToStudent = intent.getBooleanExtra("issendtostudent", false)
    }

    override fun initObserver() {
        binding.a.setOnClickListener { finish() }
        binding.c.setOnClickListener {
            startActivity(Intent(this, UploadListActivity::class.java))
        }
    }

    override fun initData() {
        setTitleBarVisible(false)

        binding.d.apply {
            addTab(newTab().setText(R.string.image))
            addTab(newTab().setText(R.string.video))
            addTab(newTab().setText(R.string.music))
            addTab(newTab().setText(R.string.document))
            addTab(newTab().setText(R.string.zip_archive))

            fragments.add(UpLoadImgFragment())
            fragments.add(UploadVideoFragment())
            fragments.add(UploadMusicFragment())
            fragments.add(UploadDocumentFragment())
            fragments.add(UploadZipFragment())
        }

        // getCount and getItem read the same list, so the page count is whatever initData added,
        // five here.
        binding.e.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence {
                // Tab titles follow the system language: Chinese or English
                val language: String = applicationContext.resources.configuration.locale.language
                // Only the language prefix is tested. For example, "zh" gives "视频" for position 1,
                // and any other language, such as "en", gives "VIDEO". The position must stay
                // within 0..4, the size of both arrays.
                return if (language.startsWith("zh")) {
                    chineseTabTitles.copyOf().asList()[position]
                } else {
                    englishTabTitles.copyOf().asList()[position]
                }
            }
        }
        binding.d.setupWithViewPager(binding.e, false)

        val androidColors: ColorStateList =
            ColorStateList.valueOf(ResourceUtils.ColorResUtils.getColor(R.color.colorPrimary))
        binding.d.setTabRippleColor(androidColors)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Preview confirmed: upload the images selected in the first tab
        if (requestCode == 18 && resultCode == 18
            && data != null && data.getBooleanExtra("is_confirm", false) && fragments.size == 5
        ) {
            val uploadImgFragment: UpLoadImgFragment = fragments[0] as UpLoadImgFragment
            uploadImgFragment.uploadSelected()
        }
    }

    fun addUploadFile(sendFileInfo: SendFileInfo) {
        // The upload starts only when addSendFileIfAbsent returns true, so a call for which it
        // returns false sends nothing to the view model.
        if (MyApp.app.addSendFileIfAbsent(sendFileInfo)) {
            viewModel.uploadFile(sendFileInfo.fileID, sendFileInfo.fileName, sendFileInfo.fileSize)
        }
    }

    override fun handle(action: BaseNettyAction) {
        // The check is made on the action's runtime class. Every other action type is ignored
        // here.
        if (action.javaClass.isAssignableFrom(ResponseClassStatusAction::class.java)) {
            val status: Boolean = (action as ResponseClassStatusAction).isAttendClass
            // Opening ClassListActivity does not finish this activity, so it stays on the back
            // stack.
            if (!status) {
                startActivity(Intent(this, ClassListActivity::class.java))
            }
        }
    }
}
