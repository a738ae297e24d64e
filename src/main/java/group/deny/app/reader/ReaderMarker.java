/*
 * Declares no methods, so implementing it adds no behavior or obligations.
 */
package group.deny.app.reader;

public interface ReaderMarker {

}
