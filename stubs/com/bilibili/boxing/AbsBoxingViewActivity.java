// Stand-in for Boxing's AbsBoxingViewActivity, the media preview host (a = selected media,
// b = album id, c = start position, read from the intent; d = presenter; q = showMedia).
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public abstract class AbsBoxingViewActivity extends AppCompatActivity {
    public ArrayList a;
    public String b;
    public int c;
    /** The stand-in has no media store, so loading an album page delivers nothing. */
    public a3.m_2.Presenter d = (page, albumId) -> { };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        a = intent.getParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media");
        b = intent.getStringExtra("com.bilibili.boxing.Boxing.album_id");
        c = intent.getIntExtra("com.bilibili.boxing.Boxing.start_pos", 0);
    }

    public abstract void q(ArrayList list, int total);
}
