/*
 * Lets the user pick images from folders found on external storage and hand the selection to a
 * preview or upload screen. loadImages fetches the folders asynchronously, then on the UI thread
 * shows the first folder and reapplies any pending paths. initData builds a three-column grid
 * whose adapter allows 1 selection when sending to a student and 6 otherwise. Selection changes
 * from the adapter drive updateButtons, and the preview and send buttons pass the adapter's
 * selected files on. imageAdapter is lateinit, so initData must assign it before initObserver,
 * onResume or the load callback use it.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.ImageAdapter
import com.soldevan.uboardandroid.base.BaseFragment
import com.soldevan.uboardandroid.bean.Folder
import com.soldevan.uboardandroid.bean.ImageModel
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.databinding.FragmentUploadImgLayoutBinding

class UpLoadImgFragment() : BaseFragment<FragmentUploadImgLayoutBinding>() {
    /**
     * Kept so initData can still show the first folder when loading finished before the adapter
     * existed.
     */
    private var folders: ArrayList<Folder>? = null
    private var currentFolder: Folder? = null
    /**
     * Paths to reselect once folders have loaded; set to null after being applied.
     */
    private var pendingFiles: ArrayList<String>? = null

    lateinit var  imageAdapter: ImageAdapter

    private var viewCache: HashMap<*, *>? = null

    // 切换显示的文件夹
    private fun showFolder(folder: Folder?) {
        // Returning early for the same folder avoids resetting the scroll and reloading identical
        // images.
        if (folder == null || folder == currentFolder) return
        currentFolder = folder

        // Scrolling to the top first keeps a new folder from opening at the previous folder's
        // offset.
        binding.uploadPicRecyclerView.scrollToPosition(0)
        imageAdapter.setFiles(folder.getImages())
    }

    // 更新底部按钮状态
    @SuppressLint("SetTextI18n")
    private fun updateButtons(selectCount: Int) {
        // With nothing selected, both buttons are disabled and greyed, and the label drops its
        // counter.
        if (selectCount == 0) {
            binding.uploadPicBtn.isEnabled = false
            binding.previewPicBtn.isEnabled = false

            binding.uploadPicBtn.setTextColor(resources.getColor(R.color.color_160))
            binding.previewPicBtn.setTextColor(resources.getColor(R.color.color_160))
            binding.uploadPicBtn.setText(R.string.btn_send)
        } else{
            binding.uploadPicBtn.isEnabled = true
            binding.previewPicBtn.isEnabled = true

            binding.uploadPicBtn.setTextColor(resources.getColor(R.color.color_233))
            binding.previewPicBtn.setTextColor(resources.getColor(R.color.color_233))
            // The counter matches the adapter limit chosen in initData; for example, 3 selected in
            // normal mode gives "(3/6)" followed by the send string.
            if (UploadFileActivity.isSendToStudent) {
                binding.uploadPicBtn.setText("(" + selectCount + "/1)" + getString(R.string.btn_send))
            } else {
                binding.uploadPicBtn.setText("(" + selectCount + "/6)" + getString(R.string.btn_send))
            }
        }
    }

    /**
     * Null or empty lists do nothing. Otherwise the preview gets the list to browse and the
     * current selection, with a maximum of 1 or 6 to match the adapter, opening at startIndex.
     */
    private fun previewImages(files: java.util.ArrayList<SendFileInfo>?, startIndex: Int) {
        if (files == null || files.isEmpty()) return
        if (UploadFileActivity.isSendToStudent) {
            PreviewActivity.start3(
                activity,
                files,
                imageAdapter.getSelectedFiles(),
                false,
                1,
                startIndex
            )
        } else {
            PreviewActivity.start3(
                activity,
                files,
                imageAdapter.getSelectedFiles(),
                false,
                6,
                startIndex
            )
        }
    }

    // 加载图片（首次加载）
    private fun loadImages() {
        ImageModel.loadImageForSDCard(
            activity,
            object : ImageModel.DataCallback {
                override fun onSuccess(data: ArrayList<Folder>) {
                    folders = data
                    // View work is posted to the UI thread. If the fragment has no activity, the
                    // result is only stored in folders for initData to use.
                    activity?.runOnUiThread(Runnable {
                        if (folders != null && !folders!!.isEmpty()) {
                            showFolder(folders!!.get(0))
                            if (pendingFiles != null) {
                                // Applied after showFolder so the paths can match files now in the
                                // adapter; clearing pendingFiles makes it apply once.
                                imageAdapter.selectByPaths(pendingFiles)
                                pendingFiles = null
                            }
                        }
                    })
                }
            })
    }

    /**
     * Sends the selection as the "select_pic" parcelable list plus the student flag, then clears
     * the selection and resets the buttons so none stay selected on return.
     */
    fun uploadSelected() {
        val list: java.util.ArrayList<SendFileInfo?>? = imageAdapter.getSelectedFiles()
        if (list != null && !list.isEmpty()) {
            val intent = Intent(activity, UploadPicOperateActivity::class.java)
            intent.putParcelableArrayListExtra("select_pic", list)
            intent.putExtra("issendtostudent", UploadFileActivity.isSendToStudent)
            startActivity(intent)
            imageAdapter.clearSelection()
            updateButtons(0)
        } else {
            // Tapping send with an empty selection only shows a toast.
            Toast.makeText(context, R.string.make_sure_select_a_picture, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_img_layout
    }

    override fun initView() {
        loadImages()
    }

    override fun initObserver() {
        // Every selection toggle reports the new total, which alone decides the button state.
        imageAdapter.setSelectListener(object : ImageAdapter.OnSelectChangeListener {
            override fun onSelectChanged(
                clickedFile: SendFileInfo?,
                isSelected: Boolean,
                selectCount: Int
            ) {
                updateButtons(selectCount)

            }
        })

        binding.previewPicBtn.setOnClickListener({
            // 点击预览
            previewImages(
                ArrayList(imageAdapter.getSelectedFiles()),
                0
            )
        })

        binding.uploadPicBtn.setOnClickListener({ uploadSelected() })

        imageAdapter.setClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onItemClick(clickedFile: SendFileInfo?, position: Int) {
                // Tapping an item previews the whole current folder, starting at the tapped
                // position.
                previewImages(imageAdapter.files, position)
            }
        })
    }

    override fun initData() {
        val layoutManager = GridLayoutManager(activity, 3)
        binding.uploadPicRecyclerView.setLayoutManager(layoutManager)

        if (UploadFileActivity.isSendToStudent) {
            imageAdapter = ImageAdapter(activity, 1, false, true)
        } else {
            imageAdapter = ImageAdapter(activity, 6, false, true)
        }
        // Change animations are turned off after attaching the adapter so that toggling a
        // selection redraws the cell without a cross-fade.
        binding.uploadPicRecyclerView.setAdapter(imageAdapter)
        (binding.uploadPicRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Covers the case where the asynchronous load completed before the adapter was created.
        if (folders != null && !folders!!.isEmpty()) {
            showFolder(folders!!.get(0))  // 默认显示第一个文件夹
        }

    }

    override fun onResume() {
        // Each resume redraws every item and recomputes the buttons from the adapter's current
        // selection.
        imageAdapter.notifyDataSetChanged()
        updateButtons(imageAdapter.getSelectedFiles().size)
        super.onResume()
    }

    override fun clearCache() {
        // Empties viewCache if one exists; onDestroyView calls it after the view is torn down.
        if (viewCache != null) viewCache!!.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
