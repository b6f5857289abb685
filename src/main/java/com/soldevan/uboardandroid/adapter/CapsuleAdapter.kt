/*
 * Binds each CapsuleBean row into the item layout, showing its name, a check mark in select mode
 * and an icon chosen from its file suffix. Toggling select mode or select-all changes state and
 * then rebinds the whole list, so every row reflects it.
 */
package com.soldevan.uboardandroid.adapter

import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseAdapter
import com.soldevan.uboardandroid.base.dpToPx
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.loadRoundedImage
import com.soldevan.uboardandroid.bean.CapsuleBean
import com.soldevan.uboardandroid.databinding.ItemCapsuleListBinding
import java.util.Locale

class CapsuleAdapter : BaseAdapter<CapsuleBean, ItemCapsuleListBinding>(R.layout.item_capsule_list), LoadMoreModule {
    /**
     * Read by convert on each bind; change it through isSelectMode so rows are redrawn.
     */
    private var selectMode = false

    override fun convert(holder: BaseDataBindingHolder<ItemCapsuleListBinding>, item: CapsuleBean) {

        holder.dataBinding?.apply {
            bean = item
            tvFileName.text = item.fileName
            imgCheck.visibility = if (selectMode) View.VISIBLE else View.GONE
            imgCheck.isSelected = item.isSelect
            // Matched with the leading dot and lowercased, so ".PDF" hits the ".pdf" branch; image
            // suffixes load the file itself as a thumbnail with 10dp rounded corners, and an
            // unknown suffix sets no icon.
            when (item.fileSuffix.lowercase(Locale.ROOT)) {
                ".pdf" -> imgFileType.setImageResource(R.drawable.soop_file_fmt_pdf)

                ".aac",
                ".ogg",
                ".mp3",
                ".mpg",
                ".mpeg",
                ".wma" -> imgFileType.setImageResource(R.drawable.main_btn_audio_pause)

                ".bmp", ".jpg", ".jpeg", ".gif", ".png" -> loadRoundedImage(imgFileType,item.filePath,dpToPx(context,10f))
                ".mp4", ".avi", ".3gp",".mov", ".flv" -> imgFileType.setImageResource(R.drawable.main_btn_video_play)

                ".doc", ".docx" -> imgFileType.setImageResource(R.drawable.soop_box_download_doc)
                ".pps", ".ppt", ".pptx" -> imgFileType.setImageResource(R.drawable.soop_file_fmt_ppt)

                ".ubc" -> imgFileType.setImageResource(R.drawable.pic_temp2)
                ".ubm" -> imgFileType.setImageResource(R.drawable.pic_temp3)
                ".txt" -> imgFileType.setImageResource(R.drawable.soop_file_fmt_txt)
                ".xls", ".xlsx" -> imgFileType.setImageResource(R.drawable.icon_excel)
                else -> {}
            }
        }

    }

    var isSelectMode: Boolean
        get() = selectMode
        set(selected) {
        selectMode = selected
        // Rebinds every row so each check mark shows or hides at once.
        notifyDataSetChanged()
    }


    /**
     * Builds a new list on each read, in adapter order.
     */
    val selectedItems: List<CapsuleBean> get() = mutableListOf<CapsuleBean>().also { selected ->
        data.forEach { if (it.isSelect) selected.add(it) }
    }

    var isAllSelected: Boolean
        get() = data.all { it.isSelect }
        set(selected) {
        data.forEach { it.isSelect = selected }
        notifyDataSetChanged()
    }
}
