/*
 * Home screen that offers a grid of video effects plus two shortcut panels, each leading to a
 * video picker and then VideoRemarkActivity. Grid taps and panel clicks all go through tipsDialog,
 * which shows a confirmation dialog and, on confirm, maps its num argument to a "from" code sent
 * along with the chosen video path. Grid items are built in initViews from parallel arrays indexed
 * by position, so a grid position is the same number tipsDialog receives. Panel clicks pass 10 and
 * 11, which route to item10 and item11 instead of an inline picker.
 */
package com.zd.videocut.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zd.videocut.R;
import com.zd.videocut.VideoRemarkActivity;
import com.zd.videocut.adapter.ToneGridAdapter;
import com.zd.videocut.base.RxBaseFragment;
import com.zd.videocut.bean.MeiziTu;
import com.zd.videocut.pictureselect.GlideEngine;
import com.zd.videocut.utils.ServiceDialog;
import com.zd.videocut.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The OnClickListener role serves only the two panels; grid taps go through a separate item
 * listener set in initViews.
 */
public class HomeFragment extends RxBaseFragment implements View.OnClickListener {
    @Bind(R.id.gridview1)
    MyGridView gridView1;
    /**
     * Backing list for the grid adapter, one entry per title, built in initViews.
     */
    private List<MeiziTu> meizis1=new ArrayList<>();
    /**
     * Upper bound on picks passed to every picker; the result handlers read only the first item.
     */
    private int maxSelectNum=1;
    @Bind(R.id.video_cut_ll)
    LinearLayout video_cut_ll;
    @Bind(R.id.video_remark_ll)
    LinearLayout video_remark_ll;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initViews() {
        video_cut_ll.setOnClickListener(this);
        video_remark_ll.setOnClickListener(this);
        // tone and ids hold eight entries but the loop below reads only the first titles.length
        // (seven), so each array must be at least as long as titles.
        int tone[]={R.mipmap.toneicon1,R.mipmap.toneicon2,R.mipmap.toneicon3,R.mipmap.toneicon4,
                R.mipmap.toneicon5,R.mipmap.toneicon6,R.mipmap.toneicon7,
                R.mipmap.toneicon8};
        int ids[]={R.mipmap.icon1,R.mipmap.icon2,R.mipmap.icon3,R.mipmap.icon4,
                R.mipmap.icon5,R.mipmap.icon6,R.mipmap.icon7,
                R.mipmap.icon8};
        String titles[]={"视频倒放","视频变速","视频消音","水平翻转","垂直翻转","水面效果","镜面效果"};
        // urls is indexed alongside titles, so entry i belongs to the effect named titles[i].
        String urls[]={"http://media-bucket.example/tasker/tone1.mp3","http://media-bucket.example/tasker/tone2.mp3","http://media-bucket.example/tasker/tone11.mp3",
                "http://media-bucket.example/tasker/tone5.mp3","http://media-bucket.example/tasker/tone6.mp3","http://media-bucket.example/tasker/tone4.mp3",
                "http://media-bucket.example/tasker/tone8.mp3"};
        // Each pass joins the i-th entry of all four arrays into one MeiziTu, so list position i,
        // and thus grid position i, corresponds to titles[i].
        for (int i = 0; i <titles.length ; i++) {
            MeiziTu meiziTu=new MeiziTu();
            meiziTu.setToneIcon(tone[i]);
            meiziTu.setIcon(ids[i]);
            meiziTu.setTitle(titles[i]);
            meiziTu.setUrl(urls[i]);
            meizis1.add(meiziTu);
        }
        ToneGridAdapter adapter=new ToneGridAdapter(meizis1,getActivity());
        gridView1.setAdapter(adapter);
        gridView1.setFocusable(false);
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position goes straight through as tipsDialog's num, e.g. tapping the
                // third tile sends 2, which tipsDialog maps to from code 8.
                tipsDialog(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The panels use 10 and 11, values outside the grid's 0 to 6 range, so tipsDialog can tell
        // them apart and call item10 or item11.
        switch (v.getId()){
            case R.id.video_cut_ll:
                tipsDialog(10);
                break;
            case R.id.video_remark_ll:
                tipsDialog(11);
                break;
        }
    }
    /**
     * Opens a video-only gallery with three columns and no camera option, then starts
     * VideoRemarkActivity with from set to 1 and the chosen path; reached through tipsDialog with
     * num 10.
     */
    public void item10(){
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(3)
                .isCamera(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener(){
                    @Override
                    public void onResult(List<LocalMedia> medias) {
                        // Uses the real path when the first selection has one and otherwise falls
                        // back to getPath; any further selections are ignored.
                        String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                        Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                        intent.putExtra("from",1);
                        intent.putExtra("videoPath",originalPath);
                        startActivity(intent);
                    }
                });
    }
    /**
     * Same picker flow as item10 but sends from 0; reached through tipsDialog with num 11.
     */
    public void item11(){
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(3)
                .isCamera(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener(){
                    @Override
                    public void onResult(List<LocalMedia> medias) {
                        String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                        Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                        intent.putExtra("from",0);
                        intent.putExtra("videoPath",originalPath);
                        startActivity(intent);
                    }
                });
    }
    /**
     * Shows a confirmation dialog built from tips_dialog_layout with the next and cancel views
     * registered as clickable; nothing is picked until next is tapped. On next, num chooses the
     * picker and the from code it sends: grid positions 0, 1, 2, 3, 4, 5 and 6 send 2, 3, 8, 4, 5,
     * 7 and 6, while 10 sends 1 through item10 and 11 sends 0 through item11.
     */
    public void tipsDialog(int num){
        ServiceDialog dialog = new ServiceDialog(getActivity(),R.layout.tips_dialog_layout,new int[]{
                R.id.dialog_next_tv,R.id.dialog_cancel_tv},false);
        dialog.setOnCenterItemClickListener(new ServiceDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(ServiceDialog dialog, View view) {
                switch (view.getId()){
                    case R.id.dialog_cancel_tv:
                        // Cancel only closes the dialog; no picker opens and num is not used.
                        dialog.dismiss();
                        break;
                    case R.id.dialog_next_tv:
                        // The dialog is closed before any picker opens, for every num including
                        // ones with no matching case.
                        dialog.dismiss();
                        // num is the parameter captured by this anonymous listener, so it is the
                        // value given when the dialog was created, not anything read at tap time.
                        switch (num){
                            case 0:
                                // Each case builds the same picker, videos only with at most
                                // maxSelectNum picks, three per row, no camera and GlideEngine for
                                // loading; only the from value in its result handler changes.
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .maxSelectNum(maxSelectNum)
                                        .imageSpanCount(3)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener(){
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                // Same path choice as the other handlers; the from
                                                // extra set just below is the only thing that
                                                // differs between cases 0 to 6.
                                                String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                                                Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                                                intent.putExtra("from",2);
                                                intent.putExtra("videoPath",originalPath);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            case 1:
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .maxSelectNum(maxSelectNum)
                                        .imageSpanCount(3)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener(){
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                                                Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                                                intent.putExtra("from",3);
                                                intent.putExtra("videoPath",originalPath);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            // Case 2 sends 8, not 2, so from codes do not follow grid order; keep
                            // the grid order and these codes in step when changing either.
                            case 2:
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .maxSelectNum(maxSelectNum)
                                        .imageSpanCount(3)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener(){
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                                                Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                                                intent.putExtra("from",8);
                                                intent.putExtra("videoPath",originalPath);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            case 3:
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .maxSelectNum(maxSelectNum)
                                        .imageSpanCount(3)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener(){
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                                                Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                                                intent.putExtra("from",4);
                                                intent.putExtra("videoPath",originalPath);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            case 4:
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .maxSelectNum(maxSelectNum)
                                        .imageSpanCount(3)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener(){
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                                                Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                                                intent.putExtra("from",5);
                                                intent.putExtra("videoPath",originalPath);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            case 5:
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .maxSelectNum(maxSelectNum)
                                        .imageSpanCount(3)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener(){
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                                                Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                                                intent.putExtra("from",7);
                                                intent.putExtra("videoPath",originalPath);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            case 6:
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())
                                        .maxSelectNum(maxSelectNum)
                                        .imageSpanCount(3)
                                        .isCamera(false)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener(){
                                            @Override
                                            public void onResult(List<LocalMedia> medias) {
                                                String originalPath=medias.get(0).getRealPath()!=null?medias.get(0).getRealPath():medias.get(0).getPath();
                                                Intent intent=new Intent(getActivity(),VideoRemarkActivity.class);
                                                intent.putExtra("from",6);
                                                intent.putExtra("videoPath",originalPath);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            case 10:
                                item10();
                                break;
                            case 11:
                                item11();
                                break;
                            // Any other num, such as a grid position added without a case here,
                            // closes the dialog and does nothing more.
                            default:
                                break;
                        }
                        break;
                } }
        });
        dialog.show();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
