/*
 * An email field that rebuilds its suggestion list after every edit once the text has a name
 * before "@". Each suggestion is the typed name joined to a known domain that starts with what
 * follows the "@".
 */
package com.dalnetec.chk.app.ui.account.email.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An email input that, once "@" is typed, offers the address completed with common mail domains.
 */
public class AutoCompleteEditText extends AppCompatAutoCompleteTextView {
    private static final String[] DOMAINS = {
            "gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "aol.com"
    };

    public AutoCompleteEditText(Context context) {
        this(context, null);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a threshold of 1, suggestions can appear after a single character.
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int at = text.indexOf('@');
                // With no "@", or "@" as the first character, the earlier adapter is left in
                // place.
                if (at <= 0) {
                    return;
                }
                String name = text.substring(0, at);
                String typed = text.substring(at + 1);
                List<String> suggestions = new ArrayList<>();
                for (String domain : DOMAINS) {
                    if (domain.startsWith(typed) && !domain.equals(typed)) {
                        suggestions.add(name + "@" + domain);
                    }
                }
                // A new adapter is set on each edit, replacing the previous suggestions.
                setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
            }
        });
    }
}
