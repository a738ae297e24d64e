/*
 * Turns one item tap from any of many list screens into that screen's action, chosen by the
 * integer type given at construction. For each type, the code casts target to the matching screen
 * or view holder and reads the tapped row from that screen's adapter by position. Depending on the
 * type, it then opens a book, starts an activity, adds a fragment, toggles a selection or sends
 * analytics events. Apart from the two constructor values, no state is kept between taps, though
 * some branches set flags on the target screen. Any type with no branch of its own falls to the
 * welfare branch, so target must match type or the cast throws ClassCastException.
 */
package app.bookstore.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.commit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.BatchSubscribeLogFragment
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ChapterSubscribeFragment
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.SubscribeRecordFragment
import com.dalnetec.chk.app.ui.actcenter.ActCenterFragment
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookshelf.readlog.ReadLogFragment
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.chk.app.ui.bookstore.storemore.StoreMoreFragment
import com.dalnetec.chk.app.ui.bookstore.storemore.TagsFragment
import com.dalnetec.chk.app.ui.booktopic.BookTopicFragment
import com.dalnetec.chk.app.ui.booktopic.booktopiclist.TopicFragment
import com.dalnetec.chk.app.ui.booktopic.booktopiclist.TopicListActivity
import com.dalnetec.chk.app.ui.genre.GenreFragment
import com.dalnetec.chk.app.ui.genre.list.GenreListActivity
import com.dalnetec.chk.app.ui.genre.list.GenreListFragment
import com.dalnetec.chk.app.ui.genre.list.search.GenreSearchListFragment
import com.dalnetec.chk.app.ui.message.MessageListFragment
import com.dalnetec.chk.app.ui.ranking.RankingListFragment
import com.dalnetec.chk.app.ui.search.SearchActivity
import com.dalnetec.chk.app.ui.search.SearchHintFragment
import com.dalnetec.chk.app.ui.search.SearchResultFragment
import com.dalnetec.chk.app.ui.setting.feedback.detail.FeedBackDetailActivity
import com.dalnetec.chk.app.ui.setting.feedback.submit.FeedBackImageItem
import com.dalnetec.chk.app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.dalnetec.chk.app.ui.setting.feedback.submit.SubmitItemEntity
import com.dalnetec.chk.app.ui.setting.feedback.user.UserFeedBackFragment
import com.dalnetec.chk.app.ui.user.readlog.BookHistoryFragment
import com.dalnetec.chk.app.ui.welfare.ItemDailyTask
import com.dalnetec.chk.app.ui.welfare.ItemOneTimesTask
import com.dalnetec.chk.app.ui.welfare.WelfareFragment
import com.facebook.appevents.i_2
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.y_2
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.Analytics

import app.database.query.AppConstants
import app.database.query.ActivityNavigator as EventLogger

import account.AccountHelper

import se.BookSummary

import group.deny.app.reader.ReaderActivity

import org.json.JSONObject

import model.ActCenterItem
import model.Book
import model.BookItem
import model.CostDetail
import model.ReadLogBookItem
import model.RecordItem
import model.UserInfo

/** Item click handler shared by several lists; [type] tells which screen [target] belongs to. */
class ItemClickListener(
    val target: Any?,
    val type: Int,
) : OnItemClickListener() {
    /**
     * Position is the raw adapter position from the base listener; of all the branches, only type
     * 3 subtracts header rows before indexing.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Types 0 to 21 each expect one target class, and every other value is handled as a
        // WelfareFragment.
        when (type) {
            0 -> {
                // Type 0 needs a SearchScrollViewHolder, and nothing happens when its bookAdapter
                // is null.
                val bookClick = (target as SearchScrollViewHolder).bookAdapter
                if (bookClick != null) {
                    val blockHolder = bookClick
                    if (blockHolder.data.size >= position) {
                        val book = blockHolder.data[position]
                        val tracker: BookQuickAdapter? = bookClick
                        // The exposure entry is taken only when sensorDataList is non-empty and
                        // position lies in 0..size-1. For example, with 3 entries, position 2
                        // gives entry 2, while position 5 or -1 gives null.
                        val exposure = if (tracker != null) {
                            if (!tracker.sensorDataList!!.isEmpty() && position >= 0) {
                                if (position <= tracker.sensorDataList!!.size - 1) {
                                    tracker.sensorDataList!![position]
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // With no exposure entry, index and listPosition fall back to 0 and
                        // listName to null. The book id is always sent as a string with source
                        // "store".
                        Analytics.trackClick(
                            index = exposure?.index ?: 0,
                            listPosition = exposure?.listPosition ?: 0,
                            listName = exposure?.listName,
                            source = "store",
                            moduleName = null,
                            data = book.id.toString(),
                        )
                        // A view holder has no context of its own, so the context comes from its
                        // itemView.
                        val context = (target as SearchScrollViewHolder).itemView.context as Context
                        AppConstants.openBookFromSource(context, "store", book.id)
                    }
                }
            }
            // Type 1 needs a ScrollTrackingViewHolder and is skipped when its tracker is null.
            1 -> {
                val binding = (target as ScrollTrackingViewHolder).tracker
                if (binding != null) {
                    val blockAdapter = binding.adapter
                    if (blockAdapter.recommend.items.size >= position) {
                        val item = blockAdapter.recommend.items[position]
                        val context = binding.context
                        // Scheme and host come from string resources and the path is
                        // /genre/detail, with four query parameters. For section 2 and class type
                        // 1 the link ends like ?section=2&class_id=…&class_type=1&class_name=…,
                        // and Uri.Builder percent-encodes the values.
                        val deepLink = Uri.Builder().scheme(context.getString(R.string.navigation_uri_scheme))
                            .authority(context.getString(R.string.navigation_uri_host))
                            .path("/genre/detail")
                            .appendQueryParameter("section", blockAdapter.sectionIndex.toString())
                            .appendQueryParameter("class_id", item.classId)
                            .appendQueryParameter("class_type", item.classType.toString())
                            .appendQueryParameter("class_name", item.name)
                            .build()
                        val link = deepLink.toString()
                        if (i_2.g(link)) {
                            // If openUri returns true, genres_click is logged to both the Facebook
                            // logger and the analytics logger. If it returns false, the login
                            // screen opens and nothing is logged.
                            if (AccountHelper().openUri(context, link, "")) {
                                EventLogger.mFbLogger.logEvent("genres_click")
                                EventLogger.mAnalytics.analytics.logEvent(null, "genres_click")
                            } else {
                                LoginActivity.start(context)
                            }
                        }
                    }
                }
            }
            // Type 2 ignores section header rows, and only a CostDetail row with batchSubscribe
            // set leads anywhere.
            2 -> {
                val f = target as ChapterSubscribeFragment
                val item = f.adapter.data[position]
                if (!item.isHeader) {
                    val cost = item.t
                    if (cost is CostDetail) {
                        if (cost.batchSubscribe) {
                            // The fragment-ktx commit block runs inside one transaction and
                            // commits it at the end.
                            f.parentFragmentManager.commit {
                                val fragment = BatchSubscribeLogFragment()
                                // The book and batch ids go into the arguments as Ints under the
                                // keys book_id and batch_id.
                                fragment.arguments = Bundle().apply {
                                    putInt("book_id", cost.bookId)
                                    putInt("batch_id", cost.batchId)
                                }
                                // The log fragment is added on top of android.R.id.content, the
                                // activity's root content view, instead of replacing the current
                                // screen. addToBackStack(null) lets Back remove it again.
                                add(android.R.id.content, fragment)
                                addToBackStack(null)
                            }
                        }
                    }
                }
            }
            3 -> {
                val f = target as SubscribeRecordFragment
                // The position counts header views, so headerLayoutCount is subtracted before
                // indexing. With one header, a tap at position 1 reads data[0].
                val item = f.adapter.data[position - f.adapter.headerLayoutCount] as RecordItem
                AppConstants.openBookFromSource(
                    f.requireContext(),
                    "unlocked",
                    item.bookId,
                )
            }
            4 -> {
                val f = target as ActCenterFragment
                // Type 4: an activity whose state is 2 only shows the ended hint. Any other state
                // tries to open the activity's link.
                val item = f.adapter!!.data[position] as ActCenterItem
                if (item.state != 2) {
                    // If openLink returns false, LoginActivity starts with request code 100, which
                    // lets the fragment recognise that result when it comes back.
                    if (!AccountHelper().openLink(f.requireContext(), item.link, "")) {
                        f.startActivityForResult(
                            Intent(f.requireContext(), LoginActivity::class.java),
                            100,
                        )
                    }
                } else {
                    ToastUtil.showToast(f.requireContext(), f.getString(R.string.act_center_state_end_hint))
                }
            }
            5 -> {
                val f = target as ReadLogFragment
                // While the selection group is visible, a tap only toggles selection and opens
                // nothing.
                if (f.getSelectGroup().isVisible) {
                    f.adapter.toggleSelection(position)
                } else {
                    val bookId = f.adapter.getItemId(position)
                    // Filled but never sent anywhere.
                    LinkedHashMap<String, String>().put("book_id", "" + bookId)
                    a0_2.m(
                        ReaderActivity.launcher,
                        f.requireContext(),
                        adapter.getItemId(position).toInt(),
                        -1,
                        (f.adapter.data[position] as Book).info.startChapterId,
                        "history",
                        null,
                        72,
                    )
                }
            }
            6 -> {
                val f = target as ShelfFragment
                // Type 6 uses the same selection-mode rule as the read log: a visible selection
                // group turns taps into toggles.
                if (f.getSelectGroup().isVisible) {
                    f.adapter.toggleSelection(position)
                } else {
                    val item = (f.adapter.data[position] as Book)
                    // Recommended shelf entries open through the "library" source and send an
                    // event. Other entries go to the reader with the book's own info id, 0 and its
                    // start chapter id.
                    if (item.book.recommended) {
                        AppConstants.openBookFromSource(
                            f.requireContext(),
                            "library",
                            adapter.getItemId(position).toInt(),
                        )
                        val shelfBook = item.book
                        // Book id and group id are stored as strings in the event's JSON
                        // properties.
                        val properties = JSONObject()
                        properties.put("book_id", shelfBook.bookId.toString())
                        properties.put("group_id", shelfBook.groupId.toString())
                        Analytics.track(
                            name = "in_library_recommend_click",
                            extras = properties,
                        )
                    } else {
                        a0_2.m(
                            ReaderActivity.launcher,
                            f.requireContext(),
                            item.info.id,
                            0,
                            item.info.startChapterId,
                            "library",
                            null,
                            72,
                        )
                    }
                }
            }
            7 -> {
                val f = target as StoreMoreFragment
                // Type 7 uses the adapter's item id, narrowed to Int, as the book id.
                val bookId = f.mAdapter.getItemId(position).toInt()
                AppConstants.openBook(f.requireContext(), bookId)
            }
            8 -> {
                val f = target as TagsFragment
                // Type 8 reads the row as a BookSummary and opens it by its id, with no source
                // tag.
                val item = f.searchAdapter.data[position] as BookSummary
                // Filled but never sent anywhere.
                HashMap<String, String>().put("book_id", item.id.toString())
                AppConstants.openBook(f.requireContext(), item.id)
            }
            9 -> {
                // Type 9 opens the topic list, passing the topic id as an Int extra under "ID".
                val f = target as BookTopicFragment
                val context = f.requireContext()
                context.startActivity(Intent(context, TopicListActivity::class.java).apply {
                    putExtra("ID", f.mAdapter.getItemId(position).toInt())
                })
            }
            10 -> {
                val f = target as TopicFragment
                AppConstants.openBook(f.requireContext(), f.mAdapter.getItemId(position).toInt())
            }
            11 -> {
                // Type 11 passes the genre as string extras, while section is passed as whatever
                // type f.section holds.
                val f = target as GenreFragment
                val context = f.requireContext()
                context.startActivity(Intent(context, GenreListActivity::class.java).apply {
                    putExtra("class_type", f.adapter.data[position].id.toString())
                    putExtra("class_id", f.adapter.data[position].id.toString())
                    putExtra("class_name", f.adapter.data[position].name)
                    putExtra("section", f.section)
                })
            }
            12 -> {
                val f = target as GenreListFragment
                // Type 12 sends the raw position as both index and listPosition, and f.mType as
                // moduleName. The click is tracked before the book opens.
                val bookId = f.adapter.getItemId(position).toInt()
                Analytics.trackClick(
                    index = position,
                    listPosition = position,
                    listName = null,
                    source = "genre_books",
                    moduleName = f.mType,
                    data = bookId.toString(),
                )
                AppConstants.openBookFromSource(f.requireContext(), "genre_books", bookId)
            }
            13 -> {
                // Type 13 opens with the same "genre_books" source tag as type 12 but sends no
                // click event.
                val f = target as GenreSearchListFragment
                val bookId = f.adapter.getItemId(position).toInt()
                AppConstants.openBookFromSource(f.requireContext(), "genre_books", bookId)
            }
            14 -> {
                val d = target as MessageListFragment
                // Type 14 acts only while the adapter's hideLogo is true; at other times message
                // taps do nothing here.
                if (d.adapter.hideLogo) {
                    val m = d.adapter
                    val e = m.getItem(position)!!
                    // The tap toggles the message id in selectedIds. For example, with {4, 9}
                    // selected, tapping id 9 leaves {4}, and the count 1 is then emitted.
                    if (m.selectedIds.contains(e.id)) {
                        m.selectedIds.remove(e.id)
                    } else {
                        m.selectedIds.add(e.id)
                    }
                    // The new selection count is pushed to countSubject so its subscribers can
                    // update.
                    m.countSubject.onNext(m.selectedIds.size)
                    // Passing a payload to notifyItemChanged asks for a partial rebind of that
                    // row, not a full one.
                    m.notifyItemChanged(position, position)
                }
            }
            15 -> {
                // Type 15 is the same as type 12 with the source "ranking": the click is tracked
                // first, then the book opens.
                val f = target as RankingListFragment
                val bookId = f.adapter.getItemId(position).toInt()
                Analytics.trackClick(
                    index = position,
                    listPosition = position,
                    listName = null,
                    source = "ranking",
                    moduleName = f.mType,
                    data = bookId.toString(),
                )
                AppConstants.openBookFromSource(f.requireContext(), "ranking", bookId)
            }
            16 -> {
                val f = target as SearchActivity
                // Type 16's target is the activity itself, so it also serves as the Context for
                // opening the book.
                val item = f.recommendAdapter.data[position] as BookSummary
                // An id of 0 marks a keyword entry rather than a book.
                if (item.id == 0) {
                    f.showKeywordResults(item.keyword)
                    // Returning here keeps a keyword entry from also being opened as a book.
                    return
                }
                AppConstants.openBookFromSource(f, "search_explore", item.id)
            }
            17 -> {
                val f = target as SearchResultFragment
                val item = f.adapter.data[position] as BookSummary
                // Type 17 opens the book first, then sends search_book_click with the book id as a
                // string, the fragment's current keyword and the raw position.
                AppConstants.openBookFromSource(f.requireContext(), "search_explore", item.id)
                val properties = JSONObject()
                properties.put("book_id", item.id.toString())
                properties.put("keyword", f.keyword)
                properties.put("index", position)
                Analytics.track(
                    name = "search_book_click",
                    extras = properties,
                )
            }
            18 -> {
                val f = target as SearchHintFragment
                // The safe cast with ?: return ends the handler when the row is null. The
                // recommendation adapter itself is asserted non-null with !!.
                val bookItem = f.recommendAdapter!!.data[position] as BookItem? ?: return
                // Here listName carries the string form of recommendPages, and index and
                // listPosition both equal the position.
                Analytics.trackClick(
                    index = position,
                    listPosition = position,
                    listName = f.recommendPages.toString(),
                    source = "search_explore",
                    moduleName = null,
                    data = bookItem.id.toString(),
                )
                AppConstants.openBookFromSource(f.requireContext(), "search_explore", bookItem.id)
            }
            19 -> {
                // Type 19 reads the row from the adapter passed to this method, and its class
                // decides between picking a new image and showing the existing ones.
                val item = adapter.data[position] as MultiItemEntity
                val fragment = target as SubmitFeedBackFragment
                when (item) {
                    is SubmitItemEntity -> {
                        // Above S_V2, that is API 33 and later, the system photo picker action is
                        // used; older versions fall back to ACTION_PICK. Both are limited to
                        // external images of any image MIME type.
                        val action =
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) MediaStore.ACTION_PICK_IMAGES else Intent.ACTION_PICK
                        val intent = Intent(action).setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*",
                        )
                        // Request code 1 lets the fragment pick out the chosen image in its
                        // activity result.
                        fragment.startActivityForResult(intent, 1)
                    }
                    is FeedBackImageItem -> {
                        // Every FeedBackImageItem in the list is turned into a URI string, in list
                        // order, and passed along with the tapped position.
                        y_2.m(
                            fragment.requireContext(),
                            fragment.adapter.data
                                .filterIsInstance<FeedBackImageItem>().map { it.imgUri.toString() },
                            position
                        )
                    }
                }
            }
            20 -> {
                val f = target as UserFeedBackFragment
                // Type 20 opens the feedback detail screen with the row's item id as an Int extra
                // under "feed_id".
                val feedId = f.adapter.getItemId(position).toInt()
                val context = f.requireContext()
                context.startActivity(Intent(context, FeedBackDetailActivity::class.java).apply {
                    putExtra("feed_id", feedId)
                })
            }
            21 -> {
                val f = target as BookHistoryFragment
                // Type 21 returns early for a null row; otherwise it passes the row's book id,
                // chapter id and start chapter id with the "history" source.
                val item = f.adapter.getItem(position) as ReadLogBookItem? ?: return
                a0_2.m(
                    ReaderActivity.launcher,
                    f.requireContext(),
                    item.bookId,
                    item.chapterId,
                    item.startChapterId,
                    "history",
                    null,
                    72,
                )
            }
            else -> {
                val f = target as WelfareFragment
                // When getUserId() is 0, the task is not run. pendingRefresh is set and
                // LoginActivity is started instead.
                if (StoreProvider.getUserId() > 0) {
                    val itemEntity = f.benefitAdapter.data[position] as MultiItemEntity
                    // Item type 3 is a daily task and clears initialFlag, while type 2 is a
                    // one-time task and sets it. Any other type gives null, and the tap then does
                    // nothing.
                    val item = when (itemEntity.itemType) {
                        3 -> {
                            f.initialFlag = false
                            (itemEntity as ItemDailyTask).item
                        }
                        2 -> {
                            f.initialFlag = true
                            (itemEntity as ItemOneTimesTask).item
                        }
                        else -> null
                    }
                    if (item != null) {
                        // Only the actions "hang_in_the_air", "receive" and "cancel" are handled;
                        // any other action string leaves the tap without effect.
                        when (item.action) {
                            "hang_in_the_air" -> {
                                // pendingRefresh is set before the user is sent anywhere, both for
                                // a link and for sharing.
                                f.pendingRefresh = true
                                // A non-empty link wins. Without one, only shareType 7 starts
                                // sharing, and other share types just leave pendingRefresh set.
                                if (item.link.isNotEmpty()) {
                                    AccountHelper().openLink(f.requireContext(), item.link, "")
                                } else if (item.shareType == 7) {
                                    val userInfo = f.presenter.repository.shareInfo
                                    // The repository's share info is awaited and handed to
                                    // publishShare before the share chooser opens.
                                    f.presenter.publishShare(userInfo.await())
                                    val title = f.getString(R.string.share)
                                    val text = f.getString(R.string.share_app_message)
                                    val benefit = f.presenter.userInfoSubject.l() as UserInfo
                                    // A plain-text ACTION_SEND intent carries the subject and body
                                    // from string resources. createChooser makes the system show
                                    // the app picker every time.
                                    val shareIntent = Intent().apply {
                                        action = Intent.ACTION_SEND
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_SUBJECT, title)
                                        putExtra(Intent.EXTRA_TEXT, text)
                                    }
                                    val context = f.requireContext()
                                    context.startActivity(
                                        Intent.createChooser(
                                            shareIntent,
                                            context.getString(com.dalnetec.chk.app.R.string.share)
                                        )
                                    )
                                }
                            }
                            "receive" -> {
                                // prepareReceive runs before the benefit request, which passes the
                                // task id as a string. The welfare_task ad is shown only while
                                // taskRewardActive is true.
                                EventLogger.prepareReceive()
                                f.presenter.requestBenefits(item.id.toString())
                                if (f.taskRewardActive) {
                                    f.adsFragment.showAds("welfare_task")
                                }
                            }
                            "cancel" -> {
                                // A cancelled task shows a toast and asks the presenter to reload
                                // the page data.
                                ToastUtil.showToast(f.requireContext(), f.getString(R.string.benefit_cancel))
                                f.presenter.requestPageData()
                            }
                        }
                    }
                } else {
                    f.pendingRefresh = true
                    LoginActivity.start(f.requireContext())
                }
            }
        }
    }
}
