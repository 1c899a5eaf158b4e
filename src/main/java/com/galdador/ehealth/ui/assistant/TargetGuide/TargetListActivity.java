/*
 * Lists targeted-drug results passed in the "TargetInfos" intent extra, showing each item's
 * illness, drug, store and price on two lines. Tapping a row sends that TargetInfo to
 * TargetItemActivity. The adapter and the click handler read the same list, so a tapped position
 * maps to the shown item.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TargetInfo;

import java.util.List;

/**
 * 靶向药查询结果：疾病、药品、药店和价格，点击查看详细信息
 */
public class TargetListActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_result_list, "查询结果");
        final List<TargetInfo> targetInfos = (List<TargetInfo>) getIntent().getSerializableExtra("TargetInfos");
        ListView lvResult = (ListView) findViewById(R.id.lvResult);
        TextView tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        tvEmpty.setText("暂无信息");
        // When the list has no rows, the ListView hides itself and shows this text instead.
        lvResult.setEmptyView(tvEmpty);
        // The default getView inflates simple_list_item_2 and fills text1 from toString; the
        // override then replaces both lines.
        lvResult.setAdapter(new ArrayAdapter<TargetInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1, targetInfos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // For an item with PRICE 100, the second line reads the store name, two spaces,
                // then ￥100.
                TargetInfo item = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(item.getILLNESS() + "：" + item.getDRUG_NAME());
                ((TextView) view.findViewById(android.R.id.text2)).setText(item.getDRUG_STORE() + "  ￥" + item.getPRICE());
                return view;
            }
        });
        lvResult.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, TargetItemActivity.class);
            intent.putExtra("TargetInfo", targetInfos.get(position));
            startActivity(intent);
        });
    }
}
