// Stand-in for the LINE SDK's open-chat creation screen (a = its open-chat parameters, kept in a
// LiveData). The stand-in LINE has no open chats.
package com.linecorp.linesdk.openchat.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

public class CreateOpenChatActivity extends AppCompatActivity {
    public final MutableLiveData<Object> a = new MutableLiveData<>();
}
