/*
 * Shows a two-button confirmation dialog whose title, description and button texts come from its
 * arguments bundle, and routes taps to caller-set callbacks. onCreateDialog builds a themed
 * dialog, onCreateView inflates the layout and keeps its binding, and onViewCreated fills the
 * texts and attaches NormalDialogClickListener to both buttons. onResume sizes the window to most
 * of the screen width. The binding is only usable between onCreateView and onDestroyView. Several
 * lifecycle overrides also forward to FragmentTrackHelper for tracking.
 */
package com.dalnetec.chk.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import databinding.DialogNomalBinding

class NormalDialog : DialogFragment() {
    private var binding: DialogNomalBinding? = null

    /**
     * Arguments are read once, on first access; a missing key gives null, so the matching view
     * keeps its layout text.
     */
    private val title: String? by lazy { arguments?.getString("dia_title") }
    private val desc: String? by lazy { arguments?.getString("dia_desc") }
    private val positiveText: String? by lazy { arguments?.getString("dia_positive") }
    private val negativeText: String? by lazy { arguments?.getString("dia_negative") }
    /**
     * A bundle without "dia_dismiss" gives false from getBoolean, so the default of true applies
     * only when there are no arguments at all.
     */
    val shouldDismiss: Boolean by lazy { arguments?.getBoolean("dia_dismiss") ?: true }
    /**
     * Both callbacks default to no-ops and are read at click time, so they can be set or replaced
     * after the dialog is shown.
     */
    var onNegative: (NormalDialog) -> Unit = {}
    var onPositive: (NormalDialog) -> Unit = {}

    /**
     * Shown with a null tag, so the fragment cannot later be looked up by tag.
     */
    fun showDialog(manager: FragmentManager) {
        super.show(manager, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
        // An outside tap closes the dialog without calling either callback.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set here, because onViewCreated dereferences it with !!.
        binding = DialogNomalBinding.bind(inflater.inflate(R.layout.dialog_nomal, container, false))
        return binding!!.root
    }


    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        val display: DisplayMetrics = requireContext().resources.displayMetrics
        // Example: a 1080 px wide display gives 1080 × 0.83 = 896.4, truncated to 896 px; height
        // follows the content.
        dialog?.window?.setLayout(
            ((display.widthPixels * 0.83).toInt()),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let {
            binding!!.title.text = it
        }
        desc?.let {
            binding!!.desc.text = it
        }
        negativeText?.let {
            binding!!.negativeButton.text = it
        }
        positiveText?.let {
            binding!!.positiveButton.text = it
        }
        // Index 0 routes to onNegative and index 1 to onPositive.
        binding!!.negativeButton.setOnClickListener(NormalDialogClickListener(this, 0))
        binding!!.positiveButton.setOnClickListener(NormalDialogClickListener(this, 1))
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }


    override fun onDestroyView() {
        // Cleared before the superclass call, so any later !! access to the binding throws instead
        // of touching a destroyed view.
        binding = null
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
