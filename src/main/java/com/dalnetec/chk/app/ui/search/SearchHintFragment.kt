/*
 * Drives the search hint panel: recent history keywords, hot keywords and a grid of recommended
 * books for one section. onCreate reads the section argument and builds the SearchPresenter.
 * onCreateView inflates the layout only once and wires the adapter and click listeners, so the
 * same root view is reused whenever the view is recreated. onResume starts three loads (local
 * history through Room, hot keywords, recommendations), each handed to a SearchResultConsumer,
 * then subscribes on the main thread to the presenter's subjects to rebuild the chips and the
 * grid. onPause clears both the fragment's and the presenter's disposables, so every resume
 * subscribes afresh.
 */
package com.dalnetec.chk.app.ui.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.m1_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.work.impl.model.t_2
import app.bookstore.adapter.ItemClickListener
import app.database.query.TaskWrapper
import app.wrapper2.TaggedWrapper
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.database.AppDataBase_Impl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.BookItem
import entity.LotteryResult
import tracking.EventTracker
import util.DensityUtils
import elritix.io.component.widget.FlowLayout
import java.util.Collections

class SearchHintFragment : Fragment() {
  private lateinit var historyView: View
  private lateinit var historyContainer: FlowLayout
  private lateinit var historyClearView: View

  private lateinit var recommendList: RecyclerView
  private lateinit var hotContainer: FlowLayout

  private lateinit var hotNextView: View
  private lateinit var recommendNextView: View
  lateinit var recommendNextIcon: AppCompatImageView

  private lateinit var rootView: View
  /**
   * Holds every subscription made in onResume. It is created in onCreate so it exists before the
   * first resume, and onPause clears it rather than disposing it.
   */
  private lateinit var disposables: CompositeDisposable

  val viewModelLazy = lazy {
    androidx.lifecycle.ViewModelProvider(
      this,
      BindEmailViewModelFactory(6)).get(EventTracker::class.java)
  }

  lateinit var viewModel: SearchPresenter

  /**
   * Mirrors the hot keywords currently shown as chips; it is emptied on each hot-keyword emission
   * and refilled with the shuffled subset that is displayed.
   */
  val hotKeywords = ArrayList<String>()

  private lateinit var recommendHotTitle: TextView
  lateinit var recommendAdapter: SearchRecommendAdapter
  /**
   * Page count from the latest recommendation result.
   */
  var recommendPages = 0

  /**
   * Section passed to the presenter and to the hot-keyword and recommendation requests.
   */
  private var section = 1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    disposables = CompositeDisposable()
    // A missing arguments bundle and a missing key both yield 1.
    section = arguments?.getInt("section", 1) ?: 1

    viewModel = SearchPresenter(
      section,
      StoreProvider.createSearchRepository(),
      StoreProvider.createReaderRepository(),
    )
  }


  /** Puts [keyword] in the screen's search box and shows its results. */
  fun searchKeyword(keyword: String) {
    (activity as? SearchActivity)?.run {
      // Only acts when the host is a SearchActivity; under any other host the call does nothing.
      // The cursor is placed after the last character of the keyword.
      keywordFromUri = true
      searchInput.setText(keyword)
      searchInput.setSelection(keyword.length)
      showKeywordResults(keyword)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Inflation and view lookup happen only on the first call; later calls return the same
    // rootView with its adapter and listeners still attached.
    if (!::rootView.isInitialized) {
      rootView =
        inflater.inflate(
          R.layout.search_hint_frag,
          container,
          false
        )

      with(rootView) {
        historyView = findViewById(R.id.search_hint_history)
        historyContainer = findViewById(R.id.search_history_container)
        historyClearView = findViewById(R.id.search_history_clear)

        recommendList = findViewById(R.id.search_hint_recommend_list)

        hotContainer = findViewById(R.id.search_hint_hot_container)

        //next
        hotNextView = findViewById(R.id.hot_search_next_view)
        val hotNextImage = findViewById<AppCompatImageView>(R.id.hot_search_next_change)
        recommendNextView = findViewById(R.id.hot_recommend_next_view)
        recommendNextIcon = findViewById(R.id.hot_recommend_next_change)

        recommendHotTitle = findViewById(R.id.recommend_hot_title)

        // Two-column grid for the recommended books.
        recommendList.layoutManager = GridLayoutManager(requireContext(), 2)
        recommendAdapter = SearchRecommendAdapter()
        recommendAdapter.exposureListener = TaskWrapper(this@SearchHintFragment, 26)
        recommendList.adapter = recommendAdapter
        recommendList.addItemDecoration(GridSpacingDecoration())
        recommendList.addOnItemTouchListener(ItemClickListener(this@SearchHintFragment, 18))

        hotContainer.setItemClickListener(SearchHintActionListener(this@SearchHintFragment))

        historyClearView.setOnClickListener(SearchHintClickListener(this@SearchHintFragment, 0))
        hotNextView.setOnClickListener(SearchHintClickListener(this@SearchHintFragment, 1))
        recommendNextView.setOnClickListener(SearchHintClickListener(this@SearchHintFragment, 2))
      }
    }

    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The root view is kept between inflations, so empty its old parent
    with(rootView.parent) {
      // Removing the old container's children detaches rootView, which is needed because
      // onCreateView returns the same view and Android refuses to add a view that still has a
      // parent.
      if (this != null) {
        (this as ViewGroup).removeAllViews()
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // clear() disposes the current subscriptions but leaves both composites usable, so the next
    // onResume can add new ones.
    disposables.clear()
    viewModel.disposables.clear()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  @SensorsDataInstrumented
  override fun onResume() {
    super.onResume()

    viewModel.run {
      // Latest five keywords from the local search history table
      val dao = (((searchRepository.localSource.databaseHolder as TaggedWrapper).value as TaskWrapper).value as AppDataBase)
        .searchKeywordDao()
      val query = RoomSQLiteQuery.acquire(
        "select keyword from `search_keyword_history` order by id desc limit ?",
        1
      )
      query.bindLong(1, 5)
      // createFlowable emits again whenever search_keyword_history changes, and each emission
      // re-runs the bound query on the IO scheduler, so the history list stays current while the
      // fragment is resumed.
      val history = RxRoom.createFlowable(
        dao.db as AppDataBase_Impl,
        "search_keyword_history"
      ).observeOn(io.reactivex.schedulers.Schedulers.io()).map { t_2(dao, 1, query).call()!! }
        .toObservable().subscribe(
        SearchResultConsumer(this, 0),
        PremiumCallbackHandler(4)
      )

      // Hot keywords and recommendations are requested for this fragment's section; errors in all
      // three streams go to PremiumCallbackHandler(4).
      val hot = searchRepository.getHotKeywords(section).toObservable().subscribe(
        SearchResultConsumer(this, 1),
        PremiumCallbackHandler(4)
      )

      val recommend = dataRepository.getRecommendWithCache(section).toObservable().subscribe(
        SearchResultConsumer(this, 2),
        PremiumCallbackHandler(4)
      )

      // Kept in the fragment's set so that onPause stops all three loads.
      disposables.add(history)
      disposables.add(hot)
      disposables.add(recommend)
    }

    // History chips: each emission removes all existing chips and builds one TextView per keyword;
    // an empty list hides the whole history section instead.
    disposables.add(
        viewModel.resultsSubject.hide()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { keywords: List<String> ->
            historyContainer.removeAllViews()

            if (keywords.isNotEmpty()) {
              historyView.visibility = View.VISIBLE
              for (i in keywords.indices) {
                val tv = TextView(context)
                tv.setPadding(
                  DensityUtils.dpToPx(10f).toInt(),
                  DensityUtils.dpToPx(2f).toInt(),
                  DensityUtils.dpToPx(10f).toInt(),
                  DensityUtils.dpToPx(2f).toInt()
                )
                tv.setBackgroundResource(R.drawable.bg_search_hot_edit)
                tv.setTextColor(Color.parseColor("#333333"))
                tv.setLayoutParams(m1_2(-2, -2))
                tv.text = keywords[i]
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                tv.setOnClickListener(HistoryKeywordClickListener(this, keywords, i))

                // An index of -1 appends the chip after the existing ones, keeping the emitted
                // order.
                historyContainer.addView(tv, -1)
              }
            } else {
              historyView.visibility = View.GONE
            }
          })

    disposables.add(viewModel.historySubject.hide().observeOn(
      AndroidSchedulers.mainThread()
    ).subscribe { hotSearch: List<String> ->
      var data = hotSearch
      hotKeywords.clear()
      if (data.isNotEmpty()) {
        // Show at most eight hot keywords in random order
        val size = data.size
        // Collections.shuffle reorders the emitted list itself. For 12 keywords, 8 random ones are
        // kept; for 5, all 5 are shown shuffled; a single keyword is shown as is.
        if (size > 8) {
          Collections.shuffle(data)
          data = data.subList(0, 8)
        } else if (size != 1) {
          Collections.shuffle(data)
          data = data.subList(0, size)
        }
        hotKeywords.addAll(data)
        hotContainer.removeAllViews()
        for (i in data.indices) {
          val tv = TextView(requireContext())
          tv.setPadding(
            DensityUtils.dpToPx(10f).toInt(),
            DensityUtils.dpToPx(2f).toInt(),
            DensityUtils.dpToPx(10f).toInt(),
            DensityUtils.dpToPx(2f).toInt()
          )
          tv.setBackgroundResource(R.drawable.bg_search_hot_edit)
          // Icon side in pixels; the text gap is a third of it, rounded down by integer division.
          val size2 = DensityUtils.dpToPxInt(17)
          // Only the first two chips after shuffling get the hot icon.
          if (i < 2) {
            val drawable =
              ContextCompat.getDrawable(requireContext(), R.drawable.ic_hot)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to a size2
            // square first; a null drawable leaves the chip without an icon.
            drawable?.setBounds(0, 0, size2, size2)
            tv.setCompoundDrawables(drawable, null, null, null)
            tv.compoundDrawablePadding = size2 / 3
          }
          tv.setTextColor(Color.parseColor("#333333"))
          tv.setLayoutParams(m1_2(-2, -2))
          tv.text = data[i]
          tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

          hotContainer.addView(tv)
        }
      }
    })

    // Recommendation results: the page count and title are taken even from an empty result, and
    // the next icon's animation stops on every result.
    disposables.add(
        viewModel.bookSubject.hide()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { books: LotteryResult ->
            recommendPages = books.pageCount
          recommendHotTitle.text = books.title
          recommendNextIcon.clearAnimation()

          var data: List<BookItem> = books.books

          // An empty book list returns early and leaves the grid's previous books in place.
          if (data.isEmpty()) {
            return@subscribe
          }

          val tempList = ArrayList<BookItem>()
          val size = data.size

          // Show at most six books in random order
          if (size > 6) {
            Collections.shuffle(data)
            data = data.subList(0, 6)
          } else if (size != 1) {
            Collections.shuffle(data)
            data = data.subList(0, size)
          }
              // setNewData replaces the adapter's whole list with the chosen books.
              recommendAdapter.setNewData(data)
      })

    // A loading signal also stops the next icon's animation, whatever value it carries.
    disposables.add(
        viewModel.loadingSubject.hide()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            recommendNextIcon.clearAnimation()
          })

    FragmentTrackHelper.trackFragmentResume(this)
  }

  @SensorsDataInstrumented
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }

  @SensorsDataInstrumented
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  @SensorsDataInstrumented
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
  }

  companion object {
    private val className = SearchHintFragment::class.java.name
    const val TAG = "search_hint"
  }
}
