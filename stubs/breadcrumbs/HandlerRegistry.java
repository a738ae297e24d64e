// Stand-in for Crashlytics' breadcrumb source (BreadcrumbSource.registerBreadcrumbHandler), under
// the name the code calls it by.
package breadcrumbs;

import com.google.firebase.crashlytics.internal.common.n_2;

public interface HandlerRegistry {
    void setReportingHandler(n_2 handler);
}
