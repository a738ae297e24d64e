/*
 * Runs the reading screen. onCreate reads the book and chapter from the intent, binds the drawer,
 * page, controller and index views, and subscribes handlers to the view model's streams before
 * calling prepare. Chapter, catalog, bookmark, subscription and hint updates are switched to the
 * main thread and applied by small handler classes that each hold this activity. Navigation
 * methods set mCurrentChapterId and then ask the view model for that chapter. A Timer reports
 * reading time every minute while the activity is resumed and a page has been shown;
 * subscriptions, the timer and the web view are released in onDestroy.
 */
package group.deny.app.reader

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.status.StatusViewHelper
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ads.AdsDelegateFragment
import com.dalnetec.chk.app.ui.gift.RewardListener
import com.evbetor.app.widget.NewStatusLayout
import com.google.android.gms.ads.internal.overlay.g
import com.google.android.gms.internal.appset.h
import com.google.android.gms.measurement.internal.a0_2
import group.deny.reader.config.ReaderSettings
import com.evbetor.app.common.config.FlipAnimation
import preferences.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import pd.PageLayout
import pe.Book
import java.util.Timer

/**
 * The reading screen: the page view, its controller overlay, the chapter index and bookmark
 * drawer, and the optional H5 web view above the page.
 */
class ReaderActivity : BaseActivity(), RewardListener {

    /**
     * Assigned in onCreate only after views and listeners are bound, so onDestroy checks
     * isInitialized before calling release.
     */
    lateinit var mViewModel: ReaderViewModel

    /** The reading-time view model, created on first use by the report timer. */
    @JvmField
    val mViewModelLazy: Lazy<TimeReportingViewModel> = lazy { TimeReportingViewModel() }

    lateinit var mReaderView: DrawerLayout
    lateinit var mPageView: BookPageView2
    lateinit var mControllerView: PageControllerView2
    lateinit var mCustomTouchView: CustomTouchLayout
    var mWebView: WebView? = null

    lateinit var mTitle: TextView
    lateinit var mIndexView: ListView
    lateinit var mViewPager: ViewPager
    lateinit var mBuyView: View
    lateinit var mMissionToastView: View
    lateinit var mMissionText: TextView
    lateinit var mMissionImage: ImageView
    lateinit var mAnimatorStart: ObjectAnimator

    lateinit var mStateHelper: StatusViewHelper
    lateinit var mBookIndexStateHelper: StatusViewHelper
    lateinit var mBookmarkStateHelper: StatusViewHelper

    lateinit var mAdapter: ChapterIndexAdapter
    lateinit var mBookmarkAdapter: BookmarkAdapter
    lateinit var mAdsFragment: AdsDelegateFragment

    /**
     * mLayout is built from this same settings object, which onCreate also hands to the page view,
     * the index adapter, the bookmark adapter and the controller, so one change to it reaches all
     * of them.
     */
    val mSettings = ReaderSettings()
    val mLayout = PageLayout(mSettings)

    lateinit var mBook: Book
    var mBookId: Int = 0
    var mBookName: String = ""
    var mStartChapterId: Int = 0
    var mCurrentChapterId: Int = 0
    var sourcePage: String? = null
    var sourcePosition: String? = null

    /** -1 while a chapter is opened from the last read position, 0 for an explicit jump. */
    var mLoadMode: Int = -1
    /**
     * mPageShown is the flag that isReady, hasReadableChapter and onResume read to decide whether
     * reading has started.
     */
    var mReady: Boolean = false
    var mFlag: Boolean = false
    var mPageShown: Boolean = false
    var mCouponShown: Boolean = false
    @JvmField var mReportStartTime: Long = 0L
    var mResumeTime: Long = 0L
    /**
     * reportReadChapter sets this to the chapter id as text, for example 42 becomes "42";
     * reportRecord clears mPendingRecordKey.
     */
    var mRecordKey: String = ""
    var mPendingRecordKey: String = ""

    /**
     * onCreate fills this with the index tab title and then the bookmark tab title, in that order.
     */
    val mTabTitles: MutableList<String> = mutableListOf()

    /** Whether the book was added to the library from the menu. */
    var mAddedToShelf: Boolean = false

    /** The "more" menu: comments, error report, add to library, share, details, gift and bookmark. */
    val mPopupView by lazy { MenuPopup() }

    /**
     * Codes 1 to 7 follow the order of the labels below; the same listener class also gets 0 from
     * the buy button and 9 to 11 from the retry handlers in onCreate.
     */
    inner class MenuPopup {
        val popupWindow: PopupWindow

        init {
            val list = LinearLayout(this@ReaderActivity).apply { orientation = LinearLayout.VERTICAL }
            listOf(
                1 to R.string.reader_menu_comment,
                2 to R.string.reader_menu_report,
                3 to R.string.add_to_bookshelf,
                4 to R.string.share,
                5 to R.string.book_detail,
                6 to R.string.reader_menu_gift,
                7 to R.string.reader_menu_bookmark,
            ).forEach { (action, label) ->
                list.addView(TextView(this@ReaderActivity).apply {
                    setText(label)
                    // setPadding takes raw pixels, so this spacing does not scale with screen
                    // density.
                    setPadding(32, 24, 32, 24)
                    setOnClickListener(ReaderMenuClickListener(this@ReaderActivity, action))
                })
            }
            // A focusable window with a background set takes key focus and closes on a back press
            // or a touch outside, which then runs the dismiss listener.
            popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
                setOnDismissListener(ReaderPopupDismissListener(this@ReaderActivity))
            }
        }
    }

    /**
     * Null whenever no report is scheduled; startReportTimer and stopReportTimer are the only
     * writers.
     */
    private var reportTimer: Timer? = null
    private val disposables = CompositeDisposable()

    /** Whether the first chapter has been shown. */
    @get:JvmName("readyState")
    val isReady: Boolean get() = mPageShown

    /**
     * Java callers see readyState() for the property above and isReady() for this function; both
     * read mPageShown.
     */
    fun isReady(): Boolean = mPageShown

    /** Whether the controller overlay is hidden, so the system bars stay hidden too. */
    @get:JvmName("controllerHiddenState")
    val isControllerHidden: Boolean get() = mControllerView.visibility != View.VISIBLE

    /**
     * Like isReady, a function next to a property whose getter is renamed for Java, so both
     * resolve to the controller's visibility.
     */
    fun isControllerHidden(): Boolean = isControllerHidden

    /**
     * Every subscription is added before prepare runs last, so nothing prepare causes to be
     * emitted arrives before its handler is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reader_act)
        mBookId = intent.getIntExtra(EXTRA_BOOK_ID, 0)
        mStartChapterId = intent.getIntExtra(EXTRA_CHAPTER_ID, 0)
        mBookName = intent.getStringExtra(EXTRA_BOOK_NAME) ?: ""
        sourcePage = intent.getStringExtra(EXTRA_SOURCE_PAGE)
        sourcePosition = intent.getStringExtra(EXTRA_SOURCE_POSITION)
        // The current chapter starts as the requested one, which is 0 when the intent carries no
        // chapter id.
        mCurrentChapterId = mStartChapterId

        mReaderView = findViewById(R.id.reader_drawer)
        mPageView = findViewById(R.id.reader_page_view)
        mControllerView = findViewById(R.id.reader_controller)
        mCustomTouchView = findViewById(R.id.reader_touch_layout)
        mTitle = findViewById(R.id.reader_title)
        mIndexView = findViewById(R.id.reader_index_list)
        mViewPager = findViewById(R.id.reader_index_pager)
        mBuyView = findViewById(R.id.reader_buy)
        mBuyView.setOnClickListener(ReaderMenuClickListener(this, 0))
        // Reading mPopupView here builds the menu on the first tap and reuses it afterwards.
        findViewById<View>(R.id.reader_more).setOnClickListener { mPopupView.popupWindow.showAsDropDown(it) }
        mMissionToastView = findViewById(R.id.reader_mission_toast)
        mMissionText = findViewById(R.id.reader_mission_text)
        mMissionImage = findViewById(R.id.reader_mission_image)
        mStateHelper = StatusViewHelper(findViewById<NewStatusLayout>(R.id.reader_status))
        mBookIndexStateHelper = StatusViewHelper(findViewById<NewStatusLayout>(R.id.reader_index_status))
        mBookmarkStateHelper = StatusViewHelper(findViewById<NewStatusLayout>(R.id.reader_bookmark_status))
        // The three retry handlers use codes 9, 10 and 11 for the page, bookmark and index status
        // views respectively.
        mStateHelper.setErrorRetryListener(ReaderMenuClickListener(this, 9))
        mBookmarkStateHelper.setErrorRetryListener(ReaderMenuClickListener(this, 10))
        mBookIndexStateHelper.setErrorRetryListener(ReaderMenuClickListener(this, 11))
        // A 300 ms fade of the mission toast from transparent to opaque, built once and reused for
        // every toast.
        mAnimatorStart = ObjectAnimator.ofFloat(mMissionToastView, "alpha", 0f, 1f).setDuration(300)
        mPageView.pageStyle = mSettings
        // Bits 8, 1 and 2 of the changed flags become the first, second and third arguments of
        // onThemeChanged, in that order.
        mSettings.addListener { mPageView.onThemeChanged((it.changedFlags and 8) != 0, (it.changedFlags and 1) != 0, (it.changedFlags and 2) != 0) }
        mControllerView.setCallback(h(this, 0))
        ReaderPageListener(this).let {
            mPageView.menuListener = it
            mPageView.chapterEndListener = it
        }
        // The third value from the page change callback is ignored; only the page and the page
        // count reach the controller's progress.
        mPageView.pageChangeListener = g().also { it.onPageChanged = { page, count, _ -> mControllerView.setProgress(page, count) } }
        mControllerView.setSettingBuilder(mSettings)
        // Falls back to OVERLAY when the preferences are null, when nothing is stored, or when the
        // stored name matches no FlipAnimation value; for example, a stored "FOO" gives OVERLAY.
        mControllerView.setFlipAnimation(AppPreferences.preferences?.getString("settings_flip_animation", null)
            ?.let { name -> FlipAnimation.values().firstOrNull { it.name == name } } ?: FlipAnimation.OVERLAY)
        mTitle.text = mBookName

        // The adapter starts with empty, mutable chapter and locked-chapter collections so it can
        // be shown before the catalog arrives.
        mAdapter = ChapterIndexAdapter().also {
            it.activity = this
            it.config = mSettings
            it.chapters = ArrayList()
            it.lockedChapters = HashSet()
        }
        mIndexView.adapter = mAdapter
        mIndexView.onItemClickListener = CatalogItemClickListener(this)
        mBookmarkAdapter = BookmarkAdapter(mSettings)
        BookmarkClickListener(this).let {
            mBookmarkAdapter.setOnItemClickListener(it)
            mBookmarkAdapter.setOnItemLongClickListener(it)
        }
        findViewById<RecyclerView>(R.id.reader_bookmark_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mBookmarkAdapter
        }
        mTabTitles.add(getString(R.string.reader_tab_index))
        mTabTitles.add(getString(R.string.reader_tab_bookmark))
        mViewPager.adapter = ReaderPagerAdapter(this)

        // Looks for the tagged fragment first, so a recreated activity reuses the one the fragment
        // manager restored instead of adding a second.
        mAdsFragment = supportFragmentManager.findFragmentByTag("reader_ads") as? AdsDelegateFragment
            ?: AdsDelegateFragment.create(listOf("chapter_end"))
                .also { supportFragmentManager.beginTransaction().add(it, "reader_ads").commitAllowingStateLoss() }

        // The start position comes from the intent and is 0 when start or m opened the reader,
        // because neither of them puts a chapter position.
        mViewModel = ReaderViewModel(mBookId, mStartChapterId, intent.getIntExtra(EXTRA_CHAPTER_POSITION, 0))
        // The map and doOnNext steps run on the thread that emits the chapter; only the final
        // subscriber is moved to the main thread.
        disposables.add(
            mViewModel.chapterSubject
                .map(ReaderActivityEnsureSubscribeChapterReady1(this))
                .doOnNext(ReaderActivityEnsureSubscribeChapterReady2(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReaderActivityEnsureSubscribeChapterReady3(this))
        )
        disposables.add(
            mViewModel.loadStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReaderActivityEnsureSubscribePageState1(this))
        )
        // Each book payload is wrapped together with the chapter id of its reading record before
        // it reaches the main thread.
        disposables.add(
            mViewModel.bookSubject
                .map { Book(it.book, Book.Extra(it.record.chapterId)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BookLoadedHandler(this))
        )
        disposables.add(mViewModel.catalogSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(CatalogUpdateHandler(this)))
        // The filter runs before the thread switch, so rejected read-log entries never reach the
        // main thread.
        disposables.add(
            mViewModel.readLogSubject
                .filter(ReaderActivityEnsureSubscribeReadLog1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReaderActivityEnsureSubscribeReadLog2(this))
        )
        disposables.add(mViewModel.bookmarkStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(BookmarkStateHandler(this)))
        // A second subscription to the same subject: it receives every bookmark state on its own,
        // passes it through the predicate and three maps, and applies the result on the main
        // thread.
        disposables.add(
            mViewModel.bookmarkStateSubject
                .filter { BookmarkReadyPredicate(this)(it) }
                .map(BookmarkListMapper)
                .map(BookmarkFilter(this))
                .map(BookmarkIdMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BookmarkPositionsApplier(this))
        )
        disposables.add(mViewModel.subscribeInfoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(ReaderActivityEnsureSubscribeSubscriptionInfo1(this)))
        disposables.add(mViewModel.subscribeRefreshSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(ReaderActivityEnsureSubscribeSubscribeIds1(this)))
        disposables.add(mViewModel.hintSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(BuyButtonVisibility(this)))
        // The subscribe-state handler is built anew for each emission instead of being kept.
        disposables.add(mViewModel.subscribeStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { ReaderActivityEnsureSubscribeSubscribeBookResult1(this)(it) })
        // The controller's switch shows the book's auto-subscribe state as the unlock prompt sets it.
        disposables.add(mViewModel.autoSubscribeSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(mControllerView::setAutoSubscribe))
        // Each reading-time answer restarts the report timer and may show the mission toast.
        mViewModelLazy.value.liveData.observe(this) { SubscribeStateHandler(this)(it as resource.Resource<pe.SubscribeResult?>) }
        // The loading state is shown before prepare starts work, and stays until a handler hides
        // it.
        setLoadingVisible(true)
        mViewModel.prepare()
    }

    override fun onResume() {
        super.onResume()
        // Wall-clock time, unlike mReportStartTime, which startReportTimer takes from
        // elapsedRealtime.
        mResumeTime = System.currentTimeMillis()
        // With a delay of 0 the first report after a resume is sent at once; before the first page
        // is shown, no timer runs.
        if (mPageShown) startReportTimer(0L)
        mWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stopping on pause keeps time spent in the background out of the reports.
        stopReportTimer()
        mWebView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopReportTimer()
        // Clearing the composite ends every stream subscription that holds this activity, so no
        // handler runs after destruction.
        disposables.clear()
        clearWebView()
        // The isInitialized check avoids an exception when the activity is destroyed before
        // onCreate reached the view model.
        if (::mViewModel.isInitialized) mViewModel.release()
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) mStateHelper.showLoading() else mStateHelper.showContent()
    }

    /**
     * Same effect as setLoadingVisible, under a second name.
     */
    fun setLoading(visible: Boolean) = setLoadingVisible(visible)

    /** Reports reading time every minute, the first report after [delay] ms. */
    fun startReportTimer(delay: Long) {
        // Cancelling any running timer first keeps at most one report timer alive, however often
        // this is called.
        stopReportTimer()
        mReportStartTime = SystemClock.elapsedRealtime()
        // The task runs on the Timer's own background thread and not on the main thread.
        reportTimer = Timer().apply { schedule(ReadingTimeTask(this@ReaderActivity), delay, REPORT_PERIOD) }
    }

    fun startReportTimer(delay: Int) = startReportTimer(delay.toLong())

    fun stopReportTimer() {
        reportTimer?.cancel()
        reportTimer = null
    }

    /** Opens [chapterId] at its start, buying it when it is locked (after a subscribe). */
    fun loadChapter(chapterId: Int) {
        mCurrentChapterId = chapterId
        // Differs from the request in loadAdjacentChapter only in the last argument, which is true
        // here.
        mViewModel.subscribeChapter(chapterId, 0L, true)
    }

    fun openChapter(chapterId: Int) {
        // Marks the load as an explicit jump before the chapter is requested, so the mode is
        // already set when the chapter arrives.
        mLoadMode = 0
        loadChapter(chapterId)
    }

    /** Moves to the chapter after the current one, or before it when there is none after. */
    fun loadAdjacentChapter() {
        val chapter = mViewModel.getCurrentChapter()
        // Prefers the next chapter; in a last chapter with a previous one, the reader moves back
        // to it.
        val next = chapter.nextChapter ?: chapter.prevChapter
        if (next != null) {
            mCurrentChapterId = next.id
            mViewModel.subscribeChapter(next.id, 0L, false)
        } else setLoadingVisible(false)
    }

    /** Starts loading the chapter after the current one in the background. */
    fun preloadNextChapter() {
        // The empty error handler swallows failures, so a failed preload is dropped instead of
        // reaching RxJava's global error handler; the disposable is kept by the view model, not by
        // this activity's composite.
        mViewModel.getCurrentChapter().nextChapter?.let { mViewModel.addDisposable(mViewModel.getChapter(it.id, false).subscribe({}, {})) }
    }

    fun reportReadChapter(chapterId: Int) {
        mRecordKey = chapterId.toString()
        mViewModel.syncReadLog()
    }

    /**
     * indexOfFirst gives -1 for an unknown id or an empty catalog, which is raised to 0, the first
     * row.
     */
    fun indexOfChapter(chapterId: Int): Int = mAdapter.chapters.indexOfFirst { it.id == chapterId }.coerceAtLeast(0)

    /**
     * The isInitialized check lets this be called before onCreate binds the page view without
     * throwing.
     */
    fun hasReadableChapter(): Boolean = ::mPageView.isInitialized && mPageShown

    /**
     * Creates the web view only once; later calls reuse it until clearWebView drops it.
     */
    fun ensureWebView() {
        if (mWebView == null) {
            mWebView = WebView(this).also {
                it.webViewClient = ReaderWebViewClient(this, false)
                mCustomTouchView.addView(it)
            }
        }
    }

    fun clearWebView() {
        mWebView?.let {
            // Removed from the layout before it is destroyed, and the field is nulled so
            // ensureWebView can build a fresh one.
            mCustomTouchView.removeView(it)
            it.destroy()
        }
        mWebView = null
    }

    fun showPageFinishedGift() {
        mCustomTouchView.visibility = View.VISIBLE
    }

    fun loadAd(chapterId: Int, reload: Boolean) {
        // Shows the chapter-end placement that the ads fragment was created with in onCreate.
        mAdsFragment.showAds("chapter_end")
    }

    /** Opens the batch subscribe sheet from [chapterId]. */
    fun showBatchSubscribe(chapterId: Int, fromUnlock: Boolean) {
        BatchSubscribeFragment().apply {
            arguments = Bundle().apply {
                putInt("book_id", mBookId)
                putInt("chapter_id", chapterId)
                // type is 1 when the sheet is opened from the unlock prompt and 0 otherwise.
                putInt("type", if (fromUnlock) 1 else 0)
            }
            // A batch bought from the unlock prompt reopens the chapter it was opened from.
            readerHolder = com.google.android.gms.internal.common.a_2(fromUnlock, chapterId, this@ReaderActivity)
        }.show(supportFragmentManager, "BatchSubscribeFragment")
    }

    /** A gift was sent from the menu: the controller closes. */
    override fun onRewardSelected(image: Int) {
        mControllerView.hide()
    }

    fun reportRecord(chapterId: String, record: Any, action: String) {
        mPendingRecordKey = ""
    }

    fun onExitConfirm(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // Dismisses the dialog first, if there is one, then closes the reader.
        finish()
    }

    companion object {
        /**
         * These keys are shared by start, launch and onCreate; a key renamed in one place must be
         * renamed in all of them.
         */
        const val EXTRA_BOOK_ID = "book_id"
        const val EXTRA_CHAPTER_ID = "chapter_id"
        const val EXTRA_BOOK_NAME = "book_name"
        const val EXTRA_SOURCE_PAGE = "source_page"
        const val EXTRA_SOURCE_POSITION = "source_position"
        const val EXTRA_CHAPTER_POSITION = "chapter_position"
        /**
         * One minute, the interval between reading-time reports after the first.
         */
        private const val REPORT_PERIOD = 60_000L

        /** A callback that does nothing, for listeners that need one. */
        @JvmField
        val sNoopCallback = a0_2()

        /** The companion itself, handed to helpers that take a launcher. */
        @JvmStatic
        val launcher: Companion get() = this

        /**
         * Java sees only the full parameter list, since the defaults come without JvmOverloads; a
         * null book name is read back as an empty string by onCreate.
         */
        @JvmStatic
        fun start(
            context: Context,
            bookId: Int,
            chapterId: Int = 0,
            bookName: String? = null,
            source: String? = null,
            position: String? = null,
        ) {
            context.startActivity(
                Intent(context, ReaderActivity::class.java)
                    .putExtra(EXTRA_BOOK_ID, bookId)
                    .putExtra(EXTRA_CHAPTER_ID, chapterId)
                    .putExtra(EXTRA_BOOK_NAME, bookName)
                    .putExtra(EXTRA_SOURCE_PAGE, source)
                    .putExtra(EXTRA_SOURCE_POSITION, position)
            )
        }

        /** Opens the book at a chapter and a position in it. */
        @JvmStatic
        fun launch(context: Context, bookId: Int, chapterId: Int, chapterPosition: Int, source: String, position: String?) {
            // Unlike start, this passes a chapter position and no book name, so the title starts
            // empty.
            context.startActivity(
                Intent(context, ReaderActivity::class.java)
                    .putExtra(EXTRA_BOOK_ID, bookId)
                    .putExtra(EXTRA_CHAPTER_ID, chapterId)
                    .putExtra(EXTRA_CHAPTER_POSITION, chapterPosition)
                    .putExtra(EXTRA_SOURCE_PAGE, source)
                    .putExtra(EXTRA_SOURCE_POSITION, position)
            )
        }

        /**
         * Passes no book name, and sourceType is stored under the source position key.
         */
        @JvmStatic
        fun m(context: Context, bookId: Int, chapterId: Int, sourcePage: String, sourceType: String) =
            start(context, bookId, chapterId, null, sourcePage, sourceType)
    }
}
