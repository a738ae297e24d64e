/*
 * Shows a book's top fans ranking, the signed-in user's own place in it, a send-gift entry and a
 * gift-success animation. The book id is read in onAttach, and TopFansViewModel is then built
 * lazily through TopFansViewModelFactory with type 0. onViewCreated subscribes to three view model
 * streams: the ranking list, the page state, and the user's avatar and name. Pull-to-refresh and a
 * sent gift call requestBookRewardList and set needScrollToTop, while the error view's retry calls
 * getUserData. Every subscription is held in one CompositeDisposable, which is released in
 * onDestroy.
 */
package com.dalnetec.chk.app.ui.bookdetail.topfans

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.AnimationCallback
import app.binding.FanListBinding
import app.ui.status.StatusViewHelper
import app.wrapper2.TaggedWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.chk.app.PageAwareFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.gift.GiftSuccessListener
import com.evbetor.app.common.config.PageState
import com.evbetor.app.injection.StoreProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * Argument key for the book id. Its value must be a numeric string, because both the view model
 * factory and the gift dialog call toInt() on it.
 */
private const val KEY_BOOK_ID = "book_id"

class TopFansFragment : PageAwareFragment(), GiftSuccessListener {
    private var _binding: FanListBinding? = null
    private val binding get() = _binding!!
    private val mAdapter by lazy { TopFansAdapter() }
    /**
     * Built on first access, which happens in onViewCreated, so bookId has already been set in
     * onAttach. TopFansClickListener reaches it directly for retries.
     */
    val mViewModel by lazy {
        TaggedWrapper(this, TopFansViewModelFactory(bookId.toInt(), 0)).getViewModel(
            TopFansViewModel::class.java
        )
    }
    private val disposables = CompositeDisposable()
    lateinit var mStateHelper: StatusViewHelper
    /**
     * Starts true so the first ranking emission scrolls to the top. The list observer clears it
     * after one scroll.
     */
    private var needScrollToTop = true
    private var bookId: String = ""

    override fun getPageName(): String {
        return ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { bookId = it.getString(KEY_BOOK_ID) ?: "" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FanListBinding.bind(inflater.inflate(R.layout.book_reward_top_fans, container, false))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is cleared along with the view here, while the subscriptions added in
        // onViewCreated stay until onDestroy.
        mViewModel.onCleared()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy adapter outlives a destroyed view, so rows from an earlier view are dropped
        // before it is attached again.
        mAdapter.data.clear()
        binding.giftRefresh.apply {
            setScollUpChild(binding.giftList)
        }
        binding.giftList.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@TopFansFragment.context)
        }
        binding.listStatus.run {
            mStateHelper = StatusViewHelper(this).apply {
                setEmptyState(R.drawable.img_page_empty, getString(R.string.state_list_empty))
                showErrorWith(getString(R.string.state_error), TopFansClickListener(this@TopFansFragment, 0))
            }
        }
        binding.toolbar.setNavigationOnClickListener(TopFansClickListener(this@TopFansFragment, 1))
        binding.toolbar.title = getString(R.string.top_fans_title)
        // The send-gift bar opens the gift dialog for this book, as the detail screen's does; a
        // sent gift plays this list's effect (showGiftSuccess).
        view.findViewById<View>(R.id.send_gift).setOnClickListener {
            // Only a positive user id counts as signed in; otherwise the login screen opens
            // instead of the dialog.
            if (com.evbetor.app.injection.Injection.userId() > 0) {
                com.dalnetec.chk.app.ui.gift.RewardDialog().apply {
                    arguments = Bundle().apply { putInt("book_id", bookId.toInt()); putBoolean("book_gift", true) }
                    // Registers this fragment as the dialog's GiftSuccessListener, which leads to
                    // showGiftSuccess, and that also reloads the list.
                    rewardListener = this@TopFansFragment
                }.show(parentFragmentManager, "RewardDialog")
            } else {
                com.dalnetec.chk.app.ui.authorization.LoginActivity.start(requireActivity())
            }
        }
        // Pull-to-refresh reloads the ranking and scrolls back to the top
        disposables.add(
            com.facebook.appevents.cloudbridge.c_2.m(binding.giftRefresh).doOnNext {
                mViewModel.requestBookRewardList()
                needScrollToTop = true
            }.subscribe()
        )
        disposables.add(mViewModel.rewardListSubject.hide().observeOn(of.c_2.a()).subscribe { arry ->
            mAdapter.setNewData(arry)
            // Scrolls only when a reload asked for it, so other emissions keep the user's scroll
            // position.
            if (needScrollToTop) {
                binding.giftList.scrollToPosition(0)
                needScrollToTop = false
            }

            binding.giftRefresh.isRefreshing = false
            val names = mAdapter.getData()
            val userIn = StoreProvider.getUserId() > 0

            // The user's status bar is hidden when the ranking is empty. It is also hidden
            // whenever getUserId() is zero.
            if (names.isEmpty()) {
                binding.userListStatus.visibility = View.GONE
            } else {
                binding.userListStatus.visibility = View.VISIBLE
            }

            // Show the signed-in user's own place in the ranking
            if (userIn) {
                val currentUserId = StoreProvider.getUserId()
                var userOnList = false
                // The loop does not stop at a match, so if a user id appeared twice, the last
                // matching row would decide the display.
                for (name in names) {
                    if (name.userId == currentUserId) {
                        userOnList = true
                        // Ranks above 3 show a formatted number; for example, rank 7 is passed to
                        // top_fans_list_status1. Ranks 3 and below show medal drawables instead.
                        if (name.rank > 3) {
                            binding.rankView.visibility = View.INVISIBLE
                            binding.rankNumView.visibility = View.VISIBLE
                            binding.rankNumView.text = java.lang.String.format(getString(R.string.top_fans_list_status1), name.rank)
                            binding.avatarView.visibility = View.INVISIBLE
                        } else {
                            binding.rankView.visibility = View.VISIBLE
                            binding.rankNumView.visibility = View.INVISIBLE
                            binding.avatarView.visibility = View.VISIBLE
                            // Only ranks 1 and 2 are matched, so rank 3, and any rank below 1,
                            // gets the third-place images.
                            binding.avatarView.setBackgroundResource(
                                when (name.rank) {
                                    1 -> R.drawable.icon_fan_rank_one_avatar
                                    2 -> R.drawable.icon_fan_rank_two_avatar
                                    else -> R.drawable.icon_fan_rank_three_avatar
                                }
                            )
                            binding.rankView.setBackgroundResource(
                                when (name.rank) {
                                    1 -> R.drawable.icon_fan_rank_one
                                    2 -> R.drawable.icon_fan_rank_two
                                    else -> R.drawable.icon_fan_rank_three
                                }
                            )
                        }
                    }
                }
                // If no row belongs to the signed-in user, the top_fans_list_status4 text is shown
                // in place of a rank.
                if (!userOnList) {
                    binding.avatarView.visibility = View.INVISIBLE
                    binding.rankView.visibility = View.INVISIBLE
                    binding.rankNumView.visibility = View.VISIBLE
                    binding.rankNumView.text = getString(R.string.top_fans_list_status4)
                }
            } else {
                binding.userListStatus.visibility = View.GONE
            }
        })

        disposables.add(mViewModel.userDataSubject.hide().observeOn(of.c_2.a()).subscribe { pagestate ->
            when (pagestate) {
                // EMPTY shows the empty view only when the adapter holds no rows, so a list
                // already on screen is kept.
                PageState.EMPTY -> if (mAdapter.itemCount == 0) {
                    mStateHelper.showEmpty()
                }
                PageState.ERROR -> {
                    mStateHelper.showError()
                }
                PageState.COMPLETE -> {
                    mStateHelper.showContent()
                }
                // LOADING switches to content only when there are no rows; states not listed here
                // are ignored.
                PageState.LOADING -> {
                    if (mAdapter.data.isEmpty()) {
                        mStateHelper.showContent()
                    }
                }
                else -> {
                }
            }
        })

        disposables.add(mViewModel.statusSubject.hide().observeOn(of.c_2.a()).subscribe { pageState ->
            if (pageState == null) {
                return@subscribe
            }

            // Null status emissions are skipped. Otherwise the avatar uses the same default
            // drawable both while loading and on failure.
            Glide.with(requireContext()).load(pageState.avatar).apply(RequestOptions().placeholder(R.drawable.ic_top_fans_img_user).error(R.drawable.ic_top_fans_img_user)).into(binding.headView)
            binding.nameView.text = pageState.name
        })
    }

    override fun showGiftSuccess(resId: Int) {
        binding.giftSuccessFrame.visibility = View.VISIBLE
        val bigImg: AppCompatImageView = binding.giftSuccessImage
        bigImg.setImageResource(resId)
        // The seven scale keyframes are spread evenly over 2000 ms, about 333 ms apart. The image
        // grows from 0 to full size, dips to 0.75 and then 0.85, and holds at 1.
        val anim1 =
            ObjectAnimator.ofFloat(bigImg, "scaleX", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f).setDuration(2000)
        val anim2 =
            ObjectAnimator.ofFloat(bigImg, "scaleY", 0f, 1f, 0.75f, 1f, 0.85f, 1f, 1f).setDuration(2000)

        val animClose =
            ObjectAnimator.ofFloat(bigImg, "alpha", 1f, 0f).setDuration(500)

        // Twelve alpha keyframes over 2000 ms put the whole fade-in in the first step, about 182
        // ms, and hold full opacity for the rest.
        val animOpen = ObjectAnimator.ofFloat(
            bigImg,
            "alpha",
            0f,
            1f,
            1f,
            1f,
            1f,
            1f,
            1f,
            1f,
            1f,
            1f
        ).setDuration(2000)
        val set = AnimatorSet()
        // Scale and fade-in run together for 2000 ms, followed by the 500 ms fade-out, about 2500
        // ms in all.
        set.play(anim1).with(anim2).with(animOpen).before(animClose)
        set.start()
        set.addListener(AnimationCallback(this, 3))
        // Reloads the ranking so the new gift appears, and sets the activity's result to RESULT_OK
        // for whoever started it.
        mViewModel.requestBookRewardList()
        needScrollToTop = true
        requireActivity().setResult(Activity.RESULT_OK)
    }
}
