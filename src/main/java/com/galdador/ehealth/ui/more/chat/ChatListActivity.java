/*
 * Loads the user's consultation records for the category named by the "type" extra and lists each
 * one as a two-line row. The request goes through a LoadingSubscriber, and the adapter is set only
 * in onNext, so the list stays blank until data arrives.
 */
package com.galdador.ehealth.ui.more.chat;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询：用户 "type" 类的咨询（ALL 为全部）
 */
public class ChatListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_chat_list, "在线咨询");
        final ListView lvChat = (ListView) findViewById(R.id.lvChat);
        AppApi.getInstance().getChatList(new LoadingSubscriber<List<TChatInfo>>(this) {
            @Override
            public void onNext(List<TChatInfo> chats) {
                // An empty result shows the toast and then still falls through to set an empty
                // adapter.
                if (chats.isEmpty()) {
                    showToast("暂无咨询记录");
                }
                List<String> rows = new ArrayList<>();
                for (TChatInfo chat : chats) {
                    // Title and time are joined by a newline; a null field prints as the text
                    // "null".
                    rows.add(chat.getTITLE() + "\n" + chat.getCREATE_DT());
                }
                lvChat.setAdapter(new ArrayAdapter<>(ChatListActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        }, getIntent().getStringExtra("type"));
    }
}
