/*
 * Binds a list of AudioChapter entries to rows of the reader's chapter index, reusing row views
 * through a ChapterIndexHolder kept as each row's tag. Each row shows the title, highlighted when
 * its chapter id equals currentChapter, and a VIP icon whose visibility depends on showVip and
 * lockedChapters.
 */
package group.deny.app.reader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetec.chk.app.R;

import group.deny.reader.config.ReaderSettings;

import java.util.ArrayList;
import java.util.HashSet;

import pe.AudioChapter;

public final class ChapterIndexAdapter extends BaseAdapter {
    public ReaderActivity activity;
    public ReaderSettings config;

    /**
     * Must be non-null before the list is shown, since getCount, getItem and getView read it
     * without a check.
     */
    public ArrayList<AudioChapter> chapters;
    /**
     * A chapter id, not a list position; getView compares it with each chapter's id.
     */
    public int currentChapter;
    public boolean showVip;
    public HashSet<Integer> lockedChapters;

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return chapters.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppCompatActivity appCompatActivity = activity;
        View v;
        // A recycled row already carries its holder as tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            v = LayoutInflater.from(appCompatActivity).inflate(R.layout.item_reader_index, parent, false);
            ChapterIndexHolder holder = new ChapterIndexHolder();
            holder.name = (TextView) v.findViewById(R.id.reader_index_name);
            holder.vip = (ImageView) v.findViewById(R.id.reader_index_vip);
            v.setTag(holder);
        } else {
            v = convertView;
        }
        AudioChapter chapter = chapters.get(position);
        ChapterIndexHolder holder = (ChapterIndexHolder) v.getTag();

        holder.name.setText(chapter.title);
        int textColor;
        if (chapter.id == currentChapter) {
            textColor = appCompatActivity.getResources().getColor(R.color.reader_chapter_index_item_color);
        } else {
            textColor = config.getTheme().getTextColor();
        }
        holder.name.setTextColor(textColor);
        int visibility;
        // The icon shows only for a VIP chapter while showVip is false and its id is not in
        // lockedChapters, e.g. vip 1 with id 12 shows it until 12 is added; INVISIBLE keeps the
        // row's layout unchanged.
        if (chapter.vip == 0 || showVip || lockedChapters.contains(chapter.id)) {
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }
        holder.vip.setVisibility(visibility);
        return v;
    }
}
