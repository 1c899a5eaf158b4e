/*
 * Connects MoreFragment's click handlers to views in its layout. The constructor looks up each
 * required view in source, keeps it in a field and sets a debouncing listener that calls the
 * matching fragment method. unbind reverses this by removing each listener and dropping the
 * references, and it works only once per instance.
 */
package com.galdador.ehealth.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to reject a second call and clears it last.
   */
  protected T target;

  /**
   * Each view field keeps the view whose listener was set, so unbind can remove that listener
   * later.
   */
  private View view2131755748;

  private View view2131755521;

  private View view2131755755;

  private View view2131755750;

  private View view2131755751;

  private View view2131755749;

  private View view2131755752;

  private View view2131755756;

  private View view2131755757;

  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.reChangePwd, "method 'changePwd'");
    view2131755748 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not run changePwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'logout'");
    view2131755521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAbout, "method 'showAbout'");
    view2131755755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUs, "method 'showRelationWays'");
    view2131755750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRelationWays(p0);
      }
    });
    // reChat and reUs get listeners even when initView hides them; a row set to GONE simply
    // receives no taps.
    view = Utils.findRequiredView(source, R.id.reChat, "method 'showChat'");
    view2131755751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reHelp, "method 'showHelp'");
    view2131755749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reReportAccount, "method 'showReportAccount'");
    view2131755752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReportAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerPrint, "method 'fingerPrint'");
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fingerPrint(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUpdate, "method 'update'");
    view2131755757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // A second unbind fails here, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Each listener is removed before its field is nulled, so the views stop holding references to
    // target.
    view2131755748.setOnClickListener(null);
    view2131755748 = null;
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755755.setOnClickListener(null);
    view2131755755 = null;
    view2131755750.setOnClickListener(null);
    view2131755750 = null;
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;
    view2131755752.setOnClickListener(null);
    view2131755752 = null;
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
    view2131755757.setOnClickListener(null);
    view2131755757 = null;

    this.target = null;
  }
}
