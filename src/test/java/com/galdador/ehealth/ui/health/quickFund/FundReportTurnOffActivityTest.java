/*
 * Opens FundReportTurnOffActivity directly, after logging in, with a case holding only a review
 * comment. It checks that the comment is shown and that the invoice button starts
 * InvoiceListActivity with type "read", reading the started intent without launching that screen.
 */
package com.galdador.ehealth.ui.health.quickFund;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.model.TReportCaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FundReportTurnOffActivityTest {

    @Test
    public void showsTheCloseReasonAndOpensTheInvoicesReadOnly() {
        // A login is done first even though the screen is built straight from an intent.
        TestSupport.login();
        TReportCaseInfo caseInfo = new TReportCaseInfo();
        caseInfo.setREPT_REVIEW_COMMENT("无符合的闪赔责任");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundReportTurnOffActivity.class);
        // The case travels in the intent under the key TReportCaseInfo, the same key the list
        // screen uses.
        intent.putExtra("TReportCaseInfo", caseInfo);
        FundReportTurnOffActivity activity = TestSupport.open(FundReportTurnOffActivity.class, intent);

        assertEquals("无符合的闪赔责任", ((TextView) activity.findViewById(R.id.tvFundTurnOffDesc)).getText().toString());
        TestSupport.click(activity.findViewById(0x7f100194));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvoiceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("read", next.getStringExtra("type"));
    }
}
