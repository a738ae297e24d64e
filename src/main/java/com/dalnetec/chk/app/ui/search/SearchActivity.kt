/*
 * Runs a search screen: onCreate binds the views, builds a SearchViewModel for the intent's
 * section and fills the container with a hint fragment, which showKeywordResults later swaps for a
 * result fragment. Text changes, search-key events and the view model's hint and book-name
 * subjects feed Rx chains that hand each item to a SearchEventConsumer. The subscriptions made in
 * onCreate share one CompositeDisposable, which onDestroy disposes. onResume requests placeholders
 * on every resume and pushes them into the view model. The lateinit views must not be touched
 * before onCreate has run findViewById.
 */
package com.dalnetec.chk.app.ui.search

import app.bookstore.adapter.ItemClickListener
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.z_2
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import com.facebook.appevents.i_2
import com.evbetor.app.injection.Injection as RepositoryInjection
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.f0_2
import java.util.concurrent.TimeUnit
import of.c_2

class SearchActivity : BaseActivity() {

	companion object {
		const val DEFAULT_INT = 0
	}

	/**
	 * A single-constant enum used as a reusable event. setKeyword returns the same instance so
	 * calls can chain, and each call overwrites the keyword seen by every holder.
	 */
	enum class HistoryEvent {
		EVENT;

		var keyword: String? = null
			private set

		fun setKeyword(keyword: CharSequence): HistoryEvent {
			this.keyword = keyword.toString()
			return this
		}
	}

	val disposables = CompositeDisposable()
	var section = 1
	val recommendAdapter = SearchSystemRecommendAdapter()
	lateinit var searchInput: EditText
	lateinit var searchCancelButton: View
	lateinit var resultsContainer: View
	lateinit var searchBooksList: RecyclerView
	lateinit var searchButton: View
	lateinit var toolbar: Toolbar
	lateinit var viewModel: SearchViewModel
	@JvmField var pending = false
	@JvmField var keywordFromUri = false
	@JvmField var hasLoaded = false
	@JvmField var resultFragment: SearchResultFragment? = null

	/**
	 * Hides the results container. A non-empty keyword shows the cancel button and opens a result
	 * fragment; an empty keyword pops the back stack.
	 */
	fun showKeywordResults(keyword: CharSequence) {
		val fm = supportFragmentManager
		resultsContainer.visibility = View.GONE
		if (keyword.isNotEmpty()) {
			searchCancelButton.visibility = View.VISIBLE
			// If a result fragment with this tag already exists, it is kept as is and does not
			// receive the new keyword.
			if (fm.findFragmentByTag("com.dalnetec.chk.app.ui.search.g") != null) {
				return
			}
			val fragmentTransaction = fm.beginTransaction()
			val fragment = SearchResultFragment()
			val bundle = Bundle(1)
			bundle.putString("args_keyword", keyword.toString())
			fragment.arguments = bundle
			resultFragment = fragment
			fragmentTransaction.replace(R.id.container, fragment, "com.dalnetec.chk.app.ui.search.g")
			// Putting the result fragment on the back stack is what lets the popBackStack below,
			// or the back key, bring the hint fragment back.
			fragmentTransaction.addToBackStack("com.dalnetec.chk.app.ui.search.g")
			fragmentTransaction.commit()
		} else {
			fm.popBackStack()
		}
	}

	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		// Runs only when a finger lifts while the input has focus. A touch on any view other than
		// the input or the cancel button clears its focus.
		if (event.action == MotionEvent.ACTION_UP && searchInput.isFocused) {
			val view = i_2.d(
				window.decorView as ViewGroup,
				event.x.toInt(), event.y.toInt()
			)
			if (view != searchInput && view != searchCancelButton) {
				searchInput.clearFocus()
			}
		}
		return super.dispatchTouchEvent(event)
	}

	override fun onBackPressed() {
		// Default back handling runs first, then the input field is emptied.
		super.onBackPressed()
		searchInput.setText("")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_search)
		// Defaults to 1 when the extra is absent. The value goes to both the view model and the
		// hint fragment.
		section = intent.getIntExtra("section", 1)
		viewModel = SearchViewModel(RepositoryInjection.createSearchRepository(), section)
		searchInput = findViewById(R.id.search_view)
		toolbar = findViewById(R.id.toolbar)
		searchCancelButton = findViewById(R.id.search_view_cancel)
		resultsContainer = findViewById(R.id.container2)
		searchBooksList = findViewById(R.id.rv_search_books)
		searchButton = findViewById(R.id.search_view_search)

		searchCancelButton.setOnClickListener(SearchClickListener(this, 0))
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_search)
		toolbar.setNavigationOnClickListener(SearchClickListener(this, 1))
		//监听输入框的状态，停止输入500ms后再回调
		disposables.add(
			z_2.l(searchInput)
				.doOnNext(SearchEventConsumer(this, 1))
				.debounce(
					500L, TimeUnit.MILLISECONDS, c_2.a()
				)
				.subscribe(SearchEventConsumer(this, 2))
		)
		//搜索键触发
		disposables.add(
			f0_2(
				searchInput,
				SearchTypeFilter()
			)
				.doOnNext(SearchEventConsumer(this, 3))
				.subscribe()
		)

		searchInput.setOnFocusChangeListener(SearchFocusListener(this))

		val fm = supportFragmentManager
		var frag = fm.findFragmentByTag(SearchHintFragment.TAG)
		val fragmentTransaction = fm.beginTransaction()
		// A hint fragment found by its tag is reused rather than rebuilt; either way it replaces
		// the container's content.
		if (frag == null) {
			val bundle = Bundle()
			bundle.putInt("section", section)
			frag = SearchHintFragment()
			frag.arguments = bundle
			fragmentTransaction.replace(R.id.container, frag, SearchHintFragment.TAG)
		} else {
			fragmentTransaction.replace(R.id.container, frag, SearchHintFragment.TAG)
		}
		fragmentTransaction.commit()

		disposables.add(
			viewModel.hintSubject.hide()
				.observeOn(c_2.a())
				.doOnNext(SearchEventConsumer(this, 4))
				.doOnError(PremiumCallbackHandler(3))
				.subscribe()
		)
		disposables.add(
			viewModel.bookNameSubject.hide()
				.observeOn(c_2.a())
				.doOnNext(SearchEventConsumer(this, 0))
				.doOnError(PremiumCallbackHandler(3))
				.subscribe()
		)
		// Uri跳转搜索
		val uri = intent.data
		// A URI carrying a keyword sets keywordFromUri and writes the keyword into the input
		// field.
		if (uri != null) {
			val keyword = uri.getQueryParameter("keyword")
			uri.getQueryParameter("section")
			if (keyword != null) {
				keywordFromUri = true
				searchInput.setText(keyword)
			}
		}
		searchButton.setOnClickListener(SearchClickListener(this, 2))
		searchBooksList.layoutManager = LinearLayoutManager(this)
		searchBooksList.adapter = recommendAdapter
		searchBooksList.addOnItemTouchListener(ItemClickListener(this, 16))
	}

	override fun onDestroy() {
		super.onDestroy()
		disposables.dispose()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The home item triggers the back handling, but default menu handling and tracking still
		// run afterwards.
		if (item.itemId == android.R.id.home) {
			onBackPressed()
		}
		val onOptionsItemSelected = super.onOptionsItemSelected(item)
		SensorsDataAutoTrackHelper.trackMenuItem(this, item)
		return onOptionsItemSelected
	}

	override fun onResume() {
		super.onResume()
		val viewModel = viewModel
		// Requests page 0 of placeholders for the view model's section and forwards each result to
		// placeholderSubject. The view model holds this subscription.
		viewModel.addDisposable(
			viewModel.repository.searchPlaceholderList(viewModel.section, 0)
				.doOnNext { placeholders -> viewModel.placeholderSubject.onNext(placeholders) }
				.subscribe()
		)
	}
}
