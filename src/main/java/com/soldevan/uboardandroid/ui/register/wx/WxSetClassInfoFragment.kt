/*
 * Lets the user choose a grade and then a subject, and submits both through the RegisterViewModel
 * shared with the hosting activity. Clicks on the grade and subject labels only send requests to
 * the view model. The replies come back on liveData, tagged with an action string, and either open
 * a picker dialog or fill in a default subject. Picking a grade clears any earlier subject and
 * turns off the finish button, and picking a subject turns it back on. The finish button submits
 * only in that state, and the "registerGradeSubject" reply closes the activity.
 */
package com.soldevan.uboardandroid.ui.register.wx

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.bean.GradeInfoBean
import com.soldevan.uboardandroid.databinding.FragmentSetclassinfoBinding
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.widget.ClassInfoDialog
import com.soldevan.uboardandroid.widget.GradeSelectDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WxSetClassInfoFragment : Hilt_WxSetClassInfoFragment<FragmentSetclassinfoBinding>(), View.OnClickListener {
    private val viewModel: RegisterViewModel by activityViewModels()

    /**
     * A value of -1 means no grade has been chosen yet. The subject click checks for it before
     * asking for a grade's subjects, and finish sends the value as a string.
     */
    private var gradeId = -1
    /**
     * Stays -1 until a subject is picked, and goes back to -1 each time a new grade is picked.
     */
    private var subjectId = -1
    /**
     * Built on first use and then kept, so each dialog gets its selection listener only once.
     */
    private var subjectPicker: ClassInfoDialog? = null
    private var gradePicker: GradeSelectDialog? = null

    private fun showSubjectPicker(mList: ArrayList<SubjectInfoBean>) {
        // The listener is attached only when the dialog is built; later calls just show the new
        // list in the same dialog.
        if (subjectPicker == null) {
            subjectPicker = ClassInfoDialog(attachedContext)
            subjectPicker!!.listener = { data: SubjectInfoBean ->
                setSubjectId(data.id.toInt())
                binding.tvSubject.text = data.title
                binding.tvSubject.setTextColor(ResourceUtils.getColor(R.color.choice_color))
                binding.btnFinish.isSelected = true
            }
        }
        subjectPicker!!.showSubjects(mList)
    }

    private fun showGradePicker(list: ArrayList<GradeInfoBean>) {
        if (gradePicker == null) {
            gradePicker = GradeSelectDialog(attachedContext)
            // A new grade makes the old subject invalid. The subject id goes back to -1, the text
            // is cleared so the hint shows, and finish stays off until a subject is picked again.
            gradePicker!!.listener = { data: GradeInfoBean ->
                setGradeId(data.id)
                binding.tvGrade.text = data.title
                binding.tvGrade.setTextColor(ResourceUtils.getColor(R.color.choice_color))

                setSubjectId(-1)
                binding.tvSubject.text = ""
                binding.tvSubject.hint = ResourceUtils.getString(R.string.please_select_subject)

                binding.btnFinish.isSelected = false
            }
        }
        gradePicker!!.showGradeList(list)
    }

    fun setGradeId(gradeId: Int) {
        this.gradeId = gradeId;
    }

    fun setSubjectId(subjectId: Int) {
        this.subjectId = subjectId;
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setclassinfo
    }

    override fun initView() {

        binding.listener = this
    }

    override fun initListener() {
        // 更改年级科目
        viewModel.liveData.observe(this, Observer {
            when(it.action) {
                "getAllSubjectInfo" -> {//获取学科列表
                    val list = it.result as ArrayList<SubjectInfoBean>
                    showSubjectPicker(list)
                }
                "registerGradeSubject" -> {//更改学段 学科
                    activity?.finish()
                }
                "getdefaultSchoolSubjectsListBySchoolSegmentId" -> {//默认学段 学科
                    val list = it.result as ArrayList<SubjectInfoBean>
                    // Takes the first entry as the default subject; an empty list leaves the
                    // current subject as it was.
                    if (list.isNotEmpty()) {
                        val subjectJson = list[0]
                        setSubjectId(subjectJson.id.toInt())
                        binding.tvSubject.text = subjectJson.title
                    }
                }
                "getSchoolSegmentList" -> {//获取年级列表
                    val list = it.result as ArrayList<GradeInfoBean>
                    showGradePicker(list!!)
                }
            }
        })
        // Every error the view model reports is shown as a toast with its message.
        viewModel.errorLiveData.observe(this, Observer {
            com.hjq.toast.ToastUtils.show(it.message)
        })

    }

    override fun initData() {
        // Finish starts off; only the subject picker's listener turns it on.
        binding.btnFinish.isSelected = false

    }

    override fun initObserver() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_grade -> {//获取学段列表 选择学段
                viewModel.getSchoolSegmentList()
            }
            R.id.tv_subject -> {//获取学科列表 选择学科
                // Subjects are fetched per grade, so without a grade the user gets a toast instead
                // of a request.
                if(gradeId == -1) {
                    com.hjq.toast.ToastUtils.show(ResourceUtils.getString(R.string.please_first_select_grade))
                } else {
                    viewModel.getSchoolSubjectsListBySchoolSegmentId(gradeId)
                }
            }
            R.id.btn_finish -> {
                // The selected state serves as the enabled flag for submitting.
                if(binding.btnFinish.isSelected) {
                    var gradeName = binding.tvGrade.text.toString()
                    var subjectName = binding.tvSubject.text.toString()
                    // Both labels must be non-empty. The ids go as decimal strings (for example,
                    // gradeId 3 becomes "3") together with the shown names.
                    if(TextUtils.isEmpty(gradeName) == false && TextUtils.isEmpty(subjectName) == false) {
                        //修改年级、学科
                        viewModel.changeGradeSubject(gradeId.toString(), subjectId.toString(), gradeName, subjectName)
                    }
                }
            }
            R.id.btn_back -> {
                activity?.finish()
            }
        }
    }

    /**
     * 定义binding扩展方法 让代码更清晰
     */
    val WxSetClassInfoFragment.binding: FragmentSetclassinfoBinding get() = getBinding()

}
