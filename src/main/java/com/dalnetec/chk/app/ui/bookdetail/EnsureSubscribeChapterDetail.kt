/*
 * Renders the result of loading a preview chapter. On success it fills the chapter title and
 * content, swaps the loading view for the chapter layout, and stores the ChapterDetail in
 * viewChapterContent.tag for EnsureSubscribeChapterButton. On error it hides the chapter group and
 * the ad interval.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.view.View
import resource.Resource as ComponentResource
import resource.ResourceStatus as ComponentState
import resource.SuccessState
import com.elritix.domain.model.ChapterDetail

internal class EnsureSubscribeChapterDetail(private val activity: BookDetailActivity) :
    (ComponentResource<ChapterDetail>) -> Unit {
    override fun invoke(resource: ComponentResource<ChapterDetail>) {
        // A state other than SuccessState or Error changes no view.
        when (resource.state) {
            SuccessState -> {
                resource.data.let {
                    it as ChapterDetail
                }.also {
                    activity.viewChapterTitle.text = it.name
                    activity.viewChapterContent.setText(it.content)
                    activity.mViewChapterLoading.visibility = View.GONE
                    activity.mViewChapterLayout.visibility = View.VISIBLE
                    activity.viewChapterContent.tag = it
                }
            }
            is ComponentState.Error -> {
                activity.mViewChapterGroup.visibility = View.GONE
                activity.mViewAdInterval.visibility = View.GONE
            }
            else -> {}
        }
    }
}
