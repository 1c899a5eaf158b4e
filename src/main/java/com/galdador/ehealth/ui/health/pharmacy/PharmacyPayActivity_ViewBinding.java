/*
 * Binds PharmacyPayActivity's annotated fields to views looked up in the given source view. It
 * wires the activity's five click methods through DebouncingOnClickListener. Each clicked view is
 * also kept in a private field so unbind can remove its listener. unbind nulls the target's fields
 * and those listeners and may be called only once; a second call throws IllegalStateException.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class PharmacyPayActivity_ViewBinding<T extends PharmacyPayActivity> implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each of these five fields holds one clicked view, paired by the constructor's assignments;
     * for example, view2131755601 is the queryTrans row.
     */
    private View view2131755601;

    private View view2131755599;

    private View view2131755600;

    private View view2131755603;

    private View view2131755602;

    public PharmacyPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing or wrongly typed view makes binding fail instead of leaving
        // the field null.
        target.txtFund = Utils.findRequiredViewAsType(source, R.id.txtFund, "field 'txtFund'", TextView.class);
        target.txtYueComment = Utils.findRequiredViewAsType(source, R.id.txtYueComment, "field 'txtYueComment'", TextView.class);
        // For views that have both a field and a click method, the view is looked up once, cast
        // for the field, and reused for the listener. The description string names both for error
        // messages.
        view = Utils.findRequiredView(source, R.id.queryTrans, "field 'queryTrans' and method 'goTrans'");
        target.queryTrans = Utils.castView(view, R.id.queryTrans, "field 'queryTrans'", RelativeLayout.class);
        view2131755601 = view;
        // The debouncing listener ignores further clicks until the first has been handled on the
        // main thread, so rapid taps call goTrans once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTrans(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.PharmacyDesc, "field 'nearbyPharmacy' and method 'goMap'");
        target.nearbyPharmacy = Utils.castView(view, R.id.PharmacyDesc, "field 'nearbyPharmacy'", RelativeLayout.class);
        view2131755599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMap(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allPharmacy, "field 'allPharmacy' and method 'goPharmacies'");
        target.allPharmacy = Utils.castView(view, R.id.allPharmacy, "field 'allPharmacy'", RelativeLayout.class);
        view2131755600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPharmacies(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.PharmacyResetPwd, "field 'pharmacyResetPwd' and method 'goPharmacyResetPwd'");
        target.pharmacyResetPwd = Utils.castView(view, R.id.PharmacyResetPwd, "field 'pharmacyResetPwd'", RelativeLayout.class);
        view2131755603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPharmacyResetPwd(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // PharmacyPhone has no field in the activity, so only its listener is set, and the view is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.PharmacyPhone, "method 'goPharmacyPhone'");
        view2131755602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPharmacyPhone(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local and checks it for null, which makes unbind single-use.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.txtFund = null;
        target.txtYueComment = null;
        target.queryTrans = null;
        target.nearbyPharmacy = null;
        target.allPharmacy = null;
        target.pharmacyResetPwd = null;
        target.swipeRefreshLayout = null;
        target.tvInfo = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the activity.
        view2131755601.setOnClickListener(null);
        view2131755601 = null;
        view2131755599.setOnClickListener(null);
        view2131755599 = null;
        view2131755600.setOnClickListener(null);
        view2131755600 = null;
        view2131755603.setOnClickListener(null);
        view2131755603 = null;
        view2131755602.setOnClickListener(null);
        view2131755602 = null;

        // Cleared last, which marks the bindings as cleared for the check at the top.
        this.target = null;
    }
}
