/*
 * Handles clicks on the message screen by the kind fixed at construction: 1 finishes the activity,
 * 2 leaves edit mode, 3 enters it, 4 toggles select-all, 0 confirms and deletes the selection, and
 * any other kind reloads a MessageListFragment. Kinds 0 to 4 cast the fragment to MessageFragment
 * and share its editMode and allSelected state, so each kind needs the matching fragment type or
 * the cast throws.
 */
package com.dalnetec.chk.app.ui.message

import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.dialog.NormalDialog
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MessageClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val f = fragment as MessageFragment
                // 退出编辑状态
                f.allSelected = false
                f.binding!!.enterEditor.visibility = View.VISIBLE
                f.binding!!.outEditor.visibility = View.GONE
                f.binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
                f.binding!!.allSelect.visibility = View.GONE
                f.binding!!.magicIndicatorGroup.visibility = View.VISIBLE
                f.binding!!.selectTitle.visibility = View.GONE
                f.binding!!.selectGroup.visibility = View.GONE
                f.binding!!.mesDelAllSelected.visibility = View.GONE
                // Toggles editMode instead of clearing it, then hands the new value to the page
                // currently shown.
                f.editMode = !f.editMode
                f.currentPage().setEditMode(f.editMode)
                f.binding!!.mesView.visibility = View.GONE
                // Re-enables tab swiping, which entering edit mode switches off.
                f.binding!!.mesPager.setScroll(true)
            }
            3 -> {
                val f = fragment as MessageFragment
                // 进入编辑状态
                if (f.currentPage().itemCount == 0) {
                    // An empty current page has nothing to edit, so only a toast appears and no
                    // state changes.
                    ToastUtil.showToast(f.requireContext(), f.getString(R.string.mes_no_data))
                } else {
                    // The layout swap runs only when not yet editing; the toggle and the steps
                    // after it run in both cases.
                    if (!f.editMode) {
                        f.binding!!.enterEditor.visibility = View.GONE
                        f.binding!!.outEditor.visibility = View.VISIBLE
                        f.binding!!.toolbar.navigationIcon = null
                        f.binding!!.allSelect.visibility = View.VISIBLE
                        f.binding!!.magicIndicatorGroup.visibility = View.GONE
                        f.binding!!.selectTitle.visibility = View.VISIBLE
                        // Labels the edit bar with the title at the pager's current index, so
                        // titles needs an entry for every page.
                        f.binding!!.selectTitle.text = f.titles[f.binding!!.mesPager.currentItem]
                        f.binding!!.selectGroup.visibility = View.VISIBLE
                        f.binding!!.mesDelAllSelected.visibility = View.VISIBLE
                        f.binding!!.mesView.visibility = View.VISIBLE
                        f.allSelected = false
                        f.currentPage().clearSelection()
                    }
                    f.editMode = !f.editMode
                    f.currentPage().setEditMode(f.editMode)
                    // Locks swiping while editing, so currentPage() keeps returning the page whose
                    // items are being picked.
                    f.binding!!.mesPager.setScroll(false)
                    // Pushes allSelected, false at this point, so the fragment's subscriber sets
                    // the delete button's label and enabled state from the page's count.
                    f.selectionSubject.onNext(f.allSelected)
                }
            }
            4 -> {
                val f = fragment as MessageFragment
                // 全选按钮
                if (f.allSelected) {
                    // Toggles by allSelected: clears the page's selection when it is set,
                    // otherwise selects every item, and mirrors the choice on both select widgets.
                    f.currentPage().clearSelection()
                    f.binding!!.mesDelAllSelected.isSelected = false
                    f.binding!!.allSelect.isChecked = false
                } else {
                    f.currentPage().selectAll()
                    f.binding!!.mesDelAllSelected.isSelected = true
                    f.binding!!.allSelect.isChecked = true
                }
            }
            0 -> {
                val f = fragment as MessageFragment
                // 确认删除
                val dialog = NormalDialog()
                // The dialog's title, text and button labels go in as arguments under dia_* keys.
                val bundle = Bundle()
                bundle.putString("dia_title", f.getString(R.string.hint_text))
                bundle.putString("dia_desc", f.getString(R.string.delete_hint_info))
                bundle.putString("dia_negative", f.getString(R.string.cancel))
                bundle.putString("dia_positive", f.getString(R.string.confirm_2))
                bundle.putBoolean("dia_dismiss", true)
                dialog.arguments = bundle
                // Cancel only closes the dialog; selection and edit mode stay as they are.
                dialog.onNegative = { it.dismiss() }
                // Confirm deletes the current page's selection before anything else, then turns
                // editMode back, resets allSelected and unlocks swiping before closing the dialog.
                dialog.onPositive = {
                    f.currentPage().deleteSelected()
                    f.editMode = !f.editMode
                    f.binding!!.enterEditor.visibility = View.VISIBLE
                    f.binding!!.outEditor.visibility = View.GONE
                    f.binding!!.allSelect.visibility = View.GONE
                    f.binding!!.magicIndicatorGroup.visibility = View.VISIBLE
                    // As leaving edit mode (kind 2) does: the edit title and bars go, the back arrow returns.
                    f.binding!!.selectTitle.visibility = View.GONE
                    f.binding!!.selectGroup.visibility = View.GONE
                    f.binding!!.mesDelAllSelected.visibility = View.GONE
                    f.binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
                    f.currentPage().setEditMode(f.editMode)
                    f.allSelected = false
                    f.binding!!.mesPager.setScroll(true)
                    f.binding!!.mesView.visibility = View.GONE
                    it.dismiss()
                }
                dialog.isCancelable = true
                dialog.showDialog(f.childFragmentManager)
            }
            1 -> {
                val f = fragment as MessageFragment
                ActivityCompat.finishAfterTransition(f.requireActivity())
            }
            else -> {
                // Any other kind belongs to a list page: show loading, drop pending requests,
                // reload from offset 0.
                val f = fragment as MessageListFragment
                f.mStateHelper.showLoading()
                f.messageViewModel().prepare()
                f.messageViewModel().requestMessageList(0)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
