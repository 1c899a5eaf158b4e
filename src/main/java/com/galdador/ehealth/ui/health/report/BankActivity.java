/*
 * Shows the bank list fetched through AppApi, lets the user narrow it by name, and returns the
 * picked TBank to the caller. banks holds the full fetched list and mData the list now on screen.
 * A row position therefore indexes mData, and a search rebuilds mData from banks and sets a new
 * adapter.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.BankAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TBank;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActivity {

    @BindView(R.id.bankList)
    ListView bankList;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    /**
     * Stays null until the fetch returns, so a search before then does nothing.
     */
    List<TBank> banks;
    /**
     * The list behind the adapter on screen. It is always replaced together with the adapter, so
     * click positions keep matching.
     */
    List<TBank> mData;
    @BindView(R.id.bankName)
    EditText etName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_bank, "银行信息");
        ButterKnife.bind(this);

        // The fetch is asynchronous. The click listener set next reads mData only when a row
        // exists, and rows appear only after mData is set.
        getBankList();
        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BankActivity.this, ReportAccountActivity.class);
                intent.putExtra("bank", mData.get(position));
                // The chosen bank travels only in the "bank" extra, under RESULT_CANCELED.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }


    public void getBankList() {
        AppApi.getInstance().getBankList(new LoadingSubscriber<List<TBank>>(this) {
            @Override
            public void onNext(List<TBank> tBanks) {
                banks = tBanks;
                // An empty result still leaves banks as an empty list, so a later search shows an
                // empty list instead of doing nothing.
                if (banks.size() == 0) {
                    showToast("没有银行信息！");
                } else {
                    mData = banks;
                    BankAdapter adapter = new BankAdapter(BankActivity.this, banks);
                    bankList.setAdapter(adapter);
                }
            }
        });

    }

    @OnClick(R.id.btnSearch)
    public void Search(View v) {
        LoadBank();
    }

    /**
     * Filters case-sensitively with String.contains. With "City" typed, a bank named "City Bank"
     * is kept and one named "city bank" is not.
     */
    public void LoadBank() {
        if (banks != null) {
            mData = new ArrayList<TBank>();
            for (TBank bk : banks) {
                // An empty search box keeps every bank; otherwise the name must contain the text.
                if (etName.getText().toString().equals("")) {
                    mData.add(bk);
                } else {
                    if (bk.getBANK_NAME().contains(etName.getText().toString())) {
                        mData.add(bk);
                    }
                }
            }
            BankAdapter adapter = new BankAdapter(BankActivity.this, mData);

            bankList.setAdapter(adapter);
        }
    }
}
