/*
 * Maps a Throwable through TimeReportingViewModel$actionReport$disposable$2.fromError for a
 * reactive.Mapper chain.
 */
package group.deny.app.reader;

public final class ActionReportMapper implements reactive.Mapper {
    @Override
    public final Object apply(Object obj) {
        return TimeReportingViewModel$actionReport$disposable$2.fromError((Throwable) obj);
    }
}
