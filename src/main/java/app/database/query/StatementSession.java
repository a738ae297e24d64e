/*
 * Abstract pair: open a per-user record, then close that same record.
 */
package app.database.query;

import entity.RecordEntity;

public abstract class StatementSession {

    public abstract RecordEntity openStatement(int userId);

    public abstract void closeStatement(RecordEntity statement);
}
