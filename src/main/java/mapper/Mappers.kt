/*
 * Turns network models and database entities into the model, oe, pe and domain classes the
 * repositories return, copying fields and putting an empty string where nullable text is absent.
 * BookModel.toBook is the base mapping: recommend blocks, lottery results and tag lists all build
 * their books through it. It joins tags with commas, turns score and hotValue into text, and marks
 * a book as audio when mediaType is 1. Recommend2Block, SearchBook, RecentCollect, VipOwner,
 * VipProduct and VipProductAll are built with their defaults and take nothing from the model.
 */
package mapper

import com.bumptech.glide.c_2
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BatchSubscribeCountModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterSubscribeInfoModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VipRechargeModel
import com.elritix.domain.model.BookExtension
import com.elritix.domain.model.ChapterDetail
import converter.toImage
import domain.RecentCollect
import entity.ChapterEntity
import entity.ExtendBook
import entity.LibraryEntity
import entity.LotteryResult
import entity.Recommend2Block
import model.BatchSubscribeCount
import model.Book2
import model.BookItem
import model.BookReward
import model.BookRewardList
import model.BookSubscription
import model.BookTopic
import model.Chapter
import model.ReadProgress
import model.RecommendBlock
import model.SearchBook
import oe.Benefits
import oe.ChapterPrice
import oe.Page
import oe.ReadLog
import oe.ReadLogItem
import oe.RewardTopThree
import oe.RewardTopThreeItem
import pe.VipOwner
import pe.VipProduct
import pe.VipProductAll
import sync.RequestBookShelfListModel
import vd.BookEntity
import vd.BookShelfEntity

// Network models to the domain classes the repositories hand on.

fun BookModel.toBook() = BookItem(
    id = id, sectionId = sectionId, categoryId = categoryId, name = name, label = label,
    lastChapterTitle = lastChapterTitle, intro = intro, shortIntro = shortIntro, className = className,
    lastUpdateTime = lastUpdateTime, chapterCount = chapterCount, wordCount = wordCount,
    tags = tags.joinToString(","), status = status, voteCount = voteCount, subclassName = subclassName,
    keywords = keywords, vip = vip, readCount = readCount, lastChapterId = lastChapterId, badge = badge,
    cover = cover?.toImage(), score = score.toString(), copyright = copyright, hotValue = hotValue.toString(),
    targetAudience = targetAudience, freeType = freeType, recommendText = recommendText,
    authorName = author?.name ?: "", originalTitle = originalTitle ?: "", rankPosition = rankPosition,
    commentCount = commentCount, chargeType = chargeType, isAudioBook = mediaType == 1, title = name,
    section = sectionId,
)

/** A book of a tag's list; it shows as any other book. */
fun BookModel.toActAll() = toBook()

/**
 * The block name fills both title and name, and moreUrl goes into moreTag. Each extra entry
 * becomes a StreamerItem, with an empty image URL when it has no image. Each genre becomes a
 * ChannelItem.
 */
fun StoreRecommendModel.toRecommendBlock() = RecommendBlock(
    title = name, name = name, books = books.map { it.toBook() }, type = type, style = style, limit = limit,
    banners = banners, id = id, moreText = moreText, moreTag = moreUrl, elapseTime = elapseTime,
    extra = extra.map { model.StreamerItem(imageUrl = it.image?.url.orEmpty(), title = it.title, url = it.url) },
    items = genres.map { model.ChannelItem(it.classId, it.classType, it.name) },
)

/**
 * total is the number of books in this response, not a server count: a model with 3 books gives
 * total 3.
 */
fun RecommendModel.toLotteryResult() = LotteryResult(books = books.map { it.toBook() }, total = books.size, title = name)

/**
 * The block is built with its defaults; nothing is read from the model.
 */
fun Recommend2Model.toRecommend2Block() = Recommend2Block()

/**
 * Both bookCount and bookNum are the size of books, so 5 books give 5 and 5. intro fills both
 * subContent and summary, readCount fills both read fields, the id is widened to Long, and a
 * missing cover gives an empty URL.
 */
fun BookTopicModel.toBookTopic() = BookTopic(
    bookCount = books.size, bookNum = books.size, cover = cover?.url ?: "", subContent = intro, summary = intro,
    title = title, id = id.toLong(), readCount = readCount, readNum = readCount, createTime = createTime,
)

/**
 * The arguments are positional and follow BookReward's order: userId, nickname, avatar, amount,
 * rank.
 */
fun BookRewardModel.toBookReward() = BookReward(userId, nickname, avatar, amount, rank)

/**
 * isGive of 1 becomes true and any other value false. Null chapter title and badge texts become
 * empty here.
 */
fun ChapterEntity.toDomain() = BookExtension(
    bookId, chapterId, chapterPosition, indexPosition, chapterTitle.orEmpty(), readTime, favorite, autoSubscribe, uid,
    isGive == 1, badgeText.orEmpty(), badgeColor.orEmpty(),
)

/**
 * Same argument order as the ChapterEntity mapping, but title and badge texts are passed on as
 * they are.
 */
fun LibraryEntity.toDomain() = BookExtension(
    bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, uid,
    isGive == 1, badgeText, badgeColor,
)

/** A favourite or history row: the book and where the reader stopped in it. */
fun ExtendBook.toDomain() = Book2(
    c_2.toDomainBook(book),
    ReadProgress(
        bookId = book.id, chapterId = chapterId, chapterIndex = chapterPosition, chapterTitle = chapterTitle,
        readTime = readTime, autoSubscribe = autoSubscribe, favorite = favorite, userId = uid,
        paragraphIndex = indexPosition,
    ),
)

/**
 * Gives one book per entity, keeping the list's order and size.
 */
fun List<BookEntity>.toDomain() = map { c_2.toDomainBook(it) }

/**
 * The arguments are positional, so they must stay in ChapterPrice's constructor order.
 */
fun ChapterSubscribeInfoModel.toDomain() = ChapterPrice(
    bookId, bookName, autoBuy, membership, status, wholeDiscount, point,
    discount, memberMonthPrice, memberQuarterPrice, memberDiscount, adStatus,
)

/**
 * Gives one choice per list entry; discountLabel stays empty.
 */
fun BatchSubscribeCountModel.toDomain() = list.map { BatchSubscribeCount(it.count, it.discount) }

/**
 * The arguments are positional in ReadLog's constructor order.
 */
fun ReadLogModel.toDomain() = ReadLog(
    date, deviceCount, bookCount, chapterCount, readSeconds, chapterId, chapterTitle, position,
)

/**
 * Each reward goes through toBookReward; total and myRank are copied unchanged.
 */
fun FanRanksListModel.toDomain() = BookRewardList(rewards.map { it.toBookReward() }, total, myRank)

/**
 * The item arguments go userId, amount, nickname, avatar, which is a different order from
 * BookReward's.
 */
fun RewardTopThreeModel.toDomain(bookId: Int) =
    RewardTopThree(items.map { RewardTopThreeItem(it.userId, it.amount, it.nickname, it.avatar) }, total, text)

/**
 * The page fields are copied. Each item's image, when present, goes through
 * ai.MessageMapper.toAuthorInfo; a null image stays null.
 */
fun PaginationModel<ReadLogItemModel>.toDomain() = Page(
    list = list.map {
        ReadLogItem(
            id = it.id, permit = it.permit, type = it.type, chapter = it.chapter,
            word = it.word, vip = it.vip, price = it.price, createTime = it.createTime,
            chapterId = it.chapterId, balanceDesc = it.balanceDesc, customer = it.customer,
            bookId = it.bookId, image = it.image?.let { image -> ai.MessageMapper.toAuthorInfo(image) },
        )
    },
    pageSize = pageSize, max = max, total = total,
)

/** The request's outcome as code and text. */
fun MessageModel.toMessageResult() = Benefits(status_code, status_msg ?: "")

/**
 * An id of 0 or less means there is no neighbour, so the link is null: a first chapter with prevId
 * 0 has no prevChapter. The next link also carries nextVip. The title becomes name, and null
 * content becomes empty.
 */
fun ChapterDetailModel.toChapterDetail() = ChapterDetail(
    id = id, bookId = bookId, name = title, content = content ?: "", vip = vip, price = price,
    prevChapter = if (prevId > 0) ChapterDetail.Link(prevId) else null,
    nextChapter = if (nextId > 0) ChapterDetail.Link(nextId, vip = nextVip) else null,
)

/** A catalog row of the book; the position is the chapter's order in the book. */
fun SimpleChapterModel.toModel(bookId: Int) = Chapter(id, title, vip, order)

/**
 * Gives a SearchBook with defaults; the model is not read.
 */
fun SearchBookModel.toSearchBook() = SearchBook()

/** The signed-in user's row; type is the login kind kept in its visitor column (0 device, 6 email). */
fun AuthModel.toEntity(type: Int) = c_2.toUserInfo(this, type)

/** The shelf as the push request lists it, with the number of books first (the caller sends at most 100). */
fun List<BookShelfEntity>.toBookShelfBookPull(): Pair<Int, List<RequestBookShelfListModel>> =
    Pair(size, map {
        // The arguments must follow RequestBookShelfListModel's constructor order. The pair's
        // first value is the row count, so 3 shelf rows give (3, three request models).
        RequestBookShelfListModel(
            it.bookId, it.name, it.folderName, it.sortOrder, it.shelfType, it.topFlag, it.readChapterId,
            it.readProgress, it.updateTime,
        )
    })

/**
 * The ids are joined with commas, so [11, 12] gives "11,12". entire becomes isWholeSubscribed.
 */
fun BookSubscriptionModel.toBookSubscription() =
    BookSubscription(chapterIds = chapterIds.joinToString(","), isWholeSubscribed = entire)

/**
 * Built with defaults; the model is not read.
 */
fun RecentCollectModel.toRecentCollect() = RecentCollect()

/**
 * Built with defaults; the model is not read.
 */
fun UserVipOwnerModel.toVipOwner() = VipOwner()

/**
 * Built with defaults; the model is not read.
 */
fun VipRechargeModel.toVipProduct() = VipProduct()

/**
 * Built with defaults; the model is not read.
 */
fun UserVIPInfoDetailModel.toVipProductAll() = VipProductAll()

/** Search results by the name the search lambdas call. */
object ModelMapper {
    // Lets Java call ModelMapper.toSearchBook without INSTANCE. The model passed in is not read,
    // and the result is a default SearchBook.
    @JvmStatic
    fun toSearchBook(model: com.elritix.data.search.network.model.SearchBookModel) = SearchBook()
}

/** The dialog-recommend mapper is one object under two names. */
typealias DialogRecommendMapper = zd.DialogRecommendMapper
