/*
 * ButterKnife view binder for HomeFragment: bind fetches the grid and the two entry layouts by id,
 * failing if any is missing from the layout, and unbind nulls the same three fields; the ids must
 * match the fragment's @Bind annotations.
 */
package com.zd.videocut.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.videocut.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.gridview1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.video_cut_ll, "field 'video_cut_ll'");
    target.video_cut_ll = finder.castView(view, R.id.video_cut_ll, "field 'video_cut_ll'");
    view = finder.findRequiredView(source, R.id.video_remark_ll, "field 'video_remark_ll'");
    target.video_remark_ll = finder.castView(view, R.id.video_remark_ll, "field 'video_remark_ll'");
  }

  @Override public void unbind(T target) {
    target.gridView1 = null;
    target.video_cut_ll = null;
    target.video_remark_ll = null;
  }
}
