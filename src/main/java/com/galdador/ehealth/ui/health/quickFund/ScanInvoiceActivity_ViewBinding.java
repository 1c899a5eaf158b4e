/*
 * Wires three views of a ScanInvoiceActivity by id to its handlers: the scan icon to goScan, the
 * scan button to goQRcodeScan and the manual-input text to goInvoiceList. No activity fields are
 * assigned, so the views are held only here, for unbind to detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ScanInvoiceActivity_ViewBinding<T extends ScanInvoiceActivity> implements Unbinder {
  protected T target;

  private View ivScanQRcodeView;

  private View btnClickAndScanView;

  private View tvManualInputView;

  public ScanInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the bound handler in
    // its message.
    view = Utils.findRequiredView(source, R.id.ivScanQRcode, "method 'goScan'");
    ivScanQRcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClickAndScan, "method 'goQRcodeScan'");
    btnClickAndScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQRcodeScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManualInput, "method 'goInvoiceList'");
    tvManualInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvoiceList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivScanQRcodeView.setOnClickListener(null);
    ivScanQRcodeView = null;
    btnClickAndScanView.setOnClickListener(null);
    btnClickAndScanView = null;
    tvManualInputView.setOnClickListener(null);
    tvManualInputView = null;

    // Clearing the target last means the null check at the top passes only on the first call.
    this.target = null;
  }
}
