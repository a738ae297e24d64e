/*
 * Supplies Room shared statements for the ads_config, book, library and book_shelf tables, with
 * the SQL text chosen by a variant number fixed at construction. Room compiles the returned SQL
 * once and reuses the statement, so each instance always runs the same query. Callers bind the "?"
 * parameters in the order they appear in the chosen string.
 */
package app.database.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookShelfSqlQuery extends SharedSQLiteStatement {

    /**
     * Only 0 to 28 have their own query; every other value, including negatives, gets the default
     * delete.
     */
    public final int variant;

    public BookShelfSqlQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // Counts showNum down without reaching zero from above in a way that can be
                // mistaken: 3 becomes 2 and 1 becomes 0, while 0 or -1 become -1; lastShowTime is
                // also bound before page and userId.
                return "update ads_config set showNum = case when showNum > 0 then showNum - 1 else -1 end, lastShowTime=?  where page=? and userId=?";
            case 1:
                return "delete from book where bookId=?";
            case 2:
                return "update `book` set chapterLatestUpdate=chapterUpdateTime where bookId=?";
            case 3:
                return "update `book` set chapterLatestUpdate=chapterUpdateTime, `chapterCount`=?, `lastChapterId`=?, `lastChapterTitle`=?, `bookUpdateTime`=? where bookId=?";
            case 4:
                return "update `book` set bookUpdateState=0 where bookId=?";
            case 5:
                return "update `book` set bookUpdateState=1 where bookId=?";
            case 6:
                return "update `book` set bookUpdateState=0";
            case 7:
                // Binding order is chapterPosition, readTime, bookId, uid, chapterId.
                return "update library set chapterPosition=?, readTime=? where bookId = ? and uid=? and chapterId=?";
            case 8:
                return "update library set chapterId=0, chapterTitle='',chapterPosition=0,indexPosition=0 where bookId = ? and uid=?";
            case 9:
                return "update library set favorite = 1, favTime=? where bookId = ? and uid=?";
            case 10:
                return "update library set favorite=0, favTime=0 where bookId=? and uid=?";
            case 11:
                return "update library set autoSubscribe=? where bookId=? and uid=?";
            case 12:
                // "or ignore" skips any row whose change would break a constraint instead of
                // failing the whole statement; this applies to rows with uid of zero or less.
                return "update or ignore library set uid=? where uid<=0";
            case 13:
                return "delete from library where uid<=0";
            case 14:
                return "update library set firstChapterId=? where bookId=?";
            case 15:
                // Only rows with userId zero or less, top below 2 and bookId zero or less are
                // reassigned; as in variant 12, conflicting rows are skipped.
                return "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
            case 16:
                // Rows with top of 2 or more are kept, both here and in the default delete.
                return "delete from book_shelf where userId<=0 and top < 2";
            case 17:
                return "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
            case 18:
                return "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
            case 19:
                return "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
            case 20:
                return "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
            case 21:
                return "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
            case 22:
                return "update book_shelf set folderName=?,`tId`=? where tId=? and userId=?";
            case 23:
                return "update book_shelf set folderName=? where folderName=? and userId=?";
            case 24:
                return "update `book_shelf` set bookUpdateState=0 where userId=? and bookId >0";
            case 25:
                return "update book_shelf set top =1, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
            case 26:
                return "update book_shelf set top =1, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
            case 27:
                return "update book_shelf set top =0, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
            case 28:
                return "update book_shelf set top =0, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";

            // Removes a single user's shelf entry for a given bookId, leaving rows with top of 2
            // or more in place.
            default:
                return "delete from book_shelf where bookId=? and userId=? and top < 2";
        }
    }
}
