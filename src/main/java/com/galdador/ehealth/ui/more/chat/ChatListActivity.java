package com.galdador.ehealth.ui.more.chat;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

public class ChatListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
