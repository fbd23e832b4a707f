/*
 * Lets the user type an FFmpeg command line, runs it through RxFFmpegInvoke and keeps a running
 * text log of outcomes in a scrolling result view. A run click hides the keyboard and checks the
 * text, then either logs an input error or splits the command and subscribes. runCommand calls
 * openProgressDialog first because it sets startTime and creates the dialog that the callbacks
 * update and cancel. Each terminal callback appends to the shared commandResult string, so the log
 * grows across runs until clear resets it.
 */
package com.zd.videocut.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.zd.videocut.ADutils;
import com.zd.videocut.R;
import com.zd.videocut.base.RxBaseFragment;
import com.zd.videocut.toutiao.TTBannerUtils;
import com.zd.videocut.utils.Utils;
import com.zd.videocut.utils.ZiUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class CommandFragment extends RxBaseFragment implements View.OnClickListener {
    @Bind(R.id.tool_title_tv)
    TextView titleTv;
    @Bind(R.id.commmand_et)
    EditText commandET;
    @Bind(R.id.run_btn)
    Button runBtn;
    @Bind(R.id.result_tv)
    TextView resultTv;
    @Bind(R.id.clear_btn)
    TextView clearBtn;
    @Bind(R.id.result_sc)
    ScrollView resultSC;
    private ProgressDialog mProgressDialog;
    @Bind(R.id.info_tv1)
    TextView infoTv1;
    @Bind(R.id.info_tv2)
    TextView infoTv2;
    @Bind(R.id.banner_container)
    FrameLayout mExpressContainer;
    private ZiUtil ziUtil;
    /**
     * Welcome text handed in initViews to the ZiUtil helper together with infoTv1 and the value
     * 100.
     */
    private String info1=" /**  欢迎进入FFmpeg编译器\n" +
            "    *  输入FFmpeg命令,开始你的自由创作之路吧\n" +
            "    *  用代码编辑视频，更快更酷更便捷\n" +
            "    */";
    private String info2="";
    String newFileName;
    String markVideo="";
    private long startTime;
    private long endTime;
    /**
     * Log shown in resultTv; each outcome appends a status line followed by an end-of-command
     * line, and only the clear button empties it.
     */
    private String commandResult="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_command;
    }

    @Override
    public void initViews() {
        titleTv.setText(R.string.menu_2);
        runBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        ziUtil=new ZiUtil(infoTv1,info1,100);
        // Banner setup happens only when isshowbanner equals 1 and ADutils.showad accepts the
        // current appChannel.
        if (ADutils.isshowbanner==1&&ADutils.showad(ADutils.appChannel)) {
            TTBannerUtils.initBannerAd(getActivity(),mExpressContainer,"949127087",600,90);
        }
    }

    public static CommandFragment newInstance() {
        return new CommandFragment();
    }

    @Override
    public void onClick(View v) {
        hideInput(getActivity(),v);
        switch (v.getId()){
            case R.id.run_btn:
                // Input is rejected unless it is at least 15 characters long and contains
                // "ffmpeg"; for example "ffmpeg -i a.mp4" is exactly 15 characters and passes,
                // while "ffmpeg -i a" is refused.
                if (commandET.getText().toString().isEmpty()||commandET.getText().toString().length()<15||
                !commandET.getText().toString().contains("ffmpeg")){
                    commandResult += "执行出错:请输入正确的ffmpeg命令\n";
                    commandResult += "命令结束\n";
                    resultTv.setText(commandResult);
                    resultSC.fullScroll(ScrollView.FOCUS_DOWN);
                }else {
                    runCommand(commandET.getText().toString());
                }

                break;
            case R.id.clear_btn:
                commandResult="";
                resultTv.setText("");
                break;
        }
    }

    private void runCommand(String comand) {
        openProgressDialog();
        // Splitting on single spaces means quoted arguments are not kept together, and two
        // adjacent spaces produce an empty argument.
        String[] commands= comand.split(" ");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        endTime = System.nanoTime();
                        // The nanoTime difference divided by 1000 is in microseconds, e.g. 2.5 s
                        // is 2,500,000,000 ns and reaches convertUsToTime as 2,500,000.
                        String timeStr = Utils.convertUsToTime((endTime - startTime) / 1000,false);
                        commandResult += "执行完成：耗时"+timeStr+"s\n";
                        commandResult += "命令结束\n";
                        resultTv.setText(commandResult);
                        resultSC.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (mProgressDialog != null)
                            mProgressDialog.setProgress(progress);
                    }

                    @Override
                    public void onCancel() {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        commandResult += "执行中断：取消运行\n";
                        commandResult += "命令结束\n";
                        resultTv.setText(commandResult);
                        resultSC.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        commandResult += "执行出错:"+errorMessage+"\n";
                        commandResult += "命令结束\n";
                        resultTv.setText(commandResult);
                        resultSC.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
    }

    private void openProgressDialog() {
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(getActivity(),"正在运行");
    }
    private void showDialog(String message) {
        this.endTime = System.nanoTime();
        Utils.showDialog(getActivity(),message, Utils.convertUsToTime((endTime - startTime) / 1000,false));
    }

    /**
     * 隐藏输入法
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
    }
}
