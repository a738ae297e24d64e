/*
 * A bottom-anchored dialog for buying the next N chapters of a book in one purchase, driven by
 * SubscribeViewModel streams. onAttach reads the book, chapter and type arguments. The lazy view
 * model reads them on first use in onCreateView, where the not-yet-bought chapter ids, the
 * batch-count options and the detail loader for a chosen count are started. onViewCreated binds
 * the views and observes the view model's subjects on the main thread; picking a count calls
 * selectChapter, which feeds subscribeCount, and the returned meta sets the price, balance and
 * submit button. Submitting either opens PrepaymentFragment, whose result re-selects the same
 * count, or triggers the purchase; on success the ReaderActivity catalog is refreshed and the
 * dialog closes.
 */
package group.deny.app.reader

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.view.LoadingDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.CheckableLinearLayout
import decoration.GridSpacingDecoration
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import model.BatchSubscribeCount

/**
 * Down to bottom dialog show up
 */
class BatchSubscribeFragment : DialogFragment() {
  private lateinit var statusView: View
  private lateinit var loadingView: View
  private lateinit var countList: RecyclerView
  private lateinit var closeView: View
  private lateinit var detailView: View
  private lateinit var idleView: View
  private lateinit var discountPriceView: TextView
  private lateinit var discountView: View
  lateinit var adapter: CountItemAdapter
  private lateinit var chapterView: TextView
  private lateinit var priceView: TextView
  private lateinit var balanceView: TextView
  private lateinit var subscribeView: TextView
  /**
   * Filled from the arguments in onAttach and passed to SubscribeViewModel on its first access, so
   * they must be set before viewModel is touched.
   */
  private var bookId = 0
  private var chapterId = 0
  private var type = 0
  /**
   * Set once schemeProvided emits on the main thread; selectChapter uses it to tell "still
   * loading" apart from "too few chapters left".
   */
  private var chaptersLoaded = false
  var readerHolder: com.google.android.gms.internal.common.a_2? = null
  var loadingDialog: LoadingDialog? = null
  /**
   * Set by the retrieveMeta observer; decides whether the submit button opens PrepaymentFragment
   * or subscribes directly.
   */
  var needsPayment = false
  /**
   * Holds only the view-bound subscriptions made in onViewCreated, cleared in onDestroyView so no
   * callback touches views after they are destroyed.
   */
  private val disposables = CompositeDisposable()

  /**
   * Lazy so that it is built with the argument values, which onAttach sets before onCreateView
   * first reads this property.
   */
  val viewModel: SubscribeViewModel by lazy {
    SubscribeViewModel(
        this.bookId,
        this.chapterId,
        this.type,
        StoreProvider.createWalletRepository(),
        StoreProvider.createRankingRepository()
    )
  }

  /**
   * After PrepaymentFragment returns, the current count is selected again so the balance and
   * button text are reloaded; with selectedPosition still -1, selectChapter returns early.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    if (requestCode == REQ_CODE_PAY) {
      when (resultCode) {
        Activity.RESULT_OK -> selectChapter(adapter.selectedPosition)
        Activity.RESULT_CANCELED -> selectChapter(adapter.selectedPosition)
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    arguments?.also { args ->
      this.bookId = args.getInt("book_id")
      this.chapterId = args.getInt("chapter_id")
      this.type = args.getInt("type")
    }
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)

    // Runs only on cancel (back press or the outside touch enabled below), not on dismiss() after
    // a successful purchase.
    this.readerHolder?.apply {
      val readerActivity = c as ReaderActivity
      if (!readerActivity.isReady()) {
        // cancel readerActivity if is not loaded.
        readerActivity.finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // BottomDialog style plus the gravity and layout settings below give the full-width sheet at
    // the bottom of the screen.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    dialog?.run {
      // Window features must be requested before the dialog content is set, which DialogFragment
      // does after this method returns.
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      window?.attributes?.apply {
        gravity = Gravity.BOTTOM
        width = ViewGroup.LayoutParams.MATCH_PARENT
      }
    }

    viewModel.run {
      // chapters that can still be bought, falling back to none on failure
      Single.zip(repository.getSubscribedChapterIds(bookId), repository.getChapterIds(bookId, false),
          BiFunction<List<Int>, List<Int>, List<Int>> { subscribed, chapters ->
            chapters.filterNot { subscribed.contains(it) }
          })
          .onErrorReturnItem(emptyList())
          .doOnSuccess { ids -> schemeProvided.onNext(ids) }
          .subscribe()

      // Batch-count options go to canObserve; on failure subscribeError receives code -1 with the
      // error message, which the observer shows as a toast.
      addDisposable(repository.getBatchSubscribeCounts()
          .doOnSuccess { counts -> canObserve.onNext(counts) }
          .doOnError { error -> subscribeError.onNext(Pair(-1, error.message.orEmpty())) }
          .subscribe())

      // Each count pushed by selectChapter triggers a detail load, whose result the retrieveMeta
      // observer renders.
      addDisposable(subscribeCount.doOnNext { count -> loadBatchDetail(count) }.subscribe())
    }

    return inflater.inflate(R.layout.batch_subscribe_frag2, container, false)
  }

  override fun onDestroyView() {
    // View subscriptions are cleared first, then the view model, so no UI callback runs against
    // destroyed views during teardown.
    disposables.clear()
    viewModel.clear()
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()

    dialog?.window?.apply {
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      // Transparent window background lets only the inflated layout's own background show.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    statusView = view.findViewById(R.id.batch_subscribe_status)
    closeView = view.findViewById(R.id.batch_subscribe_close)
    countList = view.findViewById(R.id.batch_subscribe_list)
    detailView = view.findViewById(R.id.batch_subscribe_detail)
    loadingView = view.findViewById(R.id.batch_subscribe_progress)
    idleView = view.findViewById(R.id.batch_subscribe_idle)
    chapterView = view.findViewById(R.id.batch_subscribe_chapter)
    priceView = view.findViewById(R.id.batch_subscribe_price)
    discountPriceView = view.findViewById(R.id.batch_subscribe_price_discount)
    balanceView = view.findViewById(R.id.batch_subscribe_balance)
    subscribeView = view.findViewById(R.id.batch_subscribe_submit)
    discountView = view.findViewById(R.id.batch_subscribe_discount_label)

    // Initial state: loading spinner shown until canObserve delivers the count options.
    statusView.visibility = View.VISIBLE
    loadingView.visibility = View.VISIBLE
    idleView.visibility = View.GONE

    adapter = CountItemAdapter(requireContext())
    countList.adapter = adapter
    // Three count options per row.
    countList.layoutManager = GridLayoutManager(requireContext(), 3)
    adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
    val spacing = u2().apply {
      a = 32
      b = 8
      c = 4
      d = 24
      e = 24
    }
    countList.addItemDecoration(GridSpacingDecoration(spacing))
    // An outside tap cancels the dialog and so runs onCancel.
    dialog?.setCanceledOnTouchOutside(true)

    countList.addOnItemTouchListener(object : OnItemClickListener() {
      override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // subscribe
        selectChapter(position)
      }
    })

    closeView.setOnClickListener {
      dismiss()
    }

    subscribeView.setOnClickListener {
      // Example: coin 50 + bonus 20 + special 10 = 80 against a discount price of 100 gives
      // needsPayment true, so the prepayment screen opens with this fragment as target under
      // REQ_CODE_PAY.
      if (needsPayment) {
        val fragment = PrepaymentFragment()
        fragment.setTargetFragment(this, REQ_CODE_PAY)
        fragment.show(parentFragmentManager, PrepaymentFragment::class.java.simpleName)
      } else {
        viewModel.subscribePressed.call()
      }
    }

    // Any error hides the status overlay so the list can be used again after the toast.
    viewModel.subscribeError.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { event ->
      ToastUtil.show(requireContext(),
          android.support.v4.media.session.a_2.i(requireContext(), event.second, event.first))
      statusView.visibility = View.GONE
    }.subscribe().let(disposables::add)

    // bind UI by target-chapter info changes.
    viewModel.retrieveMeta.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { meta ->
      statusView.visibility = View.GONE
      // Re-enables submit, which selectChapter disabled while the detail was loading.
      subscribeView.isEnabled = true
      chapterView.text = "${meta.fromChapter} —— ${meta.toChapter}"
      val regularPrice = getString(R.string.price_hint_normal, meta.originalPrice)
      priceView.text = regularPrice
      // Equal prices hide the discount labels and clear strikethrough; otherwise the original
      // price is struck through and the discount price is shown beside it.
      if (meta.originalPrice == meta.discountPrice) {
        // use `regularPrice`, do not have discount
        discountPriceView.visibility = View.GONE
        discountView.visibility = View.GONE
        priceView.paint.run {
          isStrikeThruText = false
        }
      } else {
        discountPriceView.visibility = View.VISIBLE
        discountView.visibility = View.VISIBLE
        discountPriceView.text = getString(R.string.price_hint_normal, meta.discountPrice)
        priceView.paint.run {
          isStrikeThruText = true
        }
      }
      // Balance and payment state are set only when a user is present; with no user the button
      // keeps its earlier text and needsPayment keeps its old value.
      StoreProvider.coreStore.user?.also { user ->
        if (meta.specialBalance > 0) {
          balanceView.text = getString(R.string.balance_hint, user.coin, user.bonusCoin, meta.specialBalance)
        } else {
          balanceView.text = getString(R.string.balance_hint_no_special, user.coin, user.bonusCoin)
        }
        val totalBalance = user.coin + user.bonusCoin + meta.specialBalance
        // Compared with the discount price, which equals the original price when there is no
        // discount.
        if (totalBalance < meta.discountPrice) {
          subscribeView.text = getString(R.string.payment_pay_now)
          needsPayment = true
        } else {
          subscribeView.text = getString(R.string.confirm_subscribe)
          needsPayment = false
        }
      }
    }.subscribe().let(disposables::add)

    // Only the flag is set here; selectChapter reads the ids from schemeProvided.value directly.
    viewModel.schemeProvided.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
      chaptersLoaded = true
    }.subscribe().let(disposables::add)

    // Options arrive, so the loading spinner gives way to the idle view.
    viewModel.canObserve.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { count ->
      adapter.setNewData(count)
      loadingView.visibility = View.GONE
      idleView.visibility = View.VISIBLE
    }.subscribe().let(disposables::add)

    viewModel.subscribeSuccess.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { list ->
      loadingDialog?.dismiss()
      ToastUtil.show(requireContext(), getString(R.string.message_text_batch_subscribe_success))
      readerHolder?.apply {
        val readerActivity = c as ReaderActivity
        val chapters = readerActivity.mViewModel
        // Bought ids are added to the reader's subscribed set before the catalog refresh, so the
        // refreshed catalog sees them.
        chapters.subscribedIds.addAll(list.toList())
        chapters.refreshCatalog(true)
        // When a is true, the reader shows loading and reopens chapter b of the holder.
        if (a) {
          readerActivity.setLoading(true)
          readerActivity.openChapter(b)
        }
      }
      dismiss()
    }.subscribe().let(disposables::add)
  }

  /**
   * A count is accepted only if at least that many unbought chapters remain. Example: 30 ids left
   * and an option of 50 gives 30 < 50, so a toast shows instead of a request; before the ids load,
   * size is 0, so any positive count fails.
   */
  fun selectChapter(position: Int) {
    val adjusted = adapter.getItem(position) ?: return
    val size = viewModel.schemeProvided.value?.size ?: 0
    if (size >= adjusted.count) {
      adapter.selectedPosition = position
      adapter.notifyDataSetChanged()
      // Submit stays disabled until retrieveMeta delivers the price for this count.
      subscribeView.isEnabled = false
      statusView.visibility = View.VISIBLE
      loadingView.visibility = View.VISIBLE
      idleView.visibility = View.GONE
      viewModel.subscribeCount.onNext(adjusted.count)
    } else {
      // If the id load failed, onErrorReturnItem still emits an empty list, so chaptersLoaded
      // becomes true and the insufficient-quantity toast shows.
      if (!chaptersLoaded) {
        ToastUtil.show(requireContext(), getString(R.string.message_text_batch_subscribe_preparing))
      } else {
        ToastUtil.show(requireContext(), getString(R.string.message_text_batch_subscribe_Insufficient_quantity))
      }
    }
  }

  companion object {
    /**
     * Request code linking PrepaymentFragment's result back to onActivityResult.
     */
    private const val REQ_CODE_PAY = 100
  }

  /**
   * Renders one grid cell per batch count, marking the one at selectedPosition as checked.
   */
  class CountItemAdapter(private val context: Context)
    : BaseQuickAdapter<BatchSubscribeCount, BaseViewHolder>(R.layout.item_batch_subscribe_count) {
    /**
     * -1 means nothing selected; selectChapter changes it and rebinds every cell, so only one cell
     * stays checked.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: BatchSubscribeCount) {
      holder.setText(R.id.batch_subscribe_item_text, context.getString(R.string.batch_subscribe_next_chapter, item.count.toString()))
      val selected = holder.getView<CheckableLinearLayout>(R.id.batch_subscribe_item)
      // Bound on every convert so recycled cells take the current selection.
      selected.setChecked(holder.adapterPosition == selectedPosition)
      // The discount label's visibility follows discount > 0, and the text colour follows the
      // checked state set just above.
      holder.setGone(R.id.batch_subscribe_item_discount_value, item.discount > 0)
          .setText(R.id.batch_subscribe_item_discount_value, item.discountLabel)
          // toggle textColor
          .setTextColor(R.id.batch_subscribe_item_text, if (selected.isChecked) Color.parseColor("#E45100") else Color.parseColor("#333333"))
    }
  }
}
