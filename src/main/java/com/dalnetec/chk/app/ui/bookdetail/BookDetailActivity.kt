/*
 * Shows one book's detail page: it resolves the book id from the launch intent or a deep-link
 * path, builds a view model for that id, and wires the toolbar, recommendation grid, tag row, ad
 * fragment and click streams in onCreate. Results from the view model's streams and from view
 * clicks are sent on the main thread to small handler classes, which read this activity's views
 * through the public aliases below. Loading is started from onAttachedToWindow and restarted from
 * onActivityResult, both with the same set of view model requests. A native ad arrives through the
 * ad delegate fragment, and onDestroy releases it along with every subscription.
 */
package com.dalnetec.chk.app.ui.bookdetail

import tracking.EventTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.credentials.v_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationCallback
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ads.AdsDelegateFragment
import com.dalnetec.chk.app.ads.AdsItem
import com.dalnetec.chk.app.ads.OnAdInteractionChangedListener
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.dalnetec.chk.app.ui.gift.GiftSuccessListener
import com.evbetor.app.injection.StoreProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.jakewharton.rxbinding3.view.clicks
import de.hdodenhof.circleimageview.CircleImageView
import group.deny.reader.widget.PlainTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import model.Book
import elritix.io.component.widget.ExpandableTextView

class BookDetailActivity : BaseActivity(), GiftSuccessListener,
    OnAdInteractionChangedListener {
  private var bookItem: Book? = null
  private var flag = false
  private lateinit var adsFragment: AdsDelegateFragment
  private var nativeAd: NativeAd? = null
  /**
   * Lazy findViewById lookups return null until setContentView has run in onCreate, so none of
   * these views may be read earlier.
   */
  val viewAdd by lazy { findViewById<TextView>(R.id.book_detail_add) }

  val adapter by lazy { BookDetailAdapter() }
  val viewCategory by lazy { findViewById<TextView>(R.id.book_detail_category) }
  val viewCover by lazy { findViewById<ImageView>(R.id.book_detail_cover) }
  private val viewDesc by lazy { findViewById<ExpandableTextView>(R.id.book_detail_desc) }
  private val viewDescMoreView by lazy { findViewById<View>(R.id.book_detail_desc_more_view) }
  private val viewDescArrow by lazy { findViewById<ImageView>(R.id.book_detail_desc_arrow) }
  private val viewDescTip by lazy { findViewById<TextView>(R.id.book_detail_desc_tip) }
  private val viewIndex by lazy { findViewById<View>(R.id.book_detail_index) }
  val viewLatestChapter by lazy { findViewById<TextView>(R.id.book_detail_latest_chapter) }
  private val viewList by lazy { findViewById<RecyclerView>(R.id.book_detail_list) }
  val viewTitle by lazy { findViewById<TextView>(R.id.book_detail_title) }
  val viewRead by lazy { findViewById<TextView>(R.id.book_detail_read) }
  private val viewToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
  private val appBarLayout by lazy { findViewById<FrameLayout>(R.id.appbar_layout) }
  private val viewContainer by lazy { findViewById<NestedScrollView>(R.id.book_detail_container) }
  private val viewTags by lazy { findViewById<RecyclerView>(R.id.book_detail_tags) }
  private val viewAdInterval by lazy { findViewById<View>(R.id.ad_container_interval) }
  private val viewAdsView by lazy { findViewById<NativeAdView>(R.id.ad_container) }
  private val viewBookGiftSuccess by lazy { findViewById<FrameLayout>(R.id.gift_success_frame) }
  private val viewBookGiftSuccessImg by lazy { findViewById<AppCompatImageView>(R.id.gift_success_image) }
  val coverBlurView by lazy { findViewById<AppCompatImageView>(R.id.book_detail_cover_blur) }
  val viewStatus by lazy { findViewById<TextView>(R.id.book_detail_status) }
  private val viewAgeClass by lazy { findViewById<TextView>(R.id.book_detail_age_class) }
  private val viewAgeClassDivider by lazy { findViewById<View>(R.id.book_detail_age_class_divider) }
  val adapterTag by lazy { BookDetailTagAdapter() }
  var chapters: List<String>? = mutableListOf()

  private val viewChapterLoading by lazy {
    findViewById<ShimmerFrameLayout>(R.id.book_chapter_loading)
  }
  private val viewChapterLayout by lazy { findViewById<ConstraintLayout>(R.id.book_chapter) }
  val viewChapterTitle by lazy { findViewById<TextView>(R.id.book_chapter_title) }
  val viewChapterContent by lazy { findViewById<PlainTextView>(R.id.book_chapter_content) }
  val viewChapterButton by lazy { findViewById<TextView>(R.id.book_chapter_button) }
  private val viewChapterShadow by lazy { findViewById<View>(R.id.book_detail_chapter_shadow) }
  private val viewChapterGroup by lazy { findViewById<FrameLayout>(R.id.book_first_chapter) }
  private val viewFanList by lazy { findViewById<View>(R.id.item_fans_list) }
  private val viewHeaderNoView by lazy { findViewById<View>(R.id.user_head_no_data) }
  private val viewHeaderView by lazy { findViewById<View>(R.id.user_head_view) }
  private val viewHeaderCard1 by lazy { findViewById<CardView>(R.id.user_head_card1) }
  private val viewHeaderCard2 by lazy { findViewById<CardView>(R.id.user_head_card2) }
  private val viewHeaderCard3 by lazy { findViewById<CardView>(R.id.user_head_card3) }
  val viewHeader1 by lazy { findViewById<CircleImageView>(R.id.user_head1) }
  val viewHeader2 by lazy { findViewById<CircleImageView>(R.id.user_head2) }
  val viewHeader3 by lazy { findViewById<CircleImageView>(R.id.user_head3) }
  val viewSendNum by lazy { findViewById<AppCompatTextView>(R.id.send_num) }
  val viewSendNum2 by lazy { findViewById<AppCompatTextView>(R.id.send_num2) }
  private val viewSendGift by lazy { findViewById<AppCompatTextView>(R.id.book_detail_send_gift) }
  val viewBookWords by lazy { findViewById<AppCompatTextView>(R.id.book_detail_words) }
  val viewDisclaimer by lazy { findViewById<AppCompatTextView>(R.id.book_detail_disclaimer) }
  val viewDisclaimer2 by lazy { findViewById<AppCompatTextView>(R.id.book_detail_disclaimer2) }
  val viewBottom by lazy { findViewById<AppCompatTextView>(R.id.book_detail_bottom) }

  /**
   * Stays -1 when neither the "book_id" extra nor a recognised deep-link path supplies an id.
   */
  var bookId = -1

  @get:JvmName("viewModelValue")
  val viewModel by lazy {
    BookDetailViewModel(
      bookId,
      StoreProvider.provideBookRepository(),
      StoreProvider.provideUserRepository(),
      StoreProvider.provideRewardRepository()
    )
  }

  /**
   * Collects every stream and click subscription made in onCreate so that onDestroy can end them
   * in one call.
   */
  private val disposables by lazy { CompositeDisposable() }

  val tmpLocation = IntArray(2)


  var sourcePage = "other"

  /**
   * Obtained through ViewModelProvider, so it is scoped to this activity and kept across
   * configuration changes, unlike viewModel above.
   */
  val saViewModel by lazy {
    ViewModelProvider(this, BindEmailViewModelFactory(6))
      .get(EventTracker::class.java)
  }

  private val viewAdBtn by lazy { findViewById<AppCompatTextView>(R.id.ad_btn) }
  private val viewAdvertisersName by lazy { findViewById<AppCompatTextView>(R.id.advertisers_name) }
  private val viewAdImg by lazy { findViewById<AppCompatImageView>(R.id.ad_image) }
  private val viewAdName by lazy { findViewById<AppCompatTextView>(R.id.ad_name) }


  // The views and state under the names the handlers read them by.
  var isAdded = false
  var currentBook: com.elritix.domain.model.Book? = null
  /**
   * Reading this getter initialises viewModel if it has not been touched yet.
   */
  val book get() = viewModel.bookItem
  val mAdapter get() = adapter
  val descText get() = viewDesc
  val tagsView get() = viewTags
  val mAgeClassView get() = viewAgeClass
  val mAgeClassDividerView get() = viewAgeClassDivider
  val mViewDescArrow get() = viewDescArrow
  val mViewDescTip get() = viewDescTip
  val mViewChapterShadow get() = viewChapterShadow
  val mViewChapterLoading get() = viewChapterLoading
  val mViewChapterLayout get() = viewChapterLayout
  val mViewChapterGroup get() = viewChapterGroup
  val mViewAdInterval get() = viewAdInterval
  val mViewHeaderView get() = viewHeaderView
  val mViewHeaderNoView get() = viewHeaderNoView
  val mViewHeaderCard1 get() = viewHeaderCard1
  val mViewHeaderCard2 get() = viewHeaderCard2
  val mViewHeaderCard3 get() = viewHeaderCard3
  fun getViewModel() = viewModel

  // The stream and click handlers, each in its own class.
  private fun ensureSubscribeBookError(state: resource.ResourceStatus) = EnsureSubscribeBookError(this)(state)
  private fun ensureSubscribeMessage(message: String) = MessageHandler(this)(message)
  private fun ensureSubscribeBook(book: com.elritix.domain.model.Book) = EnsureSubscribeBook(this)(book)
  private fun ensureSubscribeRecommend(recommend: com.elritix.domain.model.Recommend) = RecommendHandler(this)(recommend)
  private fun ensureSubscribeBookExtension(extension: com.elritix.domain.model.BookExtension) =
    EnsureSubscribeBookExtension(this)(extension)
  private fun ensureSubscribeChapterDetail(resource: resource.Resource<com.elritix.domain.model.ChapterDetail>) =
    EnsureSubscribeChapterDetail(this)(resource)
  private fun ensureSubscribeRewardInfo(info: com.elritix.domain.model.RewardInfo?) = RewardInfoHandler(this)(info)
  private fun ensureSubscribeRead(unit: Unit) = ReadHandler(this)(unit)
  private fun ensureSubscribeAdd(unit: Unit) = EnsureSubscribeAdd(this)(unit)
  private fun ensureSubscribeDesc(unit: Unit) = EnsureSubscribeDesc(this)(unit)
  private fun ensureSubscribeDescMore(unit: Unit) = EnsureSubscribeDescMore(this)(unit)
  private fun ensureSubscribeIndex(unit: Unit) = IndexHandler(this)(unit)
  private fun ensureSubscribeChapterButton(unit: Unit) = EnsureSubscribeChapterButton(this)(unit)
  private fun ensureSubscribeFansList(unit: Unit) = FansListHandler(this)(unit)
  private fun ensureSubscribeFanRank(unit: Unit) = FanRankHandler(this)(unit)

  /**
   * Called back after a gift succeeds: it shows the overlay image, plays a bounce then fade
   * animation, and refreshes the reward info at once rather than after the animation.
   */
  override fun showReadBookSuccessEffect(imgResId: Int) {
    viewBookGiftSuccess.visibility = View.VISIBLE
    viewBookGiftSuccessImg.visibility = View.VISIBLE
    viewBookGiftSuccessImg.setImageResource(imgResId)
    // The seven keyframes are spread evenly over 2000 ms, about 333 ms each, so the image grows to
    // full size, dips to 0.75 and 0.85, and settles at 1.
    val goalScaleX = ObjectAnimator.ofFloat(
      viewBookGiftSuccessImg,
      "scaleX",
      0F, 1F, 0.75F, 1F, 0.85F, 1F, 1F
    ).apply {
      duration = 2000
    }
    val goalScaleY = ObjectAnimator.ofFloat(
      viewBookGiftSuccessImg,
      "scaleY",
      0F, 1F, 0.75F, 1F, 0.85F, 1F, 1F
    ).apply {
      duration = 2000
    }
    val goalAlpha1 = ObjectAnimator.ofFloat(
      viewBookGiftSuccessImg,
      "alpha",
      1F, 0F
    ).apply {
      duration = 500
    }
    // Ten values over 2000 ms give about 222 ms per step, so the image fades in during the first
    // step and then stays opaque while the scale bounces.
    val goalAlpha2 = ObjectAnimator.ofFloat(
      viewBookGiftSuccessImg,
      "alpha",
      0F, 1F, 1F, 1F, 1F, 1F, 1F, 1F, 1F, 1F
    ).apply {
      duration = 2000
    }

    val animation = AnimatorSet()
    // The scale and fade-in animations run together for 2000 ms, and the 500 ms fade-out starts
    // only after them, so the whole effect lasts 2500 ms.
    animation.play(goalScaleX).with(goalScaleY).with(goalAlpha2).before(goalAlpha1)
    animation.start()
    animation.addListener(AnimationCallback(this, 2))
    viewModel.requestRewardInfo()
  }

  /**
   * Request codes 665 (with RESULT_OK) and 1006 (with any result) reload the whole page, while 777
   * with RESULT_OK refreshes only the reward info.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 665 && resultCode == Activity.RESULT_OK) {
      // The grid is emptied first so stale recommendations are not shown until the new results
      // arrive, and pending requests are cancelled before the same requests are sent again.
      adapter.data.clear()
      adapter.notifyDataSetChanged()
      viewModel.cancelRequests()
      viewModel.requestBook()
      viewModel.requestRecommend()
      viewModel.requestBookExtension()
      viewModel.requestChapterDetail()
      viewModel.requestShelfState()
      viewModel.requestRewardInfo()
    }
    if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
      viewModel.requestRewardInfo()
    }
    if (requestCode == 1006) {
      adapter.data.clear()
      adapter.notifyDataSetChanged()
      viewModel.cancelRequests()
      viewModel.requestBook()
      viewModel.requestRecommend()
      viewModel.requestBookExtension()
      viewModel.requestChapterDetail()
      viewModel.requestShelfState()
      viewModel.requestRewardInfo()
    }
  }

  /**
   * Only the "detail" slot is used, and only when it holds a native ad; any other key or ad type
   * leaves the current ad in place.
   */
  override fun onAdsItemReady(adsItems: Map<String, AdsItem>) {
    val ad = adsItems["detail"]
    if (ad == null || ad !is AdsItem.Native) return

    // The previous native ad is destroyed before the reference is replaced, so only one loaded ad
    // is held at a time.
    nativeAd?.destroy()
    nativeAd = ad.ad
    adsFragment.showAds("detail")
    // The asset views are registered before setNativeAd is called, so the ad view knows which
    // child shows each asset when the ad is bound.
    viewAdsView.callToActionView = viewAdBtn
    viewAdsView.advertiserView = viewAdvertisersName
    viewAdsView.iconView = viewAdImg
    viewAdsView.headlineView = viewAdName
    nativeAd?.let {


      viewAdsView.visibility = View.VISIBLE
      viewAdInterval.visibility = View.VISIBLE
      (viewAdsView.headlineView as AppCompatTextView).text = it.headline
      // An ad without an icon hides the icon view, so an icon from an earlier ad is not left
      // showing.
      it.icon?.let { icon ->
        viewAdsView.iconView?.visibility = View.VISIBLE
        (viewAdsView.iconView as AppCompatImageView).setImageDrawable(icon.drawable)
      } ?: run {
        viewAdsView.iconView?.visibility = View.GONE
      }
      (viewAdsView.callToActionView as AppCompatTextView).text = it.callToAction
      (viewAdsView.advertiserView as AppCompatTextView).text =
        if (!it.advertiser.isNullOrEmpty()) it.advertiser else it.a()
      viewAdsView.setNativeAd(it)

      // These three views are disabled after binding, which leaves the call-to-action as the only
      // enabled asset view among the four set above.
      viewAdsView.advertiserView?.isEnabled = false
      viewAdsView.headlineView?.isEnabled = false
      viewAdsView.iconView?.isEnabled = false
    }
  }

  /**
   * The stream subscriptions are made in onCreate, which the framework runs before the window is
   * attached, so the results of these first requests reach the handlers.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    viewModel.requestBook()
    viewModel.requestRecommend()
    viewModel.requestBookExtension()
    viewModel.requestChapterDetail()
    viewModel.requestShelfState()
    viewModel.requestRewardInfo()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.book_detail_frag)
    // After the activity is recreated the fragment manager may still hold the ad fragment under
    // this tag; it is then reused and its "detail" ad reloaded instead of a second fragment being
    // added.
    supportFragmentManager.findFragmentByTag("AdsDelegateFragment")
      ?.let {
        adsFragment = it as AdsDelegateFragment
        adsFragment.setOnAdInteractionChangedListener(this)
        adsFragment.reloadAd("detail")
      } ?: run {
      adsFragment = AdsDelegateFragment.create(listOf("detail"))
      adsFragment.setOnAdInteractionChangedListener(this)
      supportFragmentManager.beginTransaction()
        .add(adsFragment, "AdsDelegateFragment")
        .commit()
    }
    // An explicit "book_id" extra wins over the deep link; the "source_page" extra always replaces
    // the "other" default, with an empty string when it is absent.
    val sourceBookId = intent.getStringExtra("book_id")
    sourcePage = intent.getStringExtra("source_page") ?: ""
    if (sourceBookId == null) {
      // For a deep link, a "source_page" query parameter overrides the value taken from the extra.
      this.intent.data?.let {
        // 解析来源 source_page
        sourcePage = it.getQueryParameter("source_page") ?: sourcePage

        // 解析 book_id
        val path = it.path ?: ""
        // The first pattern must match the whole path, so "/book/42" gives 42 while "/book/42/x"
        // falls through to the search for "/novel/detail/<digits>" anywhere in the path; a digit
        // run too large for Int makes toInt throw NumberFormatException.
        val pattern = Pattern.compile("/book/(\\d+)")
        if (path.matches(pattern.toRegex())) {
          val matcher = pattern.matcher(path)
          if (matcher.find()) {
            bookId = matcher.group(1)?.toInt() ?: 0
          }
        } else {
          val matcher = Pattern.compile("/novel/detail/(\\d+)").matcher(path)
          if (matcher.find()) {
            bookId = matcher.group(1)?.toInt() ?: 0
          }
        }
      }
    } else {
      // The extra must be decimal text; anything else makes toInt throw NumberFormatException.
      bookId = sourceBookId.toInt()
    }
    viewToolbar.title = getString(R.string.book_detail)
    viewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
    viewToolbar.setNavigationOnClickListener { onBackPressed() }
    viewToolbar.inflateMenu(R.menu.book_detail)
    // The same listener class handles toolbar menu clicks and, through a second instance, the
    // container's scroll changes.
    viewToolbar.setOnMenuItemClickListener(BookDetailActionListener(this))
    v_2.i(window, true)
    // Recommendations are laid out three per row; nested scrolling is off so the grid scrolls
    // along with the surrounding NestedScrollView instead of on its own.
    val layoutManager = GridLayoutManager(this, 3)
    viewList.layoutManager = layoutManager
    viewList.adapter = adapter
    viewList.isNestedScrollingEnabled = false
    viewAdd.isEnabled = true
    viewList.addOnItemTouchListener(BookDetailScrollListener(this, 0))
    viewContainer.setOnScrollChangeListener(BookDetailActionListener(this))
    // Item click and item show listeners are set before any data arrives, so every bound row is
    // reported.
    adapter.itemClickListener = setupComponents3(this)
    adapter.itemShowListener = setupComponents4(this)
    // Tags sit in one horizontally scrolling row with spacing added between the items.
    LinearLayoutManager(this).apply {
      orientation = LinearLayoutManager.HORIZONTAL
    }.also {
      viewTags.layoutManager = it
    }
    viewTags.adapter = adapterTag
    viewTags.addItemDecoration(ItemSpacingDecoration(2))
    viewTags.addOnItemTouchListener(BookDetailScrollListener(this, 1))
    // The first access to viewModel happens here, after bookId has been resolved above; each
    // stream is made read-only with hide and observed on the main thread because its handler
    // touches views.
    disposables.add(
      viewModel.bookError.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { this.ensureSubscribeBookError(it) }
    )
    disposables.add(
      viewModel.message.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { this.ensureSubscribeMessage(it) }
    )
    disposables.add(
      viewModel.book.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { this.ensureSubscribeBook(it) }
    )
    disposables.add(
      viewModel.recommend.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { this.ensureSubscribeRecommend(it) }
    )
    disposables.add(
      viewModel.bookExtension.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { this.ensureSubscribeBookExtension(it) })
    disposables.add(
      viewModel.chapterDetail.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { this.ensureSubscribeChapterDetail(it) }
    )
    // 阅读
    disposables.add(
      viewRead
        .clicks()
        .subscribe { this.ensureSubscribeRead(it) }
    )
    // 书架
    disposables.add(
      viewAdd
        .clicks()
        .subscribe { this.ensureSubscribeAdd(it) }
    )
    // 简介展开
    disposables.add(
      viewDesc
        .clicks()
        .subscribe { this.ensureSubscribeDesc(it) })
    // 目录
    disposables.add(viewIndex
      .clicks()
      .subscribe { ensureSubscribeIndex(it) }
    )
    //首章
    disposables.add(viewChapterButton
      .clicks()
      .subscribe { ensureSubscribeChapterButton(it) }
    )
    disposables.add(viewFanList
      .clicks()
      .subscribe { ensureSubscribeFansList(it) }
    )
    // Reward info is handled in doOnNext, with an empty subscribe that only keeps the chain alive
    // inside disposables.
    disposables.add(
      viewModel.rewardInfo.hide().observeOn(AndroidSchedulers.mainThread())
        .doOnNext { ensureSubscribeRewardInfo(it) }
        .subscribe()
    )
    disposables.add(viewSendGift
      .clicks()
      .subscribe { ensureSubscribeFanRank(it) }
    )
    // The expand-more area is explicitly moved to the main thread like the view model streams,
    // although its clicks already start there.
    disposables.add(
      viewDescMoreView
        .clicks().observeOn(AndroidSchedulers.mainThread())
        .doOnNext { ensureSubscribeDescMore(it) }
        .subscribe()
    )
  }

  /**
   * The native ad is released first, then the subscriptions are ended so no handler runs against
   * destroyed views, and the pending view model requests are cancelled last.
   */
  override fun onDestroy() {
    nativeAd?.destroy()
    super.onDestroy()
    disposables.dispose()
    viewModel.cancelRequests()
  }

  /**
   * Ad configuration updates need no handling here; only ready items delivered to onAdsItemReady
   * change the screen.
   */
  override fun onAdConfigReady(adsConfigs: Pair<String, model.AdConfig>) {
  }

  /**
   * The start helpers pass the id on as text because onCreate reads the "book_id" extra as a
   * string and parses it with toInt.
   */
  companion object {
    /**
     * A constant shared with other code; this class does not read it.
     */
    const val STATE_NONE = 0

    /** Opens the detail page of [bookId] (the book id travels as text, as the screen reads it). */
    @JvmStatic
    fun start(context: android.content.Context, bookId: Int) =
      app.database.query.AppConstants.openBookDetail(context, bookId)

    /** The same, saying which page it came from. */
    @JvmStatic
    fun start(context: android.content.Context, source: String, bookId: Int) =
      app.database.query.AppConstants.openBookDetail(context, source, bookId)
  }
}
