// Stand-in for Firebase's AnalyticsConnector, under the name the code calls it by.
package analytics;

public interface AnalyticsConnection {
}
