// Stand-in for the app's backend server: the in-memory state of the stand-in server, seeded from
// seed.json, and the views of it that several endpoints share.
package stubs.server

import cipher.ContentCipher
import crypto.ChapterCipher

class State(seedText: String) {
    val seed: Obj = Json.parse(seedText).asObj()
    val books = seed["books"].objs()

    /** Books that no list shows, reached by id alone (the reader's twelve-chapter book). */
    private val unlisted = seed["unlisted_books"].objs()
    val users = seed["users"].objs()
    val messages = seed["messages"].objs()
    val comments = seed["comments"].objs()
    val rewards = seed["rewards"].objs()
    val coupons = seed["coupons"].objs()
    val premiums = seed["premiums"].objs()
    val orders = ArrayList<Obj>()
    val sessions = HashMap<String, Int>()
    /** E-mail (or phone) to the last code sent to it. */
    val codes = HashMap<String, String>()
    val searchCounts = HashMap<String, Int>()
    private var nextId = 1000
    private val random = java.util.Random()

    fun id() = ++nextId
    fun now() = System.currentTimeMillis() / 1000
    fun today() = System.currentTimeMillis() / 86_400_000L

    fun newToken(uid: Int): String = "token-$uid-${id()}".also { sessions[it] = uid }

    fun newCode(to: String): String = String.format("%04d", random.nextInt(10_000)).also {
        codes[to] = it
        println("[stand-in server] code for $to: $it")
    }

    fun checkCode(to: String, code: String) {
        if (codes[to] == null || codes[to] != code) throw ApiError(400, 400, "The code is wrong or has expired")
        codes.remove(to)
    }

    // Users

    fun user(id: Int): Obj? = users.firstOrNull { it.i("id") == id }

    fun me(r: Req): Obj = r.uid?.let { user(it) } ?: throw ApiError(401, 401, "Please log in first")

    @Suppress("UNCHECKED_CAST")
    fun Obj.list(key: String): MutableList<Any?> = getOrPut(key) { ArrayList<Any?>() } as MutableList<Any?>

    @Suppress("UNCHECKED_CAST")
    fun Obj.objList(key: String): MutableList<Obj> = getOrPut(key) { ArrayList<Obj>() } as MutableList<Obj>

    fun Obj.map(key: String): Obj = getOrPut(key) { LinkedHashMap<String, Any?>() }.asObj()

    fun userModel(u: Obj) = obj(
        "id" to u.i("id"), "nickname" to u.s("nickname"), "avatar" to u.s("avatar"), "phone" to u.s("phone"),
        "email" to u.s("email"), "vip_state" to u.i("vip_state"), "vip_expire_time" to u["vip_expire_time"].long(),
        "coin" to u.i("coin"), "premium" to u.i("premium"), "dedicated_premium" to u.i("dedicated_premium"),
        "register_time" to u["register_time"].long(), "last_login_time" to u["last_login_time"].long(),
        "check_in_days" to checkInDays(u), "check_in" to u["last_check_in"]?.toString(), "is_new_user" to u.i("is_new_user"),
        "has_bound_phone" to if (u.s("phone").isEmpty()) 0 else 1, "level" to u.i("level"),
        "ticket_count" to u.i("vouchers"), "account_type" to u.i("account_type")
    )

    fun balance(u: Obj) = obj("coin" to u.i("coin"), "coins" to u.i("coin"), "premium" to u.i("premium"),
        "bonus" to u.i("premium"), "vouchers" to u.i("vouchers"), "dedicated_premium" to u.i("dedicated_premium"))

    fun login(u: Obj): Obj {
        u["last_login_time"] = now()
        val token = newToken(u.i("id"))
        return obj("token" to token, "uid" to u.i("id"), "user" to userModel(u))
    }

    fun newUser(nickname: String, email: String = ""): Obj = obj(
        "id" to id(), "nickname" to nickname, "email" to email, "phone" to "", "avatar" to "", "coin" to 0,
        "premium" to 0, "vouchers" to 0, "register_time" to now(), "is_new_user" to 1, "sns" to obj()
    ).also { users.add(it) }

    /**
     * Spends [price]: one voucher when [voucher] allows, else bonus premium first and then coins.
     * Returns the coin and premium spent; too little of both is code 9006.
     */
    fun pay(u: Obj, price: Int, voucher: Boolean): Pair<Int, Int> {
        if (voucher && u.i("vouchers") > 0) {
            u["vouchers"] = u.i("vouchers") - 1
            return 0 to 0
        }
        val premium = minOf(u.i("premium"), price)
        val coin = price - premium
        if (coin > u.i("coin")) throw ApiError(402, 9006, "Insufficient balance")
        u["premium"] = u.i("premium") - premium
        u["coin"] = u.i("coin") - coin
        return coin to premium
    }

    // Coupons: 1 not used, 2 in use (used, and its link still open), 3 expired, 4 used up.

    fun couponEnd(c: Obj) = c["end_time"]?.long() ?: 4102444800L

    fun couponStatus(c: Obj) = when {
        couponEnd(c) <= now() -> if (c["used"].bool()) 4 else 3
        c["used"].bool() -> if (c.s("url").isEmpty()) 4 else 2
        else -> 1
    }

    // Check-in: the streak counts days in a row up to today; a missed day restarts it.

    fun signedToday(u: Obj) = u["last_check_in"].long() == today()

    fun checkInDays(u: Obj) = if (u["last_check_in"].long() >= today() - 1) u.i("check_in_days") else 0

    // Books

    fun book(id: Int): Obj = (books + unlisted).firstOrNull { it.i("id") == id } ?: throw ApiError(404, 404, "No such book")

    fun chapters(b: Obj) = b["chapters"].objs()

    fun chapter(b: Obj, id: Int): Obj = chapters(b).firstOrNull { it.i("id") == id } ?: throw ApiError(404, 404, "No such chapter")

    fun bookOfChapter(chapterId: Int): Obj? = (books + unlisted).firstOrNull { b -> chapters(b).any { it.i("id") == chapterId } }

    fun words(b: Obj) = chapters(b).sumOf { it.s("text").length }

    fun image(url: String) = obj("url" to url, "vert" to url, "horz" to url, "thumbnail" to url)

    fun cover(b: Obj) = image(b.s("cover"))

    fun bookModel(b: Obj): Obj {
        val chs = chapters(b)
        val last = chs.lastOrNull() ?: obj()
        return obj(
            "id" to b.i("id"), "name" to b.s("name"), "chapter_count" to chs.size, "label" to b.s("class_name"),
            "category_id" to b.i("category_id"), "cover" to cover(b), "intro" to b.s("intro"), "short_intro" to b.s("short_intro"),
            "subclass_name" to b.s("subclass_name"), "keywords" to b.s("keywords"), "word_count" to words(b), "tags" to b["tags"],
            "last_update_time" to b["last_update_time"].long(), "read_count" to b.i("read_count"), "last_chapter_id" to last.i("id"),
            "vote_count" to b.i("vote_count"), "last_chapter_title" to last.s("title"), "class_name" to b.s("class_name"),
            "status" to b.i("status"), "section_id" to b.i("section_id"), "vip" to chs.any { it.i("vip") == 1 },
            "score" to b["score"], "hot_value" to b.i("hot_value"), "target_audience" to "", "free_type" to 0,
            "author" to b["author"], "comment_count" to comments.count { it.i("book_id") == b.i("id") },
            "charge_type" to b.i("charge_type"), "media_type" to b.i("media_type")
        )
    }

    fun authorName(b: Obj) = b["author"].asObj().s("name")

    fun searchBookModel(b: Obj) = obj(
        "id" to b.i("id"), "author" to authorName(b), "books_for_sale" to b.i("charge_type"), "cover" to cover(b),
        "description" to b.s("intro"), "genre_id" to b.i("category_id"), "keywords" to b.s("keywords"), "rating" to b["score"],
        "status" to b.i("status"), "rating_count" to b.i("vote_count"), "serialize_word_count" to words(b), "short_comment" to b.s("short_intro"),
        "tag_name" to (b["tags"] as? List<*>)?.joinToString(",").orEmpty(), "title" to b.s("name"), "url" to "",
        "word_count" to words(b), "new_chapter" to chapters(b).lastOrNull()?.s("title").orEmpty(),
        "update_time" to b["last_update_time"].long(),
        "author_info" to obj("authorName" to authorName(b), "authorAvatar" to b["author"].asObj().s("avatar"), "userId" to b["author"].asObj().i("id"))
    )

    fun topicBookModel(b: Obj) = obj(
        "id" to b.i("id"), "book_name" to b.s("name"), "author_name" to authorName(b), "word_number" to words(b),
        "click_number" to b.i("read_count"), "collection_number" to users.count { u -> shelf(u).any { it.i("book_id") == b.i("id") } },
        "comment_number" to comments.count { it.i("book_id") == b.i("id") }, "category1_name" to b.s("class_name"),
        "category2_name" to b.s("subclass_name"), "serialization_status" to b.i("status"), "short_intro" to b.s("short_intro"),
        "free" to if (b.i("charge_type") == 0) 1 else 0, "update_time" to b["last_update_time"].long(), "front_cover" to cover(b),
        "last_chapter_id" to chapters(b).lastOrNull()?.i("id"), "last_chapter_name" to chapters(b).lastOrNull()?.s("title"),
        "last_chapter_update_time" to b["last_update_time"].long()
    )

    /** Books in [section] (1 and 2 are the two reader sections; anything else means all). */
    fun inSection(list: List<Obj>, section: Int?) = if (section == 1 || section == 2) list.filter { it.i("section_id") == section } else list

    fun booksById(ids: List<Int>) = ids.mapNotNull { id -> books.firstOrNull { it.i("id") == id } }

    fun notUnliked(u: Obj?, list: List<Obj>) = if (u == null) list else list.filter { it.i("id") !in u["unliked"].ints() }

    // Chapters, subscriptions and encoding

    fun subscribed(u: Obj?, bookId: Int): List<Int> = u?.map("subscribed")?.get(bookId.toString()).ints()

    fun owns(u: Obj?, b: Obj, ch: Obj) = ch.i("vip") == 0 || ch.i("id") in subscribed(u, b.i("id"))

    /** Buys [ch] for [u] (a voucher first) and records the cost. */
    fun buy(u: Obj, b: Obj, ch: Obj, voucher: Boolean, batchId: Int = 0) {
        val (coin, premium) = pay(u, ch.i("price"), voucher)
        u.map("subscribed").list(b.i("id").toString()).add(ch.i("id"))
        u.objList("costs").add(obj("id" to id(), "book_id" to b.i("id"), "chapter_id" to ch.i("id"),
            "chapter_title" to ch.s("title"), "coin" to coin, "premium" to premium, "create_time" to now(), "batch_id" to batchId))
    }

    /** A chapter with its text encoded by ChapterCipher; without [full] only its first line. */
    fun chapterModel(b: Obj, ch: Obj, full: Boolean): Obj {
        val chs = chapters(b)
        val index = chs.indexOf(ch)
        val text = if (full) ch.s("text") else ch.s("text").substringBefore('\n')
        return obj(
            "id" to ch.i("id"), "book_id" to b.i("id"), "title" to ch.s("title"),
            "content" to ChapterCipher.encrypt(b.i("id"), ch.i("id"), text), "status" to if (full) 1 else 0,
            "vip" to ch.i("vip"), "price" to ch.i("price"), "word_count" to ch.s("text").length,
            "prev_id" to (chs.getOrNull(index - 1)?.i("id") ?: 0), "next_id" to (chs.getOrNull(index + 1)?.i("id") ?: 0),
            "next_vip" to (chs.getOrNull(index + 1)?.i("vip") ?: 0)
        )
    }

    /** An end-page book: its first chapter encoded by ContentCipher under the book's chapter key. */
    fun endPageBook(b: Obj): Obj {
        val key = "key-${b.i("id")}"
        val first = chapters(b).first()
        return obj(
            "chapter_key" to key, "recommend_time" to now(), "section_enable" to true, "book_id" to b.i("id"),
            "book_name" to b.s("name"), "end_book" to (b.i("status") == 2), "may_like" to true, "author_name" to authorName(b),
            "category1_name" to b.s("class_name"), "category2_name" to b.s("subclass_name"), "serialization_status" to b.i("status"),
            "free" to if (b.i("charge_type") == 0) 1 else 0, "short_intro" to b.s("short_intro"), "front_cover" to cover(b),
            "word_number" to words(b), "click_number" to b.i("read_count"), "comment_number" to comments.count { it.i("book_id") == b.i("id") },
            "category1_id" to b.i("category_id"), "author_id" to b["author"].asObj().i("id"),
            "tag" to (b["tags"] as? List<*>)?.firstOrNull().str(),
            "chapter" to listOf(obj("id" to first.i("id"), "name" to first.s("title"), "content" to ContentCipher.encrypt(key, first.i("id"), first.s("text"))))
        )
    }

    // Shelf and history

    fun shelf(u: Obj) = u.objList("shelf")

    /** Adds or updates the shelf entry of [bookId] with [fields]. */
    fun shelve(u: Obj, bookId: Int, fields: Obj) {
        book(bookId)
        val entry = shelf(u).firstOrNull { it.i("book_id") == bookId } ?: obj("book_id" to bookId, "add_time" to now()).also { shelf(u).add(it) }
        entry.putAll(fields)
        entry.putIfAbsent("update_time", now())
    }

    fun cloudShelfBook(e: Obj): Obj {
        val b = book(e.i("book_id"))
        val last = chapters(b).last()
        return obj(
            "book_id" to b.i("id").toString(), "chapter_count" to chapters(b).size, "read_chapter_id" to e.i("read_chapter_id"),
            "update_time" to e["update_time"].long(), "status" to b.i("status"), "section_id" to b.i("section_id"),
            "last_chapter_title" to last.s("title"), "last_chapter_id" to last.i("id"), "name" to b.s("name"),
            "label" to b.s("class_name"), "cover" to cover(b), "intro" to b.s("intro"), "tags" to b["tags"],
            "read_progress" to (e["read_progress"] ?: 0), "sort_order" to e.i("sort_order"), "shelf_type" to 0,
            "top_flag" to e.i("top_flag"), "badge" to "", "vip_flag" to if (chapters(b).any { it.i("vip") == 1 }) 1 else 0
        )
    }

    /** The shelf as cloud shelf items: books outside folders, then one folder item per folder name. */
    fun cloudShelf(u: Obj): List<Obj> {
        val (loose, foldered) = shelf(u).partition { it.s("folder").isEmpty() }
        return loose.map { cloudShelfBook(it) } + foldered.groupBy { it.s("folder") }.entries.mapIndexed { i, (name, list) ->
            obj("name" to name, "sort_order" to i, "shelf_type" to 1, "books" to list.map { cloudShelfBook(it) })
        }
    }

    /** Reads cloud shelf items (books and folders) into shelf entries. */
    fun readShelfItems(u: Obj, items: List<Obj>, folder: String = "") {
        for (item in items) {
            if (item.containsKey("books")) readShelfItems(u, item["books"].objs(), item.s("name"))
            else if (books.any { it.i("id") == item.i("book_id") }) shelve(u, item.i("book_id"), obj(
                "folder" to (item["folder_name"]?.str() ?: folder), "sort_order" to item.i("sort_order"), "top_flag" to item.i("top_flag"),
                "read_chapter_id" to item.i("read_chapter_id"), "read_progress" to (item["read_progress"] ?: 0),
                "update_time" to (item["update_time"].long().takeIf { it > 0 } ?: now())))
        }
    }

    fun history(u: Obj) = u.objList("history")

    fun read(u: Obj, bookId: Int, chapterId: Int, fields: Obj = obj()) {
        val b = book(bookId)
        val h = history(u).firstOrNull { it.i("book_id") == bookId } ?: obj("book_id" to bookId).also { history(u).add(it) }
        if (chapterId > 0) {
            h["chapter_id"] = chapterId
            h["chapter_title"] = chapters(b).firstOrNull { it.i("id") == chapterId }?.s("title").orEmpty()
            u.map("read_chapters").list(bookId.toString()).let { if (chapterId !in it.ints()) it.add(chapterId) }
        }
        h["read_time"] = now()
        h.putAll(fields)
    }

    // Tasks

    fun taskProgress(u: Obj, t: Obj) = when (t.s("measure")) {
        "read_seconds" -> u.i("read_seconds")
        "shelf" -> shelf(u).size
        else -> if (t.i("type") in u["finished"].ints()) t.i("target") else 0
    }

    fun taskModel(u: Obj?, t: Obj): Obj {
        val progress = if (u == null) 0 else minOf(taskProgress(u, t), t.i("target"))
        val status = when {
            u != null && t.i("id") in u["received"].ints() -> 2
            progress >= t.i("target") -> 1
            else -> 0
        }
        return obj("id" to t.i("id"), "type" to t.i("type"), "title" to t.s("title"), "desc" to t.s("desc"), "icon" to t.s("icon"),
            "coin" to t.i("coin"), "premium" to t.i("premium"), "status" to status, "progress" to progress,
            // A one-step task (share, open a link) shows its action instead of a counter.
            "target" to if (t.s("measure") == "finished") 0 else t.i("target"), "url" to t.s("url"), "action_text" to t.s("action_text"))
    }

    fun signList(u: Obj?): List<Obj> {
        val days = if (u == null) 0 else checkInDays(u)
        val signed = u != null && signedToday(u)
        val cycle = if (days == 0) 0 else (days - 1) % 7 + 1
        // After a full week a new one starts the next day.
        val done = if (!signed && cycle == 7) 0 else cycle
        val todayDay = if (signed) done else done + 1
        return seed["sign_days"].objs().map {
            obj("day" to it.i("day"), "coin" to it.i("coin"), "premium" to it.i("premium"),
                "signed" to (it.i("day") <= done), "today" to (it.i("day") == todayDay))
        }
    }

    /** The page [page] (1-based; 0 counts as 1) of [list] in the app's page envelope. */
    fun <T> pageOf(list: List<T>, page: Int, size: Int): Obj {
        val p = maxOf(page, 1)
        val n = maxOf(size, 1)
        val pages = (list.size + n - 1) / n
        return obj("data" to list.drop((p - 1) * n).take(n), "has_more" to (p < pages), "pages" to pages,
            "total" to list.size, "current" to p, "page_size" to n, "max" to pages)
    }

    fun <T> slice(list: List<T>, offset: Int, limit: Int) = list.drop(maxOf(offset, 0)).take(if (limit > 0) limit else list.size)
}
