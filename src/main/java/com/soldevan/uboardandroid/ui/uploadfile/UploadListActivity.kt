/*
 * Lists the files held in MyApp.app.completedFiles in a vertical list with dividers. It shows the
 * empty view instead when there are none. The list is read once in initView. A delete tap passes
 * the file name to the view model. initView assigns the lateinit adapter, so it must run before
 * initObserver registers the click listener, or that call throws.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.UploadFileAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.databinding.ActivityUploadListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UploadListActivity : Hilt_UploadListActivity<ActivityUploadListBinding>() {

    private lateinit var adapter: UploadFileAdapter

    private lateinit var uploadFiles: List<SendFileInfo>

    private val viewModel: UploadFileViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_upload_list

    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        binding.c.layoutManager = layoutManager
        val divider = DividerItemDecoration(requireContextOrThrow(), DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        divider.setDrawable(ContextCompat.getDrawable(requireContextOrThrow(), R.drawable.sp_gray_1)!!)
        binding.c.addItemDecoration(divider)
        adapter = UploadFileAdapter(this)
        binding.c.adapter = adapter
        (binding.c.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        uploadFiles = MyApp.app.completedFiles
        if (uploadFiles.isNotEmpty()) {
            showUploadFiles(uploadFiles)
        } else {
            binding.c.visibility = View.GONE
            binding.b.visibility = View.VISIBLE
        }
    }

    override fun initObserver() {
        binding.a.setOnClickListener { finish() }

        adapter.setItemClickListener(object : UploadFileAdapter.ItemClickListener {
            override fun onDelete(fileName: String?) {
                // A null file name throws here instead of reaching deleteFile.
                viewModel.deleteFile(fileName!!)
            }

        })
    }

    override fun initData() {
        binding.setActivity(this@UploadListActivity)
        setTitleBarVisible(false)
    }

    private fun showUploadFiles(files: List<SendFileInfo>?) {
        if (files != null) {
            // Scrolls back to the top before the adapter gets the list. A null list leaves both
            // the scroll position and the adapter unchanged.
            binding.c.scrollToPosition(0)
            adapter.setFiles(files)
        }
    }
}
