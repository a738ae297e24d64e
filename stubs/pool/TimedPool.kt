// Stand-in for a small library pool merged into appset.h (kind 24): its size and keep-alive time.
package pool

class TimedPool(val maxSize: Int, val keepAliveMs: Long)
