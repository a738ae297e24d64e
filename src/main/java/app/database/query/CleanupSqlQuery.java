/*
 * Supplies Room shared statements that delete or reassign rows in book_shelf, bookmark,
 * history_op, payment_order, reading_statistic, shelf_op, subscribe and user. The variant number
 * fixed at construction picks the SQL, and Room compiles that SQL once for reuse.
 */
package app.database.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CleanupSqlQuery extends SharedSQLiteStatement {

    public final int variant;

    public CleanupSqlQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
            case 1:
                // Copies folderName from the userId 0 row whose top is 2; if no such row exists,
                // the subquery yields NULL and the matched rows get a NULL folderName.
                return "update or ignore book_shelf set folderName = (select folderName from book_shelf where userId=0 and top == 2) where userId<=0 and bookId > 0";
            case 2:
                return "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";

            case 3:
                return "delete from bookmark where id=?";
            case 4:
                return "delete from bookmark where bookId=? and userId=?";
            case 5:
                return "delete from bookmark";
            case 6:
                return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
            case 7:
                return "delete from bookmark where userId=?";
            case 8:
                return "update bookmark set userId=? where userId<=0";
            case 9:
                // Removes every history entry up to and including the given id for a user, for
                // example all ids from 1 through 50 when 50 is bound.
                return "delete from `history_op` where id <= ? and uid=?";
            case 10:
                return "delete from `history_op` where uid=?";
            case 11:
                return "update history_op set uid=? where uid<=0";
            case 12:
                return "delete from payment_order where skuId=? and channel=?";
            case 13:
                return "update payment_order set purchaseToken=? where skuId=? and channel=?";
            case 14:
                return "update `reading_statistic` set pendingTimeSeconds=0 where date=? and userId=?";
            case 15:
                return "delete from `shelf_op` where id <= ? and uid=?";
            case 16:
                return "update shelf_op set uid=? where uid<=0";
            case 17:
                return "delete from subscribe where bookId=? and userId=?";
            case 18:
                // Clears every token without deleting the user rows; the default case deletes them
                // all.
                return "update user set token=NULL";

            default:
                return "delete from user";
        }
    }
}
