/*
 * Shows a searchable list of code descriptions, fetched from the server for the type given in the
 * SYSV_TYPE extra, and returns the tapped description to the caller. When the response arrives,
 * that one list object becomes both the adapter's data and the list that Search filters, and a
 * copy is kept as the unfiltered source. Search refills the shared list from the copy and then
 * removes non-matches in place. The adapter and the item click handler therefore index the same
 * filtered list.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.PublicCode;
import com.galdador.ehealth.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemsSelectDialogActivity extends BaseActivity {
    @BindView(R.id.lstItems)
    ListView lstItems;
    @BindView(R.id.edtInput)EditText edtInput;
    /**
     * The same list object as the response and as the adapter's data; null until a non-null
     * response arrives.
     */
    private List<PublicCode> codes;
    /**
     * The unfiltered copy that each search restores from.
     */
    private List<PublicCode> allCodes;
    private ItemsAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.dialog_activity_select_items, "搜索");
        // Binding must follow setContent so that lstItems and edtInput exist in the inflated
        // layout.
        ButterKnife.bind(this);
       // Keeps the soft keyboard hidden when the screen opens, so the list is visible before the
       // user taps the input.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final String SYSV_TYPE = getIntent().getStringExtra("SYSV_TYPE");
        // SYSV_TYPE is sent as the request parameter; if the extra is absent it is null.
        AppApi.getInstance().getPublicCode(new LoadingSubscriber<List<PublicCode>>(this) {
            @Override
            public void onNext(List<PublicCode> publicCodes) {
                codes = publicCodes;
                // On a null response no adapter or listener is set, the list stays empty, and a
                // toast prefixed with the type is shown.
                if (publicCodes!=null){
                    // A copy is needed because Search clears codes in place; without it the clear
                    // would also erase the source.
                    allCodes = new ArrayList<>(publicCodes);
                    adapter = new ItemsAdapter(ItemsSelectDialogActivity.this,codes);
                    lstItems.setAdapter(adapter);
                    lstItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(ItemsSelectDialogActivity.this,AntiMoneyLaunderingActivity.class);
                            // publicCodes is the filtered list, so the position matches the
                            // visible rows: with a response of A, AB and C and a search for "A",
                            // tapping position 1 returns AB.
                            intent.putExtra("Item",publicCodes.get(position).getSYSV_DESC());
                            // The caller receives result code 9 with the description under the
                            // "Item" extra.
                            setResult(9,intent);
                            finish();
                        }
                    });
                }else showToast(SYSV_TYPE+"数据获取异常");
            }
        },SYSV_TYPE);


    }

    /**
     * A list adapter over the shared list; each row shows one description.
     */
    class ItemsAdapter extends BaseAdapter{
        private List<PublicCode> publicCodes;
        private LayoutInflater inflater;
        public ItemsAdapter(Context context,List<PublicCode> publicCodes){
            this.publicCodes = publicCodes;
            this.inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            // Reads the shared list, so the count follows each search once the adapter is
            // notified.
            return publicCodes.size();
        }

        @Override
        public Object getItem(int position) {
            return publicCodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position; ids are not stable across searches.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // The row's TextView is cached in the tag, so recycled rows skip findViewById.
            if (convertView==null){
                convertView = inflater.inflate(R.layout.item_string,parent,false);
                textView=(TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(textView);
            }else {
                textView=(TextView)convertView.getTag();
            }
            textView.setText(publicCodes.get(position).getSYSV_DESC());
            return convertView;
        }
    }

    /**
     * Bound to the ibSearch button through ButterKnife.
     */
    @OnClick(R.id.ibSearch)
    public void Search(View view){
        String input = edtInput.getText().toString();
        // codes is non-null only after a non-null response, which is also when adapter is created,
        // so adapter is set here. Empty input shows the whole list again.
        if (codes!=null){
            // Each search starts from the whole list; entries whose description lacks the input
            // are removed in place. The match is a case-sensitive substring test.
            codes.clear();
            codes.addAll(allCodes);
            Iterator<PublicCode> iterator = codes.iterator();
            while (iterator.hasNext()){
                if (!iterator.next().getSYSV_DESC().contains(input))
                    iterator.remove();
            }
            // Tells the ListView to re-read its count and rows from the shared list; without this
            // it would keep showing stale rows.
            adapter.notifyDataSetChanged();
        }
    }
}
