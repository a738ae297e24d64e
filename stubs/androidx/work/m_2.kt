// Stand-in for WorkManager's ListenableWorker.Result.Retry, under the name the code calls it by.
package androidx.work

typealias m_2 = ListenableWorker.Result.Retry
