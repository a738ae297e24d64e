package group.deny.app.reader;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one catalog row, kept as the row's tag by ChapterIndexAdapter.
 */
public final class ChapterIndexHolder {
    public TextView name;
    public ImageView vip;
}
