/*
 * Binds the error report form: a close icon, an input with a count text, a submit button, a
 * checkbox and a screenshot image. bind runs eight checks in order. The report_input container and
 * the title text must be found but are not kept. The first null result ends the chain with an
 * exception naming that id. The title id comes from com.appsflyer.R rather than the app's own R.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;

public final class ReportErrorBinding implements a_2 {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under R.id.report_error_edit_count.
     */
    @NonNull
    public final TextView errorCountText;

    @NonNull
    public final AppCompatEditText errorInput;

    @NonNull
    public final AppCompatImageView reportClose;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final AppCompatImageView webScreenshot;

    @NonNull
    public final CheckBox webErrorCheckBox;

    /**
     * The parameter order differs from the field declarations. reportClose comes before
     * errorCountText, and webErrorCheckBox comes before webScreenshot, so callers must match the
     * signature, not the field list.
     */
    public ReportErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView reportClose, @NonNull TextView errorCountText, @NonNull AppCompatEditText errorInput, @NonNull TextView submitButton, @NonNull CheckBox webErrorCheckBox, @NonNull AppCompatImageView webScreenshot) {
        this.rootView = rootView;
        this.reportClose = reportClose;
        this.errorCountText = errorCountText;
        this.errorInput = errorInput;
        this.submitButton = submitButton;
        this.webErrorCheckBox = webErrorCheckBox;
        this.webScreenshot = webScreenshot;
    }

    @NonNull
    @Override
    public final View b() {
        return rootView;
    }

    @NonNull
    public static ReportErrorBinding bind(@NonNull View rootView) {
        // id follows each step. For example, if the close icon, count and input are found but
        // report_input is not, R.id.report_input is named in the exception.
        int id = R.id.report_close;
        AppCompatImageView reportClose = b_2.j(R.id.report_close, rootView);
        if (reportClose != null) {
            id = R.id.report_error_edit_count;
            TextView errorCountText = b_2.j(R.id.report_error_edit_count, rootView);
            if (errorCountText != null) {
                id = R.id.report_error_edit_input;
                AppCompatEditText errorInput = b_2.j(R.id.report_error_edit_input, rootView);
                if (errorInput != null) {
                    id = R.id.report_input;
                    ConstraintLayout reportInput = b_2.j(R.id.report_input, rootView);
                    if (reportInput != null) {
                        id = R.id.submit;
                        TextView submitButton = b_2.j(R.id.submit, rootView);
                        if (submitButton != null) {
                            // The title check uses an id from com.appsflyer.R and gates success
                            // only; the binding keeps no reference to it.
                            id = com.appsflyer.R.id.title;
                            TextView titleText = b_2.j(com.appsflyer.R.id.title, rootView);
                            if (titleText != null) {
                                id = R.id.web_report_error_cb;
                                CheckBox errorCheckbox = b_2.j(R.id.web_report_error_cb, rootView);
                                if (errorCheckbox != null) {
                                    id = R.id.web_report_screenshot;
                                    AppCompatImageView webReportScreenshot = b_2.j(R.id.web_report_screenshot, rootView);
                                    if (webReportScreenshot != null) {
                                        // The cast throws ClassCastException unless the root is a
                                        // ConstraintLayout.
                                        return new ReportErrorBinding((ConstraintLayout) rootView, reportClose, errorCountText, errorInput, submitButton, errorCheckbox, webReportScreenshot);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null result; the recorded id is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
