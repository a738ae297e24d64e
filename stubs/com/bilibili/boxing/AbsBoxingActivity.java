// Stand-in for Boxing's AbsBoxingActivity (H = onCreateBoxingView, a = onBoxingFinish): the host
// activity of the media picker.
package com.bilibili.boxing;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public abstract class AbsBoxingActivity extends AppCompatActivity {
    public abstract Object H(ArrayList list);

    public abstract void a(Intent intent, ArrayList list);
}
