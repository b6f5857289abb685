/*
 * Lets the user pick a grade and then a subject, and sends both through the RegisterViewModel that
 * the host activity shares. Clicking the grade or subject rows asks the view model for a list. The
 * view model answers on liveData with an action string, and the observer sends each action to a
 * picker dialog, to a preselection or to closing the activity. gradeId and subjectId hold the
 * picked ids, with -1 meaning none. The finish button's selected flag records whether a subject
 * was picked from the dialog, and picking a grade clears the subject and that flag.
 */
package com.soldevan.uboardandroid.ui.register

import com.soldevan.uboardandroid.databinding.FragmentSetclassinfoBinding
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.GradeInfoBean
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.widget.ClassInfoDialog
import com.soldevan.uboardandroid.widget.GradeSelectDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class SetClassInfoFragment : Hilt_SetClassInfoFragment<FragmentSetclassinfoBinding>() {

    /**
     * Scoped to the activity, so this fragment and the login fragment share one view model and its
     * liveData.
     */
    private val viewModel: RegisterViewModel by activityViewModels()
    private var gradePicker: GradeSelectDialog? = null
    /**
     * Stays -1 until the grade dialog reports a pick, and the subject row refuses to load while it
     * is -1.
     */
    private var gradeId: Int = -1
    /**
     * Reset to -1 whenever a new grade is picked, so a subject from the previous grade is never
     * kept.
     */
    private var subjectId: Int = -1
    private var subjectPicker: ClassInfoDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_setclassinfo
    }

    override fun initView() {
        mBinding.setFragment(this)
        val grade = arrayListOf<GradeInfoBean>()
    }

    override fun initData() {
        mBinding.btnFinish.isSelected = false
    }

    override fun initListener() {
        viewModel.liveData.observe(this) { it ->
            when (it.action) {
                "getAllSubjectInfo" -> {
                    // The unchecked cast assumes the view model posts an ArrayList for this
                    // action; any other type throws ClassCastException here.
                    val result: ArrayList<SubjectInfoBean> = it.result as ArrayList<SubjectInfoBean>
                    showSubjectPicker(result)
                }
                "registerGradeSubject" -> {
                    activity?.finish()
                }
                "getdefaultSchoolSubjectsListBySchoolSegmentId" -> {
                    val result = it.result as ArrayList<SubjectInfoBean>
                    // Preselect the first default subject of the chosen grade
                    if (result.size > 0) {
                        // Fills in the id and title of the first entry but leaves btnFinish
                        // unselected, so finishing still needs a pick from the subject dialog. An
                        // empty list changes nothing.
                        subjectId = result.get(0).id.toInt()
                        mBinding.tvSubject.text = result.get(0).title
                    }
                }
                "getSchoolSegmentList" -> {
                    val result: ArrayList<GradeInfoBean> = it.result as ArrayList<GradeInfoBean>
                    showGradePicker(result)
                }
            }
        }
        // Any error the view model posts is shown only as a toast, and the screen state is left
        // unchanged.
        viewModel.errorLiveData.observe(this, Observer { ToastUtils.show(it.message) })
    }

    override fun initObserver() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_finish -> {
                // The selected flag acts as the enabled state; clicks while it is unselected are
                // ignored.
                if (mBinding.btnFinish.isSelected) {
                    val grade = mBinding.tvGrade.text.toString()
                    val subject = mBinding.tvSubject.text.toString()
                    // An empty grade or subject text silently skips the request.
                    if (TextUtils.isEmpty(grade) || TextUtils.isEmpty(subject)) {

                    } else {
                        // Ids are turned into strings by the template, e.g. gradeId 3 and
                        // subjectId 12 are sent as "3" and "12", along with the shown titles.
                        viewModel.changeGradeSubject("${gradeId}", "${subjectId}", grade, subject)
                    }
                }
            }
            R.id.btn_cancel -> {
                activity?.finish()
            }
            R.id.setting_grade -> {
                viewModel.getSchoolSegmentList()
            }
            R.id.setting_subject -> {
                // A subject list is only requested once a grade id exists, because the request is
                // keyed by that grade.
                if (gradeId == -1) {
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.grade_unselected))
                    return
                }
                viewModel.getSchoolSubjectsListBySchoolSegmentId(gradeId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    fun setGradeId(id: Int) {
        gradeId = id
    }


    fun setSubjectId(id: Int) {
        subjectId = id

    }

    private fun showGradePicker(grade: ArrayList<GradeInfoBean>) {
        // The dialog and its listener are created once; later calls reuse the same dialog and only
        // pass it the new list.
        if (gradePicker == null) {
            gradePicker = GradeSelectDialog(attachedContext).apply {
                // Picking a grade resets the subject selection
                listener = ({
                    setGradeId(it.id)
                    mBinding.tvGrade.text = it.title
                    mBinding.tvGrade.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.text))
                    // Clearing the hint's text and the finish flag forces a new subject pick for
                    // the new grade.
                    setSubjectId(-1)
                    mBinding.tvSubject.hint = ResourceUtils.ColorResUtils.getString(R.string.subject)
                    mBinding.tvSubject.setText("")
                    mBinding.btnFinish.isSelected = false
                })
            }
        }
        gradePicker?.showGradeList(grade)
    }

    private fun showSubjectPicker(item: ArrayList<SubjectInfoBean>) {
        if (subjectPicker == null) {
            subjectPicker = ClassInfoDialog(attachedContext).apply {
                // Only this pick sets btnFinish selected, which unlocks the finish request.
                listener = {
                    setSubjectId(it.id.toInt())
                    mBinding.tvSubject.text = it.title
                    mBinding.tvSubject.setTextColor(ResourceUtils.ColorResUtils.getColor(R.color.text))
                    mBinding.btnFinish.isSelected = true
                }
            }
        }
        subjectPicker?.showSubjects(item)
    }

}
