// Stand-in for Google Mobile Ads' ad-event dispatch task, under the name the code calls it by. Ads
// load nothing here, so there are no ad events to send.
package b6;

public final class AdEventTask implements Runnable {
    public AdEventTask(Object source, Object listener, String adCoverType, Object jsonModules) {}

    @Override
    public void run() {}
}
