/*
 * Shows the page reached after finishing a book: it reads the book id from the launching intent,
 * builds an EndPageViewModel, and then only reacts to what the view model pushes. Three
 * subscriptions run on the main thread: one sets the toolbar title and the finished or ongoing
 * label, one shows one recommended book or an error or empty state, and one shows toasts.
 * showNextBook either asks the view model for the next recommendation index or cycles through the
 * books already received, and bindBook fills the views from one ChoiceBook. Every subscription
 * goes into one CompositeDisposable, which onDestroy clears together with the view model.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.status.StatusViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.NewStatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import model.ChoiceBook
import resource.SuccessState

class EndPageActivity : BaseActivity() {

    /**
     * Holds the three subscriptions made in onCreate so that onDestroy can drop them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each successful, non-empty recommendation is appended here in arrival order; showNextBook
     * cycles over this list once no more indexes remain to request.
     */
    private val books = ArrayList<ChoiceBook>()
    /**
     * Set only by bindBook; its total decides whether showNextBook requests another index or
     * cycles through the loaded books.
     */
    var currentBook: ChoiceBook? = null

    lateinit var viewModel: EndPageViewModel
    var bookId: Int = 0
    /**
     * Starts at 0 to match the first stateSubject.onNext(0); it only ever grows and is reduced
     * modulo books.size when cycling.
     */
    private var currentIndex: Int = 0

    private lateinit var contentAdapter: EndPageContentListAdapter
    private lateinit var stateHelper: StatusViewHelper

    private val bookContentList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.end_page_book_content_list) }
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.end_page_toolbar) }
    private val commentButton: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.end_page_comment) }
    private val priseButton: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.end_page_prise) }
    private val toStoreButton: LinearLayoutCompat by lazy { findViewById<LinearLayoutCompat>(R.id.end_page_to_store) }
    private val addShelfView: TextView by lazy { findViewById<TextView>(R.id.end_page_add_shelf) }
    private val changeLayout: LinearLayoutCompat by lazy { findViewById<LinearLayoutCompat>(R.id.end_page_change) }
    private val listStatusLayout: NewStatusLayout by lazy { findViewById<NewStatusLayout>(R.id.end_page_list_status) }
    private val changeImage: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.end_page_change_img) }
    private val bookReadNumView: TextView by lazy { findViewById<TextView>(R.id.end_page_book_read_num) }
    private val bookNameView: TextView by lazy { findViewById<TextView>(R.id.end_page_book_name) }
    private val bookSubclassView: TextView by lazy { findViewById<TextView>(R.id.end_page_book_subclass) }
    private val recommendTextView: TextView by lazy { findViewById<TextView>(R.id.end_page_recommend_text) }
    private val bookBadgeView: TextView by lazy { findViewById<TextView>(R.id.end_page_book_badge) }
    private val bookCoverView: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.end_page_book_cover) }
    private val bookStatusView: TextView by lazy { findViewById<TextView>(R.id.end_page_book_status) }

    companion object {
        const val defaultPosition: Int = 0

        /** Opens the end page of [bookId] (read back as the Int extra book_id). */
        @JvmStatic
        fun start(context: android.content.Context, bookId: Int) {
            context.startActivity(android.content.Intent(context, EndPageActivity::class.java).putExtra("book_id", bookId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.end_page_act)

        // Becomes -1 when the extra is absent, and that value is passed to the view model
        // unchanged.
        bookId = intent.getIntExtra("book_id", -1)

        viewModel = EndPageViewModel(
            bookId,
            StoreProvider.createWalletRepository(),
            StoreProvider.createReaderRepository()
        )

        contentAdapter = EndPageContentListAdapter(R.layout.item_end_page_content)
        bookContentList.layoutManager = LinearLayoutManager(this)
        bookContentList.isFocusable = false
        // The list neither takes focus nor scrolls on its own, so scrolling goes to whatever
        // contains it.
        bookContentList.isNestedScrollingEnabled = false
        bookContentList.addItemDecoration(ItemSpacingDecoration(13))
        bookContentList.adapter = contentAdapter

        // Every clickable view gets the same listener class with its own integer code; code 6 is
        // the retry action on the error state below.
        toolbar.setNavigationOnClickListener(EndPageClickListener(this, 1))
        commentButton.setOnClickListener(EndPageClickListener(this, 2))
        priseButton.setOnClickListener(EndPageClickListener(this, 0))
        toStoreButton.setOnClickListener(EndPageClickListener(this, 3))
        addShelfView.setOnClickListener(EndPageClickListener(this, 4))
        changeLayout.setOnClickListener(EndPageClickListener(this, 5))

        stateHelper = StatusViewHelper(listStatusLayout)
        stateHelper.setErrorRetryListener(EndPageClickListener(this, 6))

        viewModel.fetchBook()
        viewModel.fetchEndPageBook()
        // Asks for recommendation index 0, the same value currentIndex starts with.
        viewModel.stateSubject.onNext(0)

        viewModel
            .bookSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toolbar.title = it.name
                // A status of 2 shows the completed text; any other value shows the in-progress
                // text.
                bookStatusView.text = getString(if (it.status == 2) R.string.text_book_completed else R.string.text_book_in_progress)
            }
            .also { disposables.add(it) }

        viewModel
            .endPageBookSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.state !is SuccessState) {
                    // Any non-success result hides the add-to-shelf button and shows the error
                    // view, whose retry listener is code 6.
                    addShelfView.visibility = View.GONE
                    stateHelper.showError()
                    return@subscribe
                }
                (result.data as ChoiceBook?)?.let { data ->
                    if (data.bookId <= 0) {
                        addShelfView.visibility = View.GONE
                        stateHelper.showEmpty()
                        return@subscribe
                    }

                    stateHelper.showContent()

                    // The book is added before binding, so later cycling can return to it.
                    books.add(data)
                    bindBook(data)
                }
            }
            .also { disposables.add(it) }

        viewModel
            .priseMessageSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ToastUtil.showToast(this, it)
            }
            .also { disposables.add(it) }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the view model and the subscriptions here stops results from reaching views of
        // a destroyed activity.
        viewModel.clear()
        disposables.clear()
    }

    fun showNextBook() {
        // The change icon spins from 359 to 0 degrees about its centre, one turn per second with
        // no end; only bindBook's clearAnimation stops it.
        val animation = RotateAnimation(
            359f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.interpolator = LinearInterpolator()
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = false
        changeImage.animation = animation
        changeImage.startAnimation(animation)

        // Request the next page while more remain, otherwise cycle through the loaded books
        if (currentIndex < (currentBook?.total ?: 0) - 1) {
            // Add-to-shelf stays disabled while a request is pending; bindBook enables it again.
            addShelfView.isEnabled = false
            viewModel.stateSubject.onNext(++currentIndex)
            return
        }

        if (books.isNotEmpty()) {
            bindBook(books[++currentIndex % books.size])
        }
    }

    fun bindBook(book: ChoiceBook) {
        // The change button is hidden when there is at most one recommendation to switch between.
        changeLayout.visibility = if (book.total <= 1) View.GONE else View.VISIBLE
        changeImage.clearAnimation()
        currentBook = book
        addShelfView.isEnabled = true

        contentAdapter.setNewData(book.contents)

        val readNumFormat = getString(R.string.end_page_read_num)
        // The read count goes through a format string resource, so the wording and position of the
        // number come from resources.
        bookReadNumView.text = String.format(readNumFormat, book.readNum)
        bookNameView.text = book.bookName
        bookSubclassView.text = book.subclassName
        recommendTextView.text = book.recommendText

        val badge = book.badge
        // An empty badge hides the badge view instead of showing an empty label.
        if (badge.isEmpty()) {
            bookBadgeView.visibility = View.GONE
        } else {
            bookBadgeView.text = badge
            bookBadgeView.visibility = View.VISIBLE
        }

        val image = book.cover
        // With no cover, the view shows the default cover.
        if (image != null) {
            // Loads the vertical cover, with a placeholder while loading, the default cover on
            // failure, and a cross-fade.
            Glide.with(this)
                .load(image.vert)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(bookCoverView)
        } else {
            // Clearing first cancels any pending Glide load from an earlier book, which could
            // otherwise replace the default cover when it finished.
            Glide.with(this).clear(bookCoverView)
            bookCoverView.setImageResource(R.drawable.default_cover)
        }
    }
}
