// Stand-in for Material's BottomSheetDialog with its edge-to-edge callback, under the name
// TaggedHolder casts its target to: edgeCallback = the attached callback, sheetView = the sheet.
package sheet;

import android.content.Context;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class InsetsSheetDialog extends BottomSheetDialog {
    public EdgeInsetsCallback edgeCallback;
    public View sheetView;

    public InsetsSheetDialog(Context context) {
        super(context);
    }
}
