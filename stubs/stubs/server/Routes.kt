// Stand-in for the app's backend server: one handler per method of the app's API interfaces, each
// computing its answer from the State.
package stubs.server

import java.time.LocalDate
import java.time.ZoneOffset

class Routes(val st: State) {
    /**
     * Keyed by the full path ("v1/getBook"). The value holds the one method that path accepts and
     * its handler. A path registered twice keeps only the last registration.
     */
    private val table = HashMap<String, Pair<String, (Req) -> Any?>>()

    /**
     * path must carry the "v1/" prefix that get and post add. An unknown path fails with 404
     * before the method is compared; a known path called with the other method fails with 405.
     */
    fun dispatch(method: String, path: String, r: Req): Any? {
        val (m, f) = table[path] ?: throw ApiError(404, 404, "No endpoint $path")
        if (m != method) throw ApiError(405, 405, "$path takes $m")
        return f(r)
    }

    /**
     * Each registration replaces any earlier entry for the same path, so one path answers to a
     * single method.
     */
    private fun get(path: String, f: (Req) -> Any?) { table["v1/$path"] = "GET" to f }
    private fun post(path: String, f: (Req) -> Any?) { table["v1/$path"] = "POST" to f }

    /**
     * Starts a response body that callers can extend. obj returns a LinkedHashMap, which is why
     * reportReadingTime can put extra keys into it.
     */
    private fun ok(msg: String = "ok") = obj("status_code" to 200, "status_msg" to msg)
    /**
     * Returns Nothing, so a call works as an expression. It can end an elvis chain (as in
     * snsLogin's token lookup) or stand as a when branch.
     */
    private fun bad(msg: String): Nothing = throw ApiError(400, 400, msg)

    init {
        // Runs inside State's scope, so users, seed, me, book, chapters and State's other members
        // resolve without qualification in every handler below.
        with(st) {
            // Auth

            post("snsLogin") { r ->
                val platform = r.q("sns_platform").orEmpty()
                // The first of id_token, access_token and code that is present becomes the token.
                // If none is present, the call fails with 400 before any user is looked up.
                val token = r.q("id_token") ?: r.q("access_token") ?: r.q("code") ?: bad("No token")
                // Looks for a user whose "sns" map holds this token under the platform. asObj
                // turns a missing map into an empty one. An unknown account creates a user only
                // when auto_register reads true through bool() ("true", "1", true or a non-zero
                // number); the token is then stored under the platform. Otherwise the call fails
                // with 400.
                val u = users.firstOrNull { it["sns"].asObj().s(platform) == token }
                    ?: if (r.q("auto_register").bool()) newUser("$platform reader").also { it.map("sns")[platform] = token }
                    else bad("This $platform account is not known")
                login(u)
            }
            post("loginWithEmailCode") { r ->
                val email = r.q("email").orEmpty()
                // The code is checked against the e-mail before any lookup, so a wrong code
                // creates no user.
                checkCode(email, r.q("code").orEmpty())
                login(users.firstOrNull { it.s("email").equals(email, true) } ?: newUser(email.substringBefore('@'), email))
            }
            post("sendNoLoginCode") { r ->
                val email = r.q("email").orEmpty()
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) bad("Please enter a valid e-mail address")
                newCode(email)
                ok("The code was sent to $email")
            }
            post("setEmailCode") { r ->
                val u = me(r)
                val email = r.q("email").orEmpty()
                // The order matters: the code check comes first, then the uniqueness check, and
                // the address is stored only after both pass.
                checkCode(email, r.q("code").orEmpty())
                // The caller is excluded by identity (!==), so binding the caller's own address
                // again, in any letter case, is allowed.
                if (users.any { it !== u && it.s("email").equals(email, true) }) bad("This e-mail address is already bound")
                u["email"] = email
                ok()
            }
            post("sendMobileCode") { r ->
                val mobile = r.q("mobile").orEmpty()
                // Length is the only check: "1234" is refused and "12345" gets a code.
                if (mobile.length < 5) bad("Please enter a valid phone number")
                newCode(mobile)
                ok()
            }
            post("bindMobile") { r ->
                val u = me(r)
                // The code is checked against the phone sent in the request, and that same value
                // is then stored.
                checkCode(r.q("phone").orEmpty(), r.q("code").orEmpty())
                u["phone"] = r.q("phone")
                ok()
            }
            post("changePassword") { r ->
                val u = me(r)
                // The code is checked against the phone parameter of this request, not against the
                // phone stored on the user.
                checkCode(r.q("phone").orEmpty(), r.q("code").orEmpty())
                u["password"] = r.q("password")
                ok()
            }
            post("syncUserLoginData") { r -> me(r)["synced"] = true; ok() }
            post("syncFmBookData") { r -> me(r)["fm_synced"] = true; ok() }
            post("bindSnsAccount") { r ->
                val platform = r.q("sns_platform").orEmpty()
                // token is required here; platform may be absent, and then it is the empty key.
                val token = r.q("token") ?: bad("No token")
                // A token already bound under this platform to any user, the caller included, is
                // refused.
                if (users.any { it["sns"].asObj().s(platform) == token }) bad("This $platform account is already bound")
                me(r).map("sns")[platform] = token
                ok()
            }
            post("unbindUserSns") { r ->
                val u = me(r)
                val sns = u.map("sns")
                // Counts the caller's logins: one per sns entry, plus one when an e-mail is set.
                // The sum must exceed 1. For example, one platform and no e-mail gives 1 and the
                // call fails with 400; one platform plus an e-mail gives 2 and the unbind goes
                // ahead. The platform named need not be bound.
                if (sns.size + (if (u.s("email").isEmpty()) 0 else 1) <= 1) bad("Keep at least one linked account")
                sns.remove(r.q("sns_platform"))
                ok()
            }
            post("updateNick") { r ->
                val nick = r.q("nick").orEmpty().trim()
                // Checked after trimming. length counts UTF-16 units, so some emoji count as two.
                if (nick.isEmpty() || nick.length > 20) bad("The nickname must have 1 to 20 characters")
                me(r)["nickname"] = nick
                ok()
            }
            post("priseBook") { r ->
                val score = r.i("score")
                // Scores outside 1..10, including a missing score read as 0, fail with 400.
                if (score !in 1..10) bad("The score must be from 1 to 10")
                // The score is stored in the book's "scores" map under the user's id as a string,
                // so scoring again overwrites the earlier score.
                book(r.i("book_id")).map("scores")[me(r).i("id").toString()] = score
                ok()
            }

            // User

            get("getUserInfo") { r -> userModel(me(r)) }
            get("bindAccount") { r ->
                val u = me(r)
                // A user with no "sns" map gets an empty map here, so every platform flag is
                // false.
                val sns = u["sns"].asObj()
                obj("google" to sns.containsKey("google"), "facebook" to sns.containsKey("facebook"), "line" to sns.containsKey("line"),
                    "weixin" to sns.containsKey("weixin"), "email" to u.s("email"), "phone" to u.s("phone"))
            }
            get("getUserBalance") { r -> balance(me(r)) }
            post("uploadAvatar") { r ->
                val u = me(r)
                // The stored path joins the user id with the uploaded "avatar" part, or with a
                // fresh id() when that part is missing. The response is image() of that path.
                u["avatar"] = "avatar/${u.i("id")}/${r.parts["avatar"] ?: id()}"
                image(u.s("avatar"))
            }
            get("getUserBadge") { r ->
                val u = me(r)
                // Tasks whose taskModel status is 1 (ready to claim). welfare adds one more when
                // the user has not checked in today. For example, 2 claimable tasks and no
                // check-in give welfare 3 and benefits 2.
                val claimable = seed["tasks"].objs().count { taskModel(u, it)["status"] == 1 }
                obj("message" to messages.count { it.i("user_id") == u.i("id") && !it["is_read"].bool() },
                    "feedback" to u.objList("feeds").count { it.i("reply") == 1 },
                    "welfare" to claimable + if (signedToday(u)) 0 else 1, "benefits" to claimable)
            }
            get("getUserFeedList") { r ->
                slice(me(r).objList("feeds").reversed(), r.i("offset"), r.i("limit"))
                    .map { it.filterKeys { k -> k != "details" } + ("link" to "evbetor://navigation/feedback/detail?feed_id=${it.i("id")}") }
            }
            get("getFeedDetailList") { r ->
                (me(r).objList("feeds").firstOrNull { it.i("id") == r.i("id") } ?: throw ApiError(404, 404, "No such feedback"))["details"]
            }
            // Needs a logged-in caller and content that is not blank. Each image is a multipart
            // part whose name starts with "feedback_image", taken in map order.
            post("postFeed") { r ->
                val u = me(r)
                val content = r.q("content").orEmpty()
                if (content.isBlank()) bad("Please describe the problem")
                val images = r.parts.filterKeys { it.startsWith("feedback_image") }.values.toList()
                // The new feed starts with one detail holding the caller's own text (is_reply
                // false). getFeedDetailList returns these details, while getUserFeedList strips
                // them.
                u.objList("feeds").add(obj("id" to id(), "content" to content, "status" to 0, "reply" to 0, "create_time" to now(),
                    "update_time" to now(), "details" to mutableListOf(obj("id" to id(), "content" to content, "images" to images,
                        "is_reply" to false, "create_time" to now()))))
                ok()
            }
            get("newMessageList") { r ->
                val u = me(r)
                // Listing a message marks it read; start_id names the tab's message type.
                val mine = messages.filter { it.i("user_id") == u.i("id") && it.i("type") == r.i("start_id") }.sortedByDescending { it.i("id") }
                // The tab's type comes from start_id. The newest messages (highest id) come first.
                val limit = r.i("limit", 15)
                // The page is cut before marking, so only the messages returned here become read.
                val shown = slice(mine, r.i("offset"), limit)
                // out is built before the marking below, so a message listed for the first time
                // still reports is_read false.
                val out = shown.map { m -> obj("id" to m.i("id"), "type" to m.i("type"), "title" to m.s("title"), "content" to m.s("content"),
                    "url" to m.s("url"), "is_read" to m["is_read"].bool(), "create_time" to m["create_time"].long()) }
                shown.forEach { it["is_read"] = true }
                // Worked example: 31 messages, limit 15, offset 15. This gives has_more true (30 <
                // 31), current 2 (15/15+1) and pages 3 ((31+14)/15). maxOf(limit, 1) keeps a limit
                // of 0 from dividing by zero.
                obj("data" to out, "has_more" to (r.i("offset") + limit < mine.size), "total" to mine.size, "page_size" to limit,
                    "current" to r.i("offset") / maxOf(limit, 1) + 1, "pages" to (mine.size + limit - 1) / maxOf(limit, 1))
            }
            post("batchDeleteMessages") { r ->
                val u = me(r)
                // Ids come from the JSON body's "ids" list, not from the query.
                val ids = r.body.asObj()["ids"].ints()
                // Counted before removal so the reply can name how many went. Only the caller's
                // own messages count and are removed.
                val n = messages.count { it.i("user_id") == u.i("id") && it.i("id") in ids }
                messages.removeAll { it.i("user_id") == u.i("id") && it.i("id") in ids }
                ok("$n deleted")
            }
            // Stores the raw request body as the user's prefers, whatever its shape.
            post("saveUserPrefers") { r -> me(r)["prefers"] = r.body; ok() }
            post("welfareCheckIn") { r ->
                val u = me(r)
                // A second check-in on the same day fails unless re_check is non-zero.
                if (signedToday(u) && r.i("re_check") == 0) bad("You have already checked in today")
                // The day count grows only on the first check-in of a day. A re_check on a day
                // already signed keeps the count but still pays the reward below again.
                if (!signedToday(u)) {
                    u["check_in_days"] = checkInDays(u) + 1
                    u["last_check_in"] = today()
                }
                val days = checkInDays(u)
                // Rewards cycle through the seed's sign_days, and the list must not be empty. With
                // 7 entries, day 9 takes index (9-1)%7 = 1, the second entry.
                val reward = seed["sign_days"].objs()[(days - 1) % seed["sign_days"].objs().size]
                u["coin"] = u.i("coin") + reward.i("coin")
                u["premium"] = u.i("premium") + reward.i("premium")
                obj("id" to reward.i("day"), "type" to 1, "title" to "Checked in: day $days", "content" to "+${reward.i("coin")} coins",
                    "coin" to reward.i("coin"), "premium" to reward.i("premium"), "days" to days,
                    "books" to booksById(seed["recommends"].asObj()["init_bookshelf"].asObj()["book_ids"].ints()).map { bookModel(it) })
            }

            // Account records; section is the number of records already shown

            get("listCostDetails") { r ->
                slice(me(r).objList("costs").filter { it.i("book_id") == r.i("book_id") }.reversed(), r.i("section"), r.i("limit"))
            }
            get("listCostBooks") { r ->
                val groups = me(r).objList("costs").groupBy { it.i("book_id") }.map { (id, list) ->
                    val b = book(id)
                    // Totals per book, newest spend first. chapter_count is the number of cost
                    // records for the book, and maxOf is safe because groupBy never makes an empty
                    // group.
                    obj("book_id" to id, "book_name" to b.s("name"), "cover" to cover(b), "coin" to list.sumOf { it.i("coin") },
                        "premium" to list.sumOf { it.i("premium") }, "chapter_count" to list.size, "last_time" to list.maxOf { it["create_time"].long() })
                }.sortedByDescending { it["last_time"].long() }
                // section is the count of groups already shown, passed to slice as the offset.
                slice(groups, r.i("section"), r.i("limit"))
            }
            get("listPremiums") { r ->
                slice(premiums.filter { it.i("user_id") == me(r).i("id") && it["expiry_time"].long() > now() && it.i("remain") > 0 }
                    .map { it + ("status" to 1) }, r.i("section"), r.i("limit"))
            }
            get("listOldPremiums") { r ->
                slice(premiums.filter { it.i("user_id") == me(r).i("id") && (it["expiry_time"].long() <= now() || it.i("remain") == 0) }
                    .map { it + ("status" to 2) }, r.i("section"), r.i("limit"))
            }
            get("listPurchaseDetails") { r ->
                val u = me(r)
                // Orders are reversed from State's list order, so the newest come first when
                // orders are appended.
                slice(orders.filter { it.i("user_id") == u.i("id") }.reversed().map { o ->
                    obj("id" to o.i("id"), "order_id" to o.s("order_id"), "product_name" to o.s("product_name"), "coin" to o.i("coin"),
                        "premium" to o.i("premium"), "price" to o.s("price"), "currency" to o.s("currency"), "channel" to o.s("channel"),
                        "status" to o.i("status"), "create_time" to o["create_time"].long())
                }, r.i("section"), r.i("limit"))
            }
            get("listRewardDetails") { r ->
                val u = me(r)
                // gift_name is null for a gift id that the seed's gifts do not hold.
                slice(rewards.filter { it.i("user_id") == u.i("id") }.sortedByDescending { it["create_time"].long() }.map { g ->
                    obj("id" to g.i("id"), "book_id" to g.i("book_id"), "book_name" to book(g.i("book_id")).s("name"), "amount" to g.i("amount"),
                        "gift_name" to seed["gifts"].objs().firstOrNull { it.i("id") == g.i("gift_id") }?.s("name"), "create_time" to g["create_time"].long())
                }, r.i("section"), r.i("limit"))
            }
            get("listBatchSubscribeDetails") { r ->
                val day = LocalDate.of(r.i("year"), r.i("month"), r.i("day")).atStartOfDay().toEpochSecond(ZoneOffset.UTC)
                // Costs from that day's half-open window [day, day + 86400), grouped per book with
                // the book id doubling as the row id.
                me(r).objList("costs").filter { it["create_time"].long() in day until day + 86400 }.groupBy { it.i("book_id") }.map { (id, list) ->
                    obj("id" to id, "book_id" to id, "book_name" to book(id).s("name"), "chapter_count" to list.size,
                        "coin" to list.sumOf { it.i("coin") }, "premium" to list.sumOf { it.i("premium") }, "create_time" to list.maxOf { it["create_time"].long() })
                }
            }

            // Benefits

            get("listBenefitsNew") { r ->
                val u = r.uid?.let { user(it) }
                // Works for guests: u is null when no uid is sent, and taskModel and signList
                // receive that null.
                obj("list" to seed["tasks"].objs().map { taskModel(u, it) }, "check_in" to signList(u))
            }
            get("listSign") { r ->
                val u = r.uid?.let { user(it) }
                // Guests get days 0 and signed_today false.
                obj("list" to signList(u), "days" to (u?.let { checkInDays(it) } ?: 0), "signed_today" to (u != null && signedToday(u)))
            }
            get("listActOperation") { r ->
                val list = seed["act_operations"].objs().filter { it.i("flag") == r.i("flag") && now() in it["start_time"].long()..it["end_time"].long() }
                obj("list" to list, "next_id" to "", "has_more" to false)
            }
            get("listActOperationAll") { r ->
                val after = r.q("next_id")?.toIntOrNull() ?: 0
                // Cursor paging by id: next_id is the id of the last item already shown. A missing
                // or non-numeric next_id starts at ids above 0.
                val rest = seed["act_operations"].objs().filter { it.i("id") > after }
                val page = rest.take(r.i("limit", 10))
                // Example: ids 1..25 in seed order, next_id "10", limit 10 gives ids 11..20,
                // next_id "20" and has_more true. The cursor relies on the seed listing ids in
                // ascending order.
                obj("list" to page, "next_id" to (page.lastOrNull()?.i("id")?.toString() ?: ""), "has_more" to (rest.size > page.size))
            }
            // The coupon list: flag 1 lists the user's coupons not yet used (1) or in use (2), any
            // other flag the expired (3) and used (4) ones.
            get("listBenefitsCard") { r ->
                val list = coupons.filter { it.i("user_id") == me(r).i("id") && (couponStatus(it) <= 2) == (r.i("flag") == 1) }
                slice(list.map { obj("id" to it.i("id"), "title" to it.s("title"), "desc" to "+${it.i("coin")} coins +${it.i("premium")} bonus",
                    "image" to image(""), "url" to it.s("url"), "status" to couponStatus(it), "begin_time" to it["begin_time"].long(),
                    "end_time" to couponEnd(it), "using_text" to it.s("using_text"), "using_tip" to it.s("using_tip")) }, r.i("pos"), r.i("count"))
            }
            // Body "ids" are task ids. Each task is looked up, checked and paid in turn.
            post("receiveBenefits") { r ->
                val u = me(r)
                val ids = r.body.asObj()["ids"].ints()
                for (id in ids) {
                    // An unknown id fails with 404, but rewards for earlier ids in the same
                    // request have already been granted.
                    val t = seed["tasks"].objs().firstOrNull { it.i("id") == id } ?: throw ApiError(404, 404, "No such task")
                    // Status 2 (already received) and 0 (unfinished) fail with 400. Any other
                    // status, 1 included, is paid.
                    when (taskModel(u, t)["status"]) {
                        2 -> bad("This reward was already received")
                        0 -> bad("This task is not finished yet")
                    }
                    // The id is recorded as received before the coins and bonus are added to the
                    // user.
                    u.list("received").add(id)
                    u["coin"] = u.i("coin") + t.i("coin")
                    u["premium"] = u.i("premium") + t.i("premium")
                }
                ok()
            }
            post("useCoupon") { r ->
                val u = me(r)
                // The coupon must belong to the caller. Another user's coupon id gives the same
                // 404 as an unknown one.
                val c = coupons.firstOrNull { it.i("id") == r.i("coupon_id") && it.i("user_id") == u.i("id") } ?: throw ApiError(404, 404, "No such coupon")
                // Only status 1 can be used. In-use, expired and used coupons all get the "already
                // used" reply.
                if (couponStatus(c) != 1) bad("This coupon was already used")
                c["used"] = true
                u["coin"] = u.i("coin") + c.i("coin")
                u["premium"] = u.i("premium") + c.i("premium")
                ok("+${c.i("coin")} coins")
            }
            post("finishBenefits") { r ->
                val u = me(r)
                // Records each finished type only once, and repeats still answer ok.
                if (r.i("type") !in u["finished"].ints()) u.list("finished").add(r.i("type"))
                ok()
            }
            get("getActQuick") { _ ->
                obj("data" to seed["act_quick"].asObj().filterValues { now() in it.asObj()["start_time"].long()..it.asObj()["end_time"].long() })
            }

            // Books and reading

            get("getBook") { r -> bookModel(book(r.i("book_id"))) }
            get("getBookCatalog") { r ->
                val b = book(r.i("book_id"))
                // From chapter_id on, when the app names one.
                val from = chapters(b).indexOfFirst { it.i("id") == r.i("chapter_id") }.coerceAtLeast(0)
                // order is the 1-based place in the whole book, fixed before drop, so a catalog
                // starting at chapter 40 still numbers it 40. word_count is the character length
                // of the text.
                obj("book_id" to b.i("id"), "chapters" to chapters(b).mapIndexed { i, c ->
                    obj("id" to c.i("id"), "title" to c.s("title"), "vip" to c.i("vip"), "order" to i + 1,
                        "word_count" to c.s("text").length, "update_time" to b["last_update_time"].long())
                }.drop(from))
            }
            // The ids are taken from the JSON body, and each book found is shaped by bookModel.
            post("getBooksBatch") { r -> booksById(r.body.asObj()["ids"].ints()).map { bookModel(it) } }
            get("getChapterNew") { r ->
                val b = book(r.i("book_id"))
                // The flow: if the chapter is not owned, a guest gets 9008. A logged-in reader
                // buys it when free is 0 and either ordered is 1 or the book is on auto_buy.
                // Otherwise the reader gets 9008 with the price.
                val ch = chapter(b, r.i("chapter_id"))
                val u = r.uid?.let { user(it) }
                var code = 0
                var message = ""
                if (!owns(u, b, ch)) {
                    if (u == null) { code = 9008; message = "Please log in to read this chapter" }
                    else if (r.i("free") == 0 && (r.i("ordered") == 1 || b.i("id") in u["auto_buy"].ints())) {
                        // A failed purchase does not fail the request. Its code and message are
                        // copied into the answer, and the chapter is then served without full
                        // access.
                        try { buy(u, b, ch, true) } catch (e: ApiError) { code = e.code; message = e.message.orEmpty() }
                    } else { code = 9008; message = "This chapter costs ${ch.i("price")} coins" }
                }
                // Ownership is checked again after the purchase attempt, so a successful buy in
                // this call gives full access at once.
                val full = owns(u, b, ch)
                val model = chapterModel(b, ch, full)
                // balance is null for guests.
                obj("result" to if (full) 1 else 0, "code" to code, "message" to message, "status" to if (full) 1 else 0,
                    "price" to ch.i("price"), "chapter" to model, "balance" to u?.let { balance(it) })
            }
            get("chapterSubscribeInfo") { r ->
                val b = book(r.i("book_id"))
                val ch = chapter(b, r.i("chapter_id"))
                val u = r.uid?.let { user(it) }
                // discount and whole_discount are fixed at 100. status is 1 only when the chapter
                // is already owned.
                obj("book_id" to b.i("id"), "book_name" to b.s("name"), "auto_buy" to (u != null && b.i("id") in u["auto_buy"].ints()),
                    "membership" to (u?.i("vip_state") == 1), "status" to if (owns(u, b, ch)) 1 else 0, "point" to ch.i("price"),
                    "discount" to 100, "whole_discount" to 100)
            }
            post("batchSubscribeInfo") { r ->
                val m = r.body.asObj()
                val b = book(m.i("book_id"))
                val u = r.uid?.let { user(it) }
                // Only the requested chapters not yet owned count toward point. An empty request,
                // or one where everything is owned, gives status 1 and point 0.
                val open = m["chapter_ids"].ints().map { chapter(b, it) }.filter { !owns(u, b, it) }
                obj("book_id" to b.i("id"), "book_name" to b.s("name"), "auto_buy" to (u != null && b.i("id") in u["auto_buy"].ints()),
                    "status" to if (open.isEmpty()) 1 else 0, "point" to open.sumOf { it.i("price") }, "discount" to 100, "whole_discount" to 100)
            }
            get("batchSubscribeCount") { _ ->
                val options = seed["batch_options"].objs()
                // With no batch options, discount is 100 and count 0.
                obj("count" to options.size, "discount" to (options.minOfOrNull { it.i("discount") } ?: 100), "list" to options)
            }
            get("bookSubscription") { r ->
                val b = book(r.i("book_id"))
                val u = r.uid?.let { user(it) }
                // The chapter ids the user has subscribed in this book; a guest's come from
                // subscribed with null.
                val ids = subscribed(u, b.i("id"))
                // entire checks only VIP chapters, so a book with none counts as entirely
                // subscribed. subscribe_version is just the number of subscribed ids.
                obj("book_id" to b.i("id"), "entire" to chapters(b).filter { it.i("vip") == 1 }.all { it.i("id") in ids },
                    "chapter_ids" to ids, "auto_buy" to (u != null && b.i("id") in u["auto_buy"].ints()), "subscribe_version" to ids.size)
            }
            // Shared by batchSubscribe and batchPay. The balance is checked against coin plus
            // premium before any buy, so a short balance charges nothing. For example, coin 30 and
            // premium 20 against a total of 60 fail with 402 and code 9006. Every chapter bought
            // in one call shares a single batch id. The book joins auto_buy only when the body
            // asks for it and it is not already there.
            val batchBuy = { r: Req ->
                val u = me(r)
                val m = r.body.asObj()
                val b = book(m.i("book_id"))
                val open = m["chapter_ids"].ints().map { chapter(b, it) }.filter { !owns(u, b, it) }
                val total = open.sumOf { it.i("price") }
                if (total > u.i("coin") + u.i("premium")) throw ApiError(402, 9006, "Insufficient balance: $total needed")
                val batchId = id()
                open.forEach { buy(u, b, it, false, batchId) }
                if (m["auto_buy"].bool() && b.i("id") !in u["auto_buy"].ints()) u.list("auto_buy").add(b.i("id"))
                ok("${open.size} chapters unlocked")
            }
            // Both paths run the same handler with the same rules.
            post("batchSubscribe", batchBuy)
            post("batchPay", batchBuy)
            get("bookRewardRanking") { r ->
                val ranked = rewards.filter { it.i("book_id") == r.i("book_id") }.groupBy { it.i("user_id") }
                    .map { (uid, list) -> uid to list }.sortedByDescending { (_, list) -> list.sumOf { it.i("amount") } }
                // Fans are ranked by their total gifts to this book. rank is 1-based, and a fan
                // with no user record shows empty name and avatar.
                val out = ranked.take(r.i("limit", 20)).mapIndexed { i, (uid, list) ->
                    val fan = user(uid) ?: obj()
                    obj("user_id" to uid, "nickname" to fan.s("nickname"), "avatar" to fan.s("avatar"), "amount" to list.sumOf { it.i("amount") },
                        "rank" to i + 1, "create_time" to list.maxOf { it["create_time"].long() })
                }
                // my_rank is 0 for a guest or for a caller who never gave a gift, since
                // indexOfFirst returns -1.
                obj("rewards" to out, "total" to ranked.size, "my_rank" to (ranked.indexOfFirst { it.first == r.uid } + 1))
            }
            get("rewardTopThree") { r ->
                val ranked = rewards.filter { it.i("book_id") == r.i("book_id") }.groupBy { it.i("user_id") }
                    .map { (uid, list) -> obj("user_id" to uid, "amount" to list.sumOf { it.i("amount") }, "nickname" to user(uid)?.s("nickname"), "avatar" to user(uid)?.s("avatar")) }
                    .sortedByDescending { it.i("amount") }
                // Up to three fans, while total and text count every fan.
                obj("items" to ranked.take(3), "total" to ranked.size, "text" to "${ranked.size} fans")
            }
            // The app sends the book id as user_id.
            post("reward") { r ->
                val u = me(r)
                // The book id arrives in the user_id parameter, as the comment above says.
                // reward_id names the seed gift.
                val b = book(r.i("user_id"))
                val gift = seed["gifts"].objs().firstOrNull { it.i("id") == r.i("reward_id") } ?: throw ApiError(404, 404, "No such gift")
                // Payment comes first, so when pay throws, no reward is recorded.
                pay(u, gift.i("price"), false)
                rewards.add(obj("id" to id(), "user_id" to u.i("id"), "book_id" to b.i("id"), "gift_id" to gift.i("id"),
                    "amount" to gift.i("price"), "create_time" to now()))
                ok("Thank you for the ${gift.s("name")}")
            }
            get("readLog") { r ->
                val u = me(r)
                val b = book(r.i("book_id"))
                // With no history for the book, an empty map makes chapter_id and position 0 and
                // the title empty.
                val h = history(u).firstOrNull { it.i("book_id") == b.i("id") } ?: obj()
                obj("book_id" to b.i("id"), "chapter_id" to h.i("chapter_id"), "chapter_title" to h.s("chapter_title"), "position" to h.i("position"),
                    "read_time" to u.map("book_seconds").i(b.i("id").toString()), "date" to LocalDate.now(ZoneOffset.UTC).toString(),
                    "device_count" to 1, "book_count" to history(u).size, "chapter_count" to u.map("read_chapters")[b.i("id").toString()].ints().size,
                    "read_seconds" to u.i("read_seconds"))
            }
            post("saveReadLog") { r ->
                val m = r.body.asObj()
                // The body's book_id and chapter_id are used, with position passed on as extra
                // data.
                read(me(r), m.i("book_id"), m.i("chapter_id"), obj("position" to m.i("position")))
                ok()
            }
            get("userReadLog") { r ->
                val u = me(r)
                // start and end go through time(). A missing start is 0 and a missing end is
                // Long.MAX_VALUE, so both ends are inclusive and open when absent.
                val from = time(r.q("start"), 0L)
                val to = time(r.q("end"), Long.MAX_VALUE)
                val list = history(u).filter { it["read_time"].long() in from..to }.sortedByDescending { it["read_time"].long() }.map { h ->
                    val b = book(h.i("book_id"))
                    val ch = chapters(b).firstOrNull { it.i("id") == h.i("chapter_id") }
                    obj("id" to b.i("id"), "book_id" to b.i("id"), "chapter_id" to h.i("chapter_id"), "chapter" to (ch?.let { chapters(b).indexOf(it) + 1 } ?: 0),
                        "word" to words(b), "vip" to (ch?.i("vip") ?: 0), "price" to (ch?.i("price") ?: 0), "image" to cover(b),
                        "create_time" to h["read_time"].long(), "balance_desc" to b.s("name"), "customer" to u.i("id"))
                }
                // The reading history screen shows 50 books a page.
                pageOf(list, r.i("page"), 50)
            }
            post("saveCloudHistory") { r ->
                val u = me(r)
                // Each entry is a string of a book id followed by a chapter id, split on ':' or
                // ','.
                for (s in r.body.asObj()["books"] as? List<*> ?: emptyList<Any>()) {
                    val parts = s.str().split(':', ',')
                    // parts[0] always exists after split. A missing chapter becomes null and int()
                    // turns it into 0. For example, "12:340" reads chapter 340 of book 12, and
                    // "12" reads chapter 0.
                    read(u, parts[0].int(), parts.getOrNull(1).int())
                }
                ok()
            }
            post("deleteCloudHistory") { r ->
                val ids = (r.body.asObj()["books"] as? List<*>).orEmpty().map { it.str().substringBefore(':').int() }
                history(me(r)).removeAll { it.i("book_id") in ids }
                ok()
            }
            post("pushCloudShelf") { r ->
                val u = me(r)
                val m = r.body.asObj()
                // Saves run before deletes, so a book named in both save and del ends up off the
                // shelf.
                m["save"].ints().forEach { shelve(u, it, obj()) }
                shelf(u).removeAll { it.i("book_id") in m["del"].ints() }
                ok()
            }
            post("pullCloudShelf") { r ->
                val u = me(r)
                val m = r.body.asObj()
                m["save"].ints().forEach { shelve(u, it, obj()) }
                shelf(u).removeAll { it.i("book_id") in m["del"].ints() }
                // Like pushCloudShelf, then answers with the whole shelf joined to each book and
                // its last read chapter. chapters(b).last() throws NoSuchElementException for a
                // shelved book that has no chapters.
                shelf(u).map { e ->
                    val b = book(e.i("book_id"))
                    val h = history(u).firstOrNull { it.i("book_id") == b.i("id") } ?: obj()
                    obj("book_id" to b.i("id"), "name" to b.s("name"), "book_name" to b.s("name"), "add_time" to e["add_time"].long(),
                        "update_time" to b["last_update_time"].long(), "chapter_id" to h.i("chapter_id"), "chapter_title" to h.s("chapter_title"),
                        "last_chapter_title" to chapters(b).last().s("title"), "cover" to cover(b), "section_id" to b.i("section_id"),
                        "author_name" to authorName(b), "subclass_name" to b.s("subclass_name"), "chapter_count" to chapters(b).size,
                        "status" to b.i("status"), "badge" to "")
                }
            }
            // Adds total to the user's running read_count.
            post("reportReadCount") { r -> me(r).let { it["read_count"] = it.i("read_count") + r.i("total") }; ok() }
            post("reportReadingTime") { r ->
                val u = me(r)
                // Negative seconds count as 0, so the totals never shrink.
                val s = maxOf(r.i("seconds"), 0)
                val before = u.i("read_seconds")
                u["read_seconds"] = before + s
                u.map("book_seconds").let { it[r.i("book_id").toString()] = it.i(r.i("book_id").toString()) + s }
                read(u, r.i("book_id"), r.i("chapter_id"))
                // The reading tasks this report finished; the next report is due when the next
                // one would finish, else a minute on.
                val reading = seed["tasks"].objs().filter { it.s("measure") == "read_seconds" }
                // A task is done by this report when its target falls in (before, before + s]. For
                // example, before 250 and s 100 finish a 300 target but not 600.
                val done = reading.filter { it.i("target") in (before + 1)..(before + s) }
                ok().apply {
                    // The next report is due in the seconds left to the nearest unmet target: 600
                    // - 350 = 250 in the example above. When no target remains ahead, it is due in
                    // 60.
                    put("seconds", reading.map { it.i("target") - before - s }.filter { it > 0 }.minOrNull() ?: 60)
                    put("missions", done.map { it.i("id") })
                    put("show", done.isNotEmpty())
                    put("message", done.joinToString { "Task done: " + it.s("title") })
                }
            }
            // A missing or blank content fails with 400.
            post("reportWebError") { r -> if (r.q("content").isNullOrBlank()) bad("Empty report") else ok() }

            // Shelf

            post("addBookToFolder") { r ->
                val u = me(r)
                // favorite 1 adds or updates the entry with its folder, top flag and time. Any
                // other value removes the book from the shelf.
                if (r.i("favorite") == 1) shelve(u, r.i("book_id"), obj("folder" to r.q("folder").orEmpty(), "top_flag" to r.i("top"), "update_time" to now()))
                else shelf(u).removeAll { it.i("book_id") == r.i("book_id") }
                ok()
            }
            post("pushBookShelf") { r ->
                val u = me(r)
                val m = r.body.asObj()
                // is_first only raises is_migration and never clears it.
                if (m["is_first"].bool()) u["is_migration"] = true
                readShelfItems(u, m["list"].objs())
                ok()
            }
            post("syncBookShelf") { r ->
                val u = me(r)
                readShelfItems(u, r.body.asObj()["list"].objs())
                // Merges the sent items into the shelf, then answers with the full cloud shelf.
                cloudShelf(u)
            }
            get("pullCloudBookShelf") { r ->
                val u = user(r.i("user_id"))?.takeIf { it.i("id") == r.uid } ?: me(r)
                obj("books" to cloudShelf(u), "is_migration" to u["is_migration"].bool())
            }
            post("pushCloudBookShelf") { r ->
                val u = me(r)
                // Replaces the shelf: it is cleared before the body's list is read in. The body
                // here is the list itself, not an object holding one.
                shelf(u).clear()
                readShelfItems(u, r.body.objs())
                if (r.q("is_migration").bool()) u["is_migration"] = true
                ok()
            }
            get("getShelfGradeBook") { r ->
                val u = r.uid?.let { user(it) }
                // Books in the section, minus unliked and already shelved ones, grouped by grade()
                // into S, A and B. Guests see every book in the section.
                notUnliked(u, inSection(books, r.i("section"))).filter { b -> u == null || shelf(u).none { it.i("book_id") == b.i("id") } }
                    .groupBy { grade(it) }.mapValues { (g, list) -> list.map { shelfGrade(it, g) } }
            }
            get("getRecommendShelf") { r ->
                val u = user(r.i("user_id")) ?: r.uid?.let { user(it) }
                val list = notUnliked(u, books).filter { b -> u == null || shelf(u).none { it.i("book_id") == b.i("id") } }
                    .sortedByDescending { it.i("hot_value") }
                // The app reads the books under "data", whatever page it asks for.
                mapOf("data" to list.map { shelfGrade(it, grade(it)) })
            }
            get("getRecentCollectBook") { r ->
                val u = user(r.i("user_id")) ?: me(r)
                // Newest additions come first, and total counts all of them with no paging.
                val list = shelf(u).sortedByDescending { it["add_time"].long() }.map { bookModel(book(it.i("book_id"))) }
                obj("books" to list, "total" to list.size, "title" to "Recently added")
            }
            get("getAudioBookShelfPull") { r ->
                val u = me(r)
                // Only shelved books with media_type 2 are listed.
                obj("items" to shelf(u).map { book(it.i("book_id")) }.filter { it.i("media_type") == 2 }.map { b ->
                    obj("id" to b.i("id"), "title" to b.s("name"), "cover" to cover(b), "author" to authorName(b), "chapter_count" to chapters(b).size)
                })
            }
            post("markUnlikeRecommendBook") { r ->
                val u = me(r)
                // book() is called with its result unused, so only its own handling of an unknown
                // id matters here.
                book(r.i("book_id"))
                // Each book is recorded once, and repeats still answer ok.
                if (r.i("book_id") !in u["unliked"].ints()) u.list("unliked").add(r.i("book_id"))
                ok()
            }
            post("markUnlikeRecommendBooks") { r ->
                val u = me(r)
                // The body is a bare list of book ids. Ids already unliked are skipped.
                r.body.ints().filter { it !in u["unliked"].ints() }.forEach { u.list("unliked").add(it) }
                ok()
            }

            // Store and recommendations

            get("getSplash") { _ ->
                val s = seed["splash"].asObj()
                // Outside its start..end window the splash is an empty map.
                if (now() in s["start_time"].long()..s["end_time"].long()) s else obj()
            }
            get("getRecommend") { r ->
                val u = r.uid?.let { user(it) }
                // page names a seed recommend. An unknown or missing page falls back to all books,
                // hottest first.
                val rec = seed["recommends"].asObj()[r.q("page").orEmpty()].asObj()
                val list = if (rec.isEmpty()) books.sortedByDescending { it.i("hot_value") } else booksById(rec["book_ids"].ints())
                // gender, read as a number, picks the section. size trims the list only when the
                // parameter is present.
                val shown = notUnliked(u, inSection(list, r.q("gender")?.int())).let { if (r.has("size")) it.take(r.i("size")) else it }
                obj("id" to rec.i("id"), "name" to rec.s("name"), "books" to shown.map { bookModel(it) })
            }
            get("listGenres") { r -> seed["genres"].objs().filter { it.i("parent") == r.i("id") }.map { it.filterKeys { k -> k != "parent" } } }
            get("getBookHotList") { r ->
                val list = notUnliked(r.uid?.let { user(it) }, inSection(books, r.q("gender")?.int())).sortedByDescending { it.i("hot_value") }
                // The hottest books in the section, r.i("size", 10) of them.
                obj("id" to 0, "name" to "Hot", "books" to list.take(r.i("size", 10)).map { bookModel(it) })
            }
            get("getBookStoreMore") { r ->
                val block = seed["store_blocks"].objs().firstOrNull { it.i("id") == r.i("id") } ?: throw ApiError(404, 404, "No such block")
                // Pages below 1 are read as page 1, 15 books a page.
                storeBlock(block, r, maxOf(r.i("page"), 1), 15)
            }
            get("getBookTopics") { r ->
                val list = seed["topics"].objs().filter { it.i("type") == r.i("type") }
                (pageOf(list, r.i("page"), r.i("limit", 15))["data"] as List<*>).map { topic(it.asObj(), r.q("gender")?.int()) }
            }
            get("getBookTopicList") { r ->
                val t = seed["topics"].objs().firstOrNull { it.i("id") == r.i("id") } ?: throw ApiError(404, 404, "No such topic")
                // Books come from the topic's own list, with no section filter.
                obj("topic" to topic(t, null), "books" to booksById(t["book_ids"].ints()).map { topicBookModel(it) })
            }
            get("getEndPageBooks") { r ->
                val self = book(r.i("id"))
                // Books of the same category come first, then the rest, each group hottest first.
                val others = inSection(books.filter { it !== self }, r.q("gender")?.int())
                    .sortedWith(compareBy<Obj> { if (it.i("category_id") == self.i("category_id")) 0 else 1 }.thenByDescending { it.i("hot_value") })
                // All recommendations, from the page-th on: the app shows the first and pages by index.
                val from = r.i("page").coerceIn(0, maxOf(others.size - 1, 0))
                (others.drop(from) + others.take(from)).map { endPageBook(it) }
            }
            get("getGenreList") { r ->
                val id = r.i("id")
                // id matches either the category or the section.
                val list = inSection(books.filter { it.i("category_id") == id || it.i("section_id") == id }, r.q("gender")?.int())
                // Hottest first, paged by page and r.i("limit", 15).
                pageOf(list.sortedByDescending { it.i("hot_value") }.map { searchBookModel(it) }, r.i("page"), r.i("limit", 15))
            }
            get("getNewTypeStoreRecommend") { r ->
                seed["store_blocks"].objs().filter { it.i("page") == r.i("type") }.map { storeBlock(it, r, 1) }
            }
            get("getStoreBanner") { r -> seed["banners"].objs().filter { it.i("page") == r.i("type") }.map { it.filterKeys { k -> k != "page" } } }
            get("getStoreNavigation") { r ->
                seed["navigation"].objs().filter { !r.has("type") || it.i("page") == r.i("type") }.sortedBy { it.i("sort") }.map { it.filterKeys { k -> k != "page" } }
            }
            get("getStoreMoreRecommend") { r ->
                // second_id is the reader's section (the app sends its stored one), not a genre
                val list = inSection(books, r.i("second_id")).sortedByDescending { it.i("hot_value") }
                (pageOf(list, r.i("page"), r.i("limit", 15))["data"] as List<*>).map { bookModel(it.asObj()) }
            }
            get("listRankNames") { r -> seed["ranks"].objs().map { obj("id" to it.i("id"), "name" to it.s("name"), "type" to it.i("type"), "section" to r.i("section")) } }
            get("listRankBooks") { r ->
                val rank = seed["ranks"].objs().firstOrNull { it.i("type") == r.i("type") } ?: throw ApiError(404, 404, "No such ranking")
                // Books are sorted by the field the rank's order_by names. A missing or
                // non-numeric value sorts as 0.0, at the end.
                inSection(books, r.i("section")).sortedByDescending { (it[rank.s("order_by")] as? Number)?.toDouble() ?: 0.0 }.map { b ->
                    obj("id" to b.i("id"), "name" to b.s("name"), "cover" to cover(b), "author_name" to authorName(b), "intro" to b.s("intro"),
                        "category" to b.s("class_name"), "score" to b["score"], "hot_value" to b.i("hot_value"), "word_count" to words(b), "status" to b.i("status"))
                }
            }
            get("getChkBoutique") { r -> slice(selected(r), r.i("offset"), r.i("limit", 15)) }
            get("getChkSelected") { r -> pageOf(selected(r), r.i("page"), r.i("limit", 15))["data"] }

            // Payment: orders are created unpaid; a store purchase completes only an order that a
            // test has marked paid with that purchase's token (nothing else marks one)

            get("getPaymentChannels") { _ -> obj("channels" to seed["channels"].objs().sortedBy { it.i("sort") }) }
            get("getPaymentChannelsPayList") { r ->
                val not = r.q("not_in_channel").orEmpty().split(',')
                // not_in_channel is a comma-separated list of channel codes to leave out.
                obj("channels" to seed["channels"].objs().filter { it.s("code") !in not }.sortedBy { it.i("sort") })
            }
            get("getProductList") { r ->
                val channel = r.q("channel_code").orEmpty()
                // An empty channel_code lists every product. Otherwise only products whose
                // "channels" list holds that code are listed.
                obj("banner" to seed["banners"].objs().firstOrNull { it.i("page") == 0 }?.filterKeys { it != "page" },
                    "product" to seed["products"].objs().filter { channel.isEmpty() || (it["channels"] as? List<*>).orEmpty().contains(channel) }.map { product(it, channel) })
            }
            get("getProductInfo") { r ->
                product(seed["products"].objs().firstOrNull { it.s("id") == r.q("product_id") } ?: throw ApiError(404, 404, "No such product"), r.q("channel_code").orEmpty())
            }
            post("createOrder") { r ->
                val u = me(r)
                // An unknown product_id fails with 404 before any order exists.
                val p = seed["products"].objs().firstOrNull { it.s("id") == r.q("product_id") } ?: throw ApiError(404, 404, "No such product")
                // The order id is "SO" plus a fresh id(); the row's own id is another id().
                val orderId = "SO${id()}"
                // A web channel pays on its page, which names the order.
                val page = seed["channels"].objs().firstOrNull { it.s("code") == r.q("channel_code") }?.s("pay_url").orEmpty()
                // The order starts unpaid (status 0), with expiry_time set to now() + 1800.
                // pay_url is filled only for a channel that has a pay_url, with the order id
                // appended as a query parameter.
                val order = obj("id" to id(), "order_id" to orderId, "user_id" to u.i("id"), "product_id" to p.s("id"), "product_name" to p.s("name"),
                    "coin" to p.i("coin"), "premium" to p.i("premium"), "price" to p.s("price"), "currency" to p.s("currency"),
                    "channel" to r.q("channel_code"), "create_time" to now(), "status" to 0, "expiry_time" to now() + 1800, "product_type" to p.i("type"),
                    "pay_url" to if (page.isEmpty()) "" else "$page?order_id=$orderId")
                // Stored before it is returned, so verify can find it later.
                orders.add(order)
                order
            }
            // Completes the caller's latest unpaid order for this product whose stored paid_token
            // is non-empty and equals purchase_token. It sets status 1 and credits the order's
            // coin and premium. For example, 100 coins and 20 bonus give "+100 coins +20 bonus". A
            // second call with the same token finds no unpaid order and fails with 402.
            val verify = { r: Req ->
                val u = me(r)
                val order = orders.lastOrNull { it.i("user_id") == u.i("id") && it.s("product_id") == r.q("product_id") && it.i("status") == 0 &&
                    it.s("paid_token").isNotEmpty() && it.s("paid_token") == r.q("purchase_token") }
                    ?: throw ApiError(402, 402, "The payment was not completed; nothing was charged or granted")
                order["status"] = 1
                u["coin"] = u.i("coin") + order.i("coin")
                u["premium"] = u.i("premium") + order.i("premium")
                order + ("status_desc" to "+${order.i("coin")} coins +${order.i("premium")} bonus")
            }
            // Google Play and Huawei purchases share this check.
            post("completeGooglePlayOrder", verify)
            post("completeHuaWeiOrder", verify)

            // Ads and system: guests get the seed's ad configs that name no user, a user those and the
            // ones named for them; no ad reward is ever granted

            get("getAdsConfig") { _ -> seed["ads"].objs().filter { it["user_id"] == null } }
            get("getUserAdsConfig") { r -> seed["ads"].objs().filter { it["user_id"] == null || it.i("user_id") == r.uid } }
            get("getRewardByAd") { _ -> throw ApiError(404, 404, "No ad was shown") }
            get("checkUpdate") { _ -> seed["app_version"] }
            // Stores the push ids on the caller. A guest or unknown uid stores nothing but still
            // gets ok.
            post("bindAppId") { r ->
                r.uid?.let { user(it) }?.set("push", obj("app_id" to r.q("app_id"), "distinct_id" to r.q("distinct_id"), "token" to r.q("token")))
                ok()
            }

            // Search

            post("searchBook") { r ->
                val m = r.body.asObj()
                val word = m.s("word").trim()
                // Every non-empty search adds to the hot-word counts, even one with no results.
                count(word)
                // An empty word matches every book; see matches().
                var list = books.filter { matches(it, word) }
                // The app sends the reader sections (from a genre's lists, the genre id) as section_id and
                // finish; sign_type 1 asks for free books, charge_type 2 for completed ones.
                val ids = m.s("section_id").split(',').mapNotNull { it.trim().toIntOrNull() } + m["finish"].ints()
                if (ids.isNotEmpty()) list = list.filter { it.i("section_id") in ids || it.i("category_id") in ids }
                // sign_type 1 keeps books with charge_type 0. charge_type 2 keeps books with
                // status 2.
                if (m.i("sign_type") == 1) list = list.filter { it.i("charge_type") == 0 }
                if (m.i("charge_type") == 2) list = list.filter { it.i("status") == 2 }
                // "update" and "new" sort by last update, "score" by score, and anything else by
                // hot_value.
                list = when (m.s("order")) {
                    "update", "new" -> list.sortedByDescending { it["last_update_time"].long() }
                    "score" -> list.sortedByDescending { (it["score"] as? Number)?.toDouble() ?: 0.0 }
                    else -> list.sortedByDescending { it.i("hot_value") }
                }
                // 15 results a page, shaped by searchBookModel.
                pageOf(list.map { searchBookModel(it) }, m.i("page"), 15)
            }
            post("searchByBookName") { r ->
                val m = r.body.asObj()
                val word = m.s("word").trim()
                // Popular keywords holding the typed text come first, as keyword entries (id 0).
                val keywords = hotWords().filter { word.isNotEmpty() && it.contains(word, true) }.map { obj("id" to 0, "title" to it, "keywords" to it) }
                // The word is counted before paging, so a search counts toward hot words whatever
                // page is asked for.
                count(word)
                // Keyword entries come before the books, and both share one page count. A limit of
                // 0 or below means 15.
                pageOf(keywords + books.filter { it.s("name").contains(word, true) }.map { searchBookModel(it) }, m.i("page"), m.i("limit").takeIf { it > 0 } ?: 15)
            }
            post("searchByTags") { r ->
                val m = r.body.asObj()
                // A tag is named by its id in the seed's tags, or by its name as the books carry it.
                val name = seed["tags"].objs().firstOrNull { it.i("id") == m.i("tag_id") }?.s("name") ?: m.s("tag_id")
                val tagged = books.filter { (it["tags"] as? List<*>).orEmpty().contains(name) }
                // Fails with 404 only when no book carries the tag and the seed names no such tag.
                // A known tag with no books gives an empty page.
                if (tagged.isEmpty() && seed["tags"].objs().none { it.s("name") == name }) throw ApiError(404, 404, "No such tag")
                // A missing section_id passes null to inSection.
                val list = inSection(tagged, m["section_id"]?.int())
                pageOf(list.map { searchBookModel(it) }, m.i("page"), 15)
            }
            get("getSearchHotWord") { _ -> obj("list" to hotWords()) }
            get("searchHotWordsNew") { _ -> obj("list" to hotWords()) }
            get("getSearchPlaceholderList") { r ->
                val list = inSection(books, r.q("section")?.int()).sortedByDescending { it.i("hot_value") }
                // A limit of 0 asks for the default number.
                obj("items" to list.take(r.i("limit").takeIf { it > 0 } ?: 5).map { obj("name" to it.s("name")) })
            }

            // User-action pop-ups

            get("getDialogData") { _ -> obj("priority" to 0, "pop_list" to seed["dialogs"].asObj()) }
            get("getPageData") { r -> seed["dialogs"].asObj()[r.q("pop_position").orEmpty()].asObj()["data_list"].asObj() }

            // Comments

            get("listComments") { r ->
                var list = comments.filter { it.i("book_id") == r.i("book_id") && it.i("top_comment_id") == 0 }
                // user_id above 0 narrows the list to that author's top-level comments.
                if (r.i("user_id") > 0) list = list.filter { it.i("user_id") == r.i("user_id") }
                // Type 1 lists the recommended comments (most liked first), type 2 the latest.
                list = if (r.i("type") == 1) list.sortedByDescending { it["likes"].ints().size } else list.sortedByDescending { it["create_time"].long() }
                // Replies are included only when with_reply is 1. is_liked is judged for the
                // caller.
                pageOf(list.map { comment(it, r.uid, r.i("with_reply") == 1) }, r.i("page"), r.i("size", 15))
            }
            post("postComment") { r ->
                val u = me(r)
                val m = r.body.asObj()
                // book() is called with its result unused, so only its own handling of an unknown
                // id matters here.
                book(m.i("book_id"))
                if (m.s("content").isBlank()) bad("The comment is empty")
                // top_comment_id 0 makes a top-level comment, the only kind listComments lists. A
                // reply carries its thread's top id.
                val c = obj("id" to id(), "book_id" to m.i("book_id"), "chapter_id" to m.i("chapter_id"), "user_id" to u.i("id"),
                    "content" to m.s("content"), "create_time" to now(), "top_comment_id" to m.i("top_comment_id"), "reply_comment_id" to m.i("reply_comment_id"))
                comments.add(c)
                // The new comment is returned as its author sees it, with no replies.
                comment(c, u.i("id"), false)
            }
            post("likeComment") { r ->
                val u = me(r)
                val c = comments.firstOrNull { it.i("id") == r.i("comment_id") } ?: throw ApiError(404, 404, "No such comment")
                val likes = c.list("likes")
                // "give" adds the caller's like once. Any other action removes every like by the
                // caller.
                if (r.q("action") == "give") { if (u.i("id") !in likes.ints()) likes.add(u.i("id")) } else likes.removeAll { it.int() == u.i("id") }
                ok()
            }

            // Preferences

            get("getPreferenceSettings") { r -> obj().apply { putAll(seed["preference_settings"].asObj()); putAll(me(r).map("settings")) } }
            post("savePreferenceSettings") { r ->
                val s = me(r).map("settings")
                // Only these three keys are saved, each only when present. The read above layers
                // them over the seed defaults.
                listOf("preferences", "system_notification", "frequency").forEach { k -> r.q(k)?.let { s[k] = it } }
                ok()
            }
        }
    }

    /**
     * Turns a query time into epoch seconds. Blank input gives default.
     */
    private fun time(s: String?, default: Long): Long = when {
        s.isNullOrBlank() -> default
        // Digits only: a value above 100,000,000,000 is read as milliseconds, so 1700000000000
        // becomes 1700000000.
        s.all { it.isDigit() } -> s.toLong().let { if (it > 100_000_000_000L) it / 1000 else it }
        else -> runCatching { LocalDate.parse(s.take(10)).atStartOfDay().toEpochSecond(ZoneOffset.UTC) + if (default > 0) 86399 else 0 }.getOrDefault(default)
    }

    /**
     * Score 9 or more is "S", 8 or more is "A", and anything else, a missing score included, is
     * "B". For example, 8.5 gives "A".
     */
    private fun grade(b: Obj): String = ((b["score"] as? Number)?.toDouble() ?: 0.0).let { if (it >= 9) "S" else if (it >= 8) "A" else "B" }

    /**
     * The compact book shape used by the shelf suggestions, with the grade passed in.
     */
    private fun shelfGrade(b: Obj, g: String) = with(st) {
        obj("id" to b.i("id"), "name" to b.s("name"), "grade" to g, "cover" to cover(b), "intro" to b.s("intro"), "category" to b.s("class_name"), "word_count" to words(b))
    }

    /** A store block with its books' page [page], [size] a page (the block's own limit on the store page). */
    private fun storeBlock(block: Obj, r: Req, page: Int, size: Int = block.i("limit")) = with(st) {
        // The block's books, filtered by the gender section and by the viewer's unliked books.
        val list = notUnliked(r.uid?.let { user(it) }, inSection(booksById(block["book_ids"].ints()), r.q("gender")?.int()))
        // elapse_time is now in seconds plus limited_hours times 3600, or 0 without limited_hours.
        // Only type 129 gets the sub-genres (parent not 0). more_text shows when the filtered list
        // is longer than the block's limit.
        obj("id" to block.i("id"), "name" to block.s("name"), "type" to block.i("type"), "style" to block.i("style"), "limit" to block.i("limit"),
            "books" to (pageOf(list, page, size)["data"] as List<*>).map { bookModel(it.asObj()) }, "banners" to emptyList<Any>(),
            "extra" to (block["extra"] as? List<*>).orEmpty(),
            "elapse_time" to ((block["limited_hours"] as? Number)?.let { System.currentTimeMillis() / 1000 + it.toLong() * 3600 } ?: 0L),
            "genres" to if (block.i("type") != 129) emptyList() else seed["genres"].objs().filter { it.i("parent") != 0 }
                .map { obj("class_id" to it.i("id").toString(), "class_type" to 1, "name" to it.s("name")) },
            "more_text" to if (list.size > block.i("limit")) "More" else "", "more_url" to "evbetor://navigation/more/${block.i("id")}")
    }

    /**
     * books is filtered by gender, but read_count sums every book of the topic.
     */
    private fun topic(t: Obj, gender: Int?) = with(st) {
        obj("id" to t.i("id"), "type" to t.i("type"), "name" to t.s("name"), "title" to t.s("title"), "intro" to t.s("intro"),
            "cover" to image(""), "books" to inSection(booksById(t["book_ids"].ints()), gender).map { bookModel(it) },
            "read_count" to booksById(t["book_ids"].ints()).sumOf { it.i("read_count") }, "create_time" to t["create_time"].long())
    }

    /**
     * Each store block becomes a section, with its books limited to the requested section. Blocks
     * left with no books are dropped.
     */
    private fun selected(r: Req) = with(st) {
        seed["store_blocks"].objs().map { block ->
            obj("id" to block.i("id"), "type" to block.i("type"), "title" to block.s("name"), "desc" to "",
                "books" to inSection(booksById(block["book_ids"].ints()), r.i("section")).map { bookModel(it) }, "banners" to emptyList<Any>())
        }.filter { (it["books"] as List<*>).isNotEmpty() }
    }

    /**
     * channel is echoed back as channel_code. Prices and discounts stay as strings.
     */
    private fun product(p: Obj, channel: String) = obj("id" to p.s("id"), "name" to p.s("name"), "coin" to p.i("coin"), "premium" to p.i("premium"),
        "price" to p.s("price"), "currency" to p.s("currency"), "type" to p.i("type"), "discount" to p.s("discount"), "badge" to p.s("badge"),
        "channel_code" to channel)

    /**
     * Case-insensitive match against the name, the author, the keywords and the tags list's text
     * form. An empty word matches all.
     */
    private fun matches(b: Obj, word: String) = word.isEmpty() ||
        listOf(b.s("name"), st.authorName(b), b.s("keywords"), b["tags"].toString()).any { it.contains(word, true) }

    private fun count(word: String) {
        // Counts are keyed by the lower-case word, so "Dragon" and "dragon" add to the same count.
        if (word.isNotEmpty()) st.searchCounts[word.lowercase()] = (st.searchCounts[word.lowercase()] ?: 0) + 1
    }

    /** The seed's hot words and every searched word, most searched first. */
    private fun hotWords(): List<String> {
        // Seed words are looked up in the counts as they are written. A seed word with capital
        // letters therefore ranks as 0 unless it was searched in that exact form.
        val seedWords = (st.seed["hot_words"] as? List<*>).orEmpty().map { it.str() }
        // The sort is stable, so words with equal counts keep their order: seed words first, then
        // searched ones. Only the top 10 are returned.
        return (seedWords + st.searchCounts.keys).distinct().sortedByDescending { st.searchCounts[it] ?: 0 }.take(10)
    }

    /**
     * Builds one comment as viewer sees it. A guest's null viewer is never is_liked.
     */
    private fun comment(c: Obj, viewer: Int?, withReplies: Boolean): Obj = with(st) {
        // A missing author gives an empty map, so nickname and avatar come out empty.
        val author = user(c.i("user_id")) ?: obj()
        // Replies are every comment whose top_comment_id is this comment's id.
        val replies = comments.filter { it.i("top_comment_id") == c.i("id") }
        // Replies are listed oldest first and nest only one level, since each is built with
        // withReplies false. reply_count still counts them all.
        obj("id" to c.i("id"), "book_id" to c.i("book_id"), "chapter_id" to c.i("chapter_id"), "user_id" to c.i("user_id"),
            "nickname" to author.s("nickname"), "avatar" to author.s("avatar"), "content" to c.s("content"), "like_count" to c["likes"].ints().size,
            "is_liked" to (viewer != null && viewer in c["likes"].ints()), "reply_count" to replies.size, "top_comment_id" to c.i("top_comment_id"),
            "reply_comment_id" to c.i("reply_comment_id"), "create_time" to c["create_time"].long(),
            "replies" to if (withReplies) replies.sortedBy { it["create_time"].long() }.map { comment(it, viewer, false) } else emptyList<Any>())
    }
}
