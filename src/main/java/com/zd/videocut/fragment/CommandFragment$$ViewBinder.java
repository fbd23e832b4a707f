/*
 * ButterKnife view binder for CommandFragment: bind looks up each view by id in the source and
 * stores it, cast to the field's type, in the fragment's package-visible fields, and unbind clears
 * those same nine fields. The ids and field names here must stay in step with the @Bind
 * annotations on CommandFragment.
 */
package com.zd.videocut.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.videocut.R;

public class CommandFragment$$ViewBinder<T extends CommandFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent, so every
   * view listed here must exist in the fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.commmand_et, "field 'commandET'");
    target.commandET = finder.castView(view, R.id.commmand_et, "field 'commandET'");
    view = finder.findRequiredView(source, R.id.run_btn, "field 'runBtn'");
    target.runBtn = finder.castView(view, R.id.run_btn, "field 'runBtn'");
    view = finder.findRequiredView(source, R.id.result_tv, "field 'resultTv'");
    target.resultTv = finder.castView(view, R.id.result_tv, "field 'resultTv'");
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'");
    view = finder.findRequiredView(source, R.id.result_sc, "field 'resultSC'");
    target.resultSC = finder.castView(view, R.id.result_sc, "field 'resultSC'");
    view = finder.findRequiredView(source, R.id.info_tv1, "field 'infoTv1'");
    target.infoTv1 = finder.castView(view, R.id.info_tv1, "field 'infoTv1'");
    view = finder.findRequiredView(source, R.id.info_tv2, "field 'infoTv2'");
    target.infoTv2 = finder.castView(view, R.id.info_tv2, "field 'infoTv2'");
    view = finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'");
    target.mExpressContainer = finder.castView(view, R.id.banner_container, "field 'mExpressContainer'");
  }

  /**
   * Nulling each reference means the fragment no longer holds any of these views once unbound.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.commandET = null;
    target.runBtn = null;
    target.resultTv = null;
    target.clearBtn = null;
    target.resultSC = null;
    target.infoTv1 = null;
    target.infoTv2 = null;
    target.mExpressContainer = null;
  }
}
