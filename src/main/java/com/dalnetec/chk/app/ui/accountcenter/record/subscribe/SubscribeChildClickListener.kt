/*
 * Handles taps on child views inside list rows on several screens. The `type` passed at
 * construction picks the branch and which fragment class the held fragment is cast to. Type 0
 * opens a record screen for a subscribed book. Types 1 and 3 collect a feedback item's image URLs
 * and pass them to `y_2.m`. Type 2 removes an attached feedback image. Any other type handles the
 * benefit task button on the welfare screen. Each branch reads its row through that fragment's
 * adapter, so a `type` that does not match the fragment's class throws `ClassCastException`.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.RecordActivity
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.setting.feedback.detail.FeedBackDetailFragment
import com.dalnetec.chk.app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.dalnetec.chk.app.ui.setting.feedback.user.UserFeedBackFragment
import com.dalnetec.chk.app.ui.welfare.ItemDailyTask
import com.dalnetec.chk.app.ui.welfare.ItemOneTimesTask
import com.dalnetec.chk.app.ui.welfare.WelfareFragment
import com.google.android.gms.measurement.internal.y_2
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import app.database.query.ActivityNavigator
import pe.BenefitTask
import model.FeedBack
import model.FeedBackDetail
import model.RecordItem
import model.UserInfo
import account.AccountHelper

class SubscribeChildClickListener(private val fragment: Fragment, private val type: Int) : OnItemChildClickListener() {


	override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
		when (type) {
			0 -> {
				(fragment as SubscribeRecordFragment).apply {
					// The adapter position counts header views, so `headerLayoutCount` is
					// subtracted to index `data`; with one header, position 3 reads `data[2]`.
					val record = this.adapter.data[position - this.adapter.headerLayoutCount] as RecordItem
					// Hidden records ignore the tap entirely.
					if (!record.hidden) {
						val context = requireContext()
						val intent = Intent(context, RecordActivity::class.java)
						intent.putExtra("recordType", 3)
						// `bookId` is sent as a String extra, so the receiver must read it with
						// `getStringExtra`, not as a number.
						intent.putExtra("bookId", record.bookId.toString())
						context.startActivity(intent)
					}
				}
			}

			1 -> {
				(fragment as FeedBackDetailFragment).apply {
					when (view?.id) {
						// Both image branches start from an empty list, so a null `images` or
						// `reply` still calls `y_2.m` with zero URLs and index 0.
						R.id.img_group -> {
							(detailAdapter.data[position] as FeedBackDetail).apply {
								val imgs = arrayListOf<String>()
								images?.let { imgs.addAll(it.urls) }
								y_2.m(requireContext(), imgs, 0)
							}
						}

						R.id.reply_img_group -> {
							(detailAdapter.data[position] as FeedBackDetail).apply {
								val imgs = arrayListOf<String>()
								reply?.let { imgs.addAll(it.d as Collection<String>) }
								y_2.m(requireContext(), imgs, 0)
							}
						}
					}
				}
			}

			2 -> {
				(fragment as SubmitFeedBackFragment).apply {
					when (view?.id) {
						R.id.item_feed_back_img_remove -> {
							// After removal, if fewer than 4 entries remain, `addItem` is appended
							// once; removing one of 4 images leaves 3 images plus the add entry,
							// and `contains` stops a second add entry.
							this.adapter.remove(position)
							if (this.adapter.itemCount < 4) {
								if (!this.adapter.data.contains(addItem)) {
									this.adapter.addData(addItem)
								}
							}
							// Runs after every removal, whether or not the add entry was restored.
							refreshState()
						}
					}
				}
			}

			3 -> {
				val imgs = arrayListOf<String>()
				(fragment as UserFeedBackFragment).apply {
					// The image list is filled before the view id is checked, but only `img_group`
					// uses it.
					imgs.addAll(this.adapter.data[position].images)
					when (view?.id) {
						R.id.img_group -> {
							y_2.m(requireContext(), imgs, 0)
						}
					}
				}
			}

			else -> {
				// `view` is asserted non-null here, so a null view throws, unlike the other
				// branches, which use `view?.id`.
				if (view!!.id == R.id.item_benefits_action) {
					// With a user id of zero, the task is not handled and login opens
					// instead; pendingRefresh is set on both paths.
					if (StoreProvider.getUserId() > 0) {
						(fragment as WelfareFragment).apply {
							var mBenefitTask: BenefitTask? = null
							// Item type 2 is a one-time task and sets `initialFlag` true; type 3
							// is daily and sets it false; any other type leaves `mBenefitTask`
							// null, so nothing further happens.
							when ((benefitAdapter.data[position] as MultiItemEntity).itemType) {
								2 -> {
									mBenefitTask =
										(benefitAdapter.data[position] as ItemOneTimesTask).item
									initialFlag = true
								}

								3 -> {
									mBenefitTask =
										(benefitAdapter.data[position] as ItemDailyTask).item
									initialFlag = false
								}
							}
							mBenefitTask?.apply {
								// Only the three action strings below are handled; any other
								// `actionType` does nothing.
								when (this.actionType) {
									"receive" -> {
										ActivityNavigator.navigate()
										// The task id is sent as a String; ads are shown only
										// while `taskRewardActive` is true.
										presenter.requestBenefits(id.toString())
										if (taskRewardActive) {
											adsFragment.showAds("welfare_task")
										}
									}

									"cancel" -> {
										ToastUtil.show(requireContext(), getString(R.string.benefit_cancel))
										presenter.requestPageData()
									}

									"hang_in_the_air" -> {
										// Set before either branch, so it stays true even when the
										// link is empty and `shareType` is not 7.
										pendingRefresh = true
										// A non-empty link takes precedence over sharing.
										if (this.link.isNotEmpty()) {
											AccountHelper()
											AccountHelper.open(requireContext(), this.link, "")
										} else if (shareType == 7) {
											presenter.userInfoSubject.l()?.let { presenter.setUserInfo(it) }
											val name = getString(R.string.share)
											val appNameStr =
												getString(R.string.share_app_message)
											val userInfo = presenter.userInfoSubject.l() as? UserInfo
											requireContext().apply {
												// Builds a plain-text `ACTION_SEND` with the share
												// label as subject and `share_app_message` as text,
												// then wraps it in a chooser titled with the same
												// label.
												val intent = Intent().apply {
													action = Intent.ACTION_SEND
													this.type = "text/plain"
													putExtra(Intent.EXTRA_SUBJECT, name)
													putExtra(
														Intent.EXTRA_TEXT,
														appNameStr
													)
												}
												startActivity(
													Intent.createChooser(
														intent,
														getString(R.string.share)
													)
												)
											}
										}
									}
								}
							}
						}
					} else {
						(fragment as WelfareFragment).apply {
							pendingRefresh = true
							LoginActivity.start(requireContext())
						}
					}
				}
			}
		}
	}
}
