/*
 * Shows a bottom-sheet list of backing tracks and plays them through an RtcEngine's audio mixing.
 * bindView wires the controls and requests the remote list; once that request ends, either way,
 * on-device tracks are appended if storage permission is granted, and the merged list goes to the
 * adapter and the host callback. Tapping a track, play/pause or next all lead to playMusic, which
 * stops the current mix, records the track and branches to local or remote start. Play state, load
 * status, volume, mode and current track are static, so they outlive one dialog instance and
 * setSatues restores them into the views.
 */
package com.gartavo.qiudai.avchart.ui;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.avchart.backing.LiveBGMAdapter;
import com.gartavo.qiudai.avchart.backing.LiveBackingTracksController;
import com.gartavo.qiudai.avchart.backing.LocalMusicUtils;
import com.gartavo.qiudai.avchart.backing.Music;
import com.gartavo.qiudai.avchart.backing.MusicBean;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialogWithBacking;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.zhy.http.okhttp.callback.StringCallback;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * Acts as the single click listener for every control, dispatching on view id in onClick; host
 * code receives results through LiveBGMCallBack.
 */
public class LiveBGMDialog extends BaseBottomDialog implements View.OnClickListener {
    public static boolean isPlaying;//是否有背景音乐播放
    /**
     * playMusic writes 1 before starting a track, and the start paths write 0 on success or 2 on
     * failure; every playback entry point returns early while the value is 1.
     */
    public static int isLoadingMusic;//是否有背景音乐正在加载中 0：准备好了  1：正在加载中 2：加载失败
    //------------对应UI----------
    private ImageView btn_play_type;
    private ImageView btn_play_voice;
    private ImageView btn_play_next;
    private ImageView btn_play_pause;
    private SeekBar mVoiceSeekBar;
    private RelativeLayout mSeekBarShape;

    /**
     * Last volume seek bar progress; it is static so a reopened dialog shows the same level, and
     * it is passed to each new controller.
     */
    private static int mVoice = 50;
    private RecyclerView mMusicList;
    private TextView mMusicName;
    private TextView mMyName;
    private RoundedImageView mMyHead;
    private TextView mMusicCount;
    private TextView mEmptyText;
    private AppCompatEditText etSearch;
    private AppCompatImageView ivDel;
    private AppCompatTextView tvCancel;

    private ImageView mBackBtn;
    private ImageView mAddBtn;
    private RelativeLayout mLayoutMusic;

    private LiveBGMAdapter mAdapter;
    private List<Music> mMusics;
    /**
     * Track most recently handed to playMusic; playnext reads its getpIndex to pick the following
     * track.
     */
    public static Music mPlayingMuisc;
    public static int mPlayMode;//播放列表：0:顺序 1：随机 2:单曲

    //-----------对应业务-----------
    private RtcEngine mRtcEngine;
    private LiveBackingTracksController liveBackingTracksController;
    private LiveBGMCallBack mCallBack;
    MusicBean mMusicBean;
    int loopCount = -1;
    /**
     * Passed as the loopback and replace flags of startAudioMixing for remote tracks only; local
     * tracks use literal false values.
     */
    boolean shouldLoop = false;
    boolean replaceMic = false;

    public void setCallBack(LiveBGMCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_live_bgm_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solbevex.nuanting.R.id.iv_back:
                dismiss();
                break;
            case R.id.btn_play_type:
                switchMode();
                break;
            case R.id.btn_play_voice:
            case R.id.shape_seekbar:
                // The volume button and the panel itself both toggle it, so tapping the panel also
                // hides it.
                if (mSeekBarShape.getVisibility() == View.VISIBLE) {
                    mSeekBarShape.setVisibility(View.GONE);
                } else {
                    mSeekBarShape.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_play_next:
                if (isLoadingMusic == 1) {
                    return;
                }
                playnext();
                break;
            case R.id.iv_add:
                showTipDialog();
                break;

            case R.id.tvCancel:
                // Clearing the text fires the watcher's afterTextChanged, which already hides both
                // buttons; the explicit calls here keep the state right either way.
                etSearch.setText("");
                etSearch.setCursorVisible(false);
                ivDel.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case com.solbevex.nuanting.R.id.ivDel:
                // The watcher sees empty text and hides the cursor, and the next line turns it
                // back on, so the user can keep typing while the cancel button is hidden.
                etSearch.setText("");
                etSearch.setCursorVisible(true);
                ivDel.setVisibility(View.GONE);
                break;
            case R.id.btn_play_pause:
                if (isLoadingMusic == 1) {
                    return;
                }
                pauseAndplay();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindView(View view) {
        //顶部
        btn_play_type = view.findViewById(R.id.btn_play_type);
        btn_play_voice = view.findViewById(R.id.btn_play_voice);
        btn_play_next = view.findViewById(R.id.btn_play_next);
        btn_play_pause = view.findViewById(R.id.btn_play_pause);
        mSeekBarShape = view.findViewById(R.id.shape_seekbar);
        mVoiceSeekBar = view.findViewById(R.id.seekbar_voice);
        mMusicName = view.findViewById(com.solbevex.nuanting.R.id.tv_name);
        mMyName = view.findViewById(R.id.tv_desc);
        mMyHead = view.findViewById(R.id.iv_head);

        //底部
        mMusicCount = view.findViewById(R.id.tv_music_count);
        mEmptyText = view.findViewById(R.id.tv_empty_text);

        //中部
        mBackBtn = view.findViewById(com.solbevex.nuanting.R.id.iv_back);
        mAddBtn = view.findViewById(R.id.iv_add);
        etSearch = view.findViewById(R.id.etSearch);
        ivDel = view.findViewById(com.solbevex.nuanting.R.id.ivDel);
        tvCancel = view.findViewById(R.id.tvCancel);
        mLayoutMusic = view.findViewById(R.id.layout_music);

        btn_play_type.setOnClickListener(this);
        btn_play_voice.setOnClickListener(this);
        btn_play_next.setOnClickListener(this);
        btn_play_pause.setOnClickListener(this);
        mSeekBarShape.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        setSerachListenr();//监听搜索框

        setSeekBarListener();//监听音量调节

        mMusicList = view.findViewById(R.id.list_music);
        mMusicList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LiveBGMAdapter(getContext(), new ArrayList<Music>());
        mMusicList.setAdapter(mAdapter);
        // resultSize updates the count label with the number reported by the adapter; a size of 0
        // shows the search-empty message, any other size hides the label.
        mAdapter.setOnMusicClick(new LiveBGMAdapter.OnMusicClick() {
            @Override
            public void clickAMusic(Music music) {
                playMusic(music);
            }

            @Override
            public void resultSize(int size) {
                mMusicCount.setText(String.format(DemoCache.getContext().getString(R.string.msg_code_music_size_count), "" + size));
                if (size == 0) {
                    setEmptyText(false, DemoCache.getContext().getString(R.string.msg_code_music_search_empty_data));
                } else {
                    setEmptyText(true, null);
                }
            }
        });

        // mRtcEngine is still null here unless setData ran first; setData builds a new controller
        // with the engine anyway.
        liveBackingTracksController = new LiveBackingTracksController(mRtcEngine, mVoice);

        getMusics();//远程和本地音乐
        setSatues();
    }

    private void setSatues() {
        // Restores the views from the static state, so a dialog opened mid-playback shows the
        // right icons, track name and volume.
        btn_play_pause.setImageResource(isPlaying ? R.mipmap.icon_play_s : R.mipmap.icon_play_n);
        switch (mPlayMode) {
            case 0://顺序
                btn_play_type.setImageResource(R.mipmap.icon_music_shunxu_play);
                break;
            case 1://随机
                btn_play_type.setImageResource(R.mipmap.icon_music_suiji_play);
                break;
            case 2://单曲
                btn_play_type.setImageResource(R.mipmap.icon_music_danqu_play);
                break;
        }
        if (mPlayingMuisc != null) {
            mMusicName.setText(mPlayingMuisc.getName());
        }

        // Calling setProgress fires the seek bar listener, which pushes mVoice to the controller
        // again and sets the volume icon.
        mVoiceSeekBar.setProgress(mVoice);
        UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }
        mMyName.setText(String.format(DemoCache.getContext().getString(R.string.msg_code_music_name_for_share), userBean.getNickname()));
        if (TextUtils.isEmpty(userBean.getAvatar())) {
            mMyHead.setImageResource(R.mipmap.icon_music_def_user_head);
        } else {
            mMyHead.setImageUrl(userBean.getAvatar());
        }

        // A mixing position of 0 means nothing is loaded in the engine, so the idle play icon is
        // forced even if the static flag says playing.
        if (mRtcEngine != null) {
            int position = mRtcEngine.getAudioMixingCurrentPosition();
            if (position == 0) {
                btn_play_pause.setImageResource(position == 0 ? R.mipmap.icon_play_n : R.mipmap.icon_play_s);
            }
        }
    }

    /**
     * The flag works inversely to how it reads: true hides the label, false shows it with the
     * given text.
     */
    private void setEmptyText(boolean isEmpty, String text) {
        mEmptyText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mEmptyText.setText(text);
        TextUtils.isEmpty(text);
    }


    /**************************************业务处理***************************************************/


    /**
     * 获取背景音乐
     */
    private void getMusics() {
        // onAfter runs after either onError or onResponse, so the local scan always follows; after
        // a failed fetch mMusicBean keeps its earlier value, null on first load.
        RequestClient.getBGMusicList(1, 50, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                setEmptyText(false, DemoCache.getContext().getString(R.string.msg_code_msg_holder_text_r));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mMusicBean = stResponse.getObject(MusicBean.class);
                } else {
                    showToast(stResponse.getMessage());
                    setEmptyText(false, stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                getLocalMusic(mMusicBean);
            }
        });
    }


    /**
     * 获取手机本地音乐
     */
    private void getLocalMusic(MusicBean musicBean) {
        // The network reply can arrive after the dialog is detached; touching views or starting a
        // permission request then would fail.
        if (getContext() == null || getActivity() == null || isDetached()) {
            return;
        }
        if (musicBean == null) {
            mMusics = new ArrayList<>();
        } else {
            // Local tracks are appended to whatever list getRecords returns; a null result falls
            // back to a new empty list below.
            mMusics = musicBean.getRecords();
        }
        if (mMusics == null) {
            mMusics = new ArrayList<>();
        }
        final RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Permission is asked every time the list loads; denial still shows the remote tracks,
        // only the local scan is skipped.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                List<Music> musics = LocalMusicUtils.getLocalMusic(getContext());
                if (musics != null && musics.size() > 0) {
                    mMusics.addAll(musics);
                }
            } else {
                showToast("请开启访问存储空间权限并开始上传...");
            }
            // With 3 remote and 2 local tracks the host gets all 5, the adapter shows them and the
            // count label reads 5.
            if (mMusics != null && mMusics.size() > 0) {
                setEmptyText(true, null);
                if (mCallBack != null) {
                    mCallBack.getMusics(mMusics);
                }
                mAdapter.setData(mMusics);
                mMusicCount.setText(String.format(DemoCache.getContext().getString(R.string.msg_code_music_size_count), "" + mMusics.size()));
            } else {
                setEmptyText(false, DemoCache.getContext().getString(R.string.msg_res_music_empty_data));
            }
        });
    }

    /**
     * Every playback path ends here: the current mix is stopped and the status set to loading
     * before branching, so taps that arrive before the start completes or fails are ignored.
     */
    private void playMusic(Music music) {
        if (isLoadingMusic == 1) {//点的太快  播放音乐忙
            return;
        }
        if (music == null) {
            return;
        }
        liveBackingTracksController.stopPlay();
        mPlayingMuisc = music;
        isLoadingMusic = 1;
        if (music.isLocal()) {
            playLocalMusic(music);
        } else {
            playRemoteMusic(music);
            // Only remote tracks refresh the list and the play icon here; the local path does not
            // call refreshMusicList.
            refreshMusicList(music);
        }
    }

    private void playLocalMusic(Music music) {
        // If the path is empty, loading is marked as failed before returning.
        if (TextUtils.isEmpty(music.getFileUrl())) {
            isLoadingMusic = 2;
            return;
        }
        File file = new File(music.getFileUrl());
        // For a missing file, loading is cleared, a toast is shown, and the host is told to play
        // with a duration of 5 * 1000 = 5000, in the same units as getAudioMixingDuration.
        if (!file.exists()) {
            if (mCallBack != null) {
                isLoadingMusic = 0;
                showToast(DemoCache.getContext().getString(R.string.msg_code_play_music_error_switch_next));
                mCallBack.play(music, 5 * 1000);
            }
            return;
        }
        // Arguments false, false, 1 mix the file for remote listeners too, keep the microphone,
        // and play it once; the duration is read straight after the start.
        mRtcEngine.startAudioMixing(music.getFileUrl(), false, false, 1);
        int duration = mRtcEngine.getAudioMixingDuration();
        MLog.e("chaisheng，duration", duration + "");
        isPlaying = true;
        isLoadingMusic = 0;
        if (mCallBack != null) {
            mCallBack.play(music, duration);
        }
    }

    private void playRemoteMusic(Music music) {
        // The server maps the track id to a playable address returned as the response data, which
        // is then given to startAudioMixing.
        RequestClient.playLiveBgm(music.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isLoadingMusic = 2;
                showToast(DemoCache.getContext().getString(R.string.msg_code_play_music_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    final String data = stResponse.getData();
                    MLog.e("chaisheng", "data = " + data);
                    // isPlaying is set only after the null checks below. If the activity or engine
                    // is gone, loading is marked as failed and this returns.
                    if (getActivity() == null) {
                        isLoadingMusic = 2;
                        return;
                    }
                    if (mRtcEngine == null) {
                        isLoadingMusic = 2;
                        return;
                    }
                    // The flag is set before the worker thread starts mixing, so for a short time
                    // the state reads playing while loading is still 1.
                    isPlaying = true;

                    // Mixing starts on a new thread, and the loading status and the host's play
                    // callback are set from that thread, not the main one.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int start = mRtcEngine.startAudioMixing(data, shouldLoop, replaceMic, 1);
                            int duration = mRtcEngine.getAudioMixingDuration();
                            isLoadingMusic = 0;
                            MLog.e("chaisheng", "aaa = " + start + ";url = " + data + ";duration =" + duration);
                            if (mCallBack != null) {
                                mCallBack.play(music, duration);
                            }
                        }
                    }).start();
                } else {
                    isLoadingMusic = 2;
                    showToast(stResponse.getMessage());
                    showToast(DemoCache.getContext().getString(R.string.msg_code_play_music_error));
                }
            }
        });
    }


    public void refreshMusicList(Music music) {
        if (mAdapter == null) {
            return;
        }
        if (music == null) {
            return;
        }
        // Relies on mPlayingMuisc already being this same track, which playMusic sets before
        // calling here.
        music.setPlaying(true);
        btn_play_pause.setImageResource(R.mipmap.icon_play_s);
        mAdapter.notifyDataSetChanged();
        mMusicName.setText(mPlayingMuisc.getName());
    }

    /**
     * Supplies the engine used by all playback calls; the local path dereferences it without a
     * null check, so this must run before any track plays.
     */
    public void setData(RtcEngine rtcEngine) {
        mRtcEngine = rtcEngine;
        liveBackingTracksController = new LiveBackingTracksController(mRtcEngine, mVoice);
    }

    /*---------------------功能实现----------------------*/
    private void showToast(String text) {
        Toast.makeText(DemoCache.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void switchMode() {
        // Cycles 0 to 1 to 2 and back to 0; any other stored value leaves mode and icon unchanged.
        switch (mPlayMode) {
            case 0://顺序
                mPlayMode = 1;
                showToast(getString(R.string.msg_code_music_mode_suiji));
                btn_play_type.setImageResource(R.mipmap.icon_music_suiji_play);
                break;
            case 1://随机
                mPlayMode = 2;
                showToast(getString(R.string.msg_code_music_mode_danxu));
                btn_play_type.setImageResource(R.mipmap.icon_music_danqu_play);
                break;
            case 2://单曲
                mPlayMode = 0;
                showToast(getString(R.string.msg_code_music_mode_shunxu));
                btn_play_type.setImageResource(R.mipmap.icon_music_shunxu_play);
                break;
        }
    }

    private void setSerachListenr() {
        // Returning false lets the EditText still handle the touch, so focus and cursor placement
        // work as usual.
        etSearch.setOnTouchListener((v, event) -> {
            tvCancel.setVisibility(View.VISIBLE);
            etSearch.setCursorVisible(true);
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter on every keystroke; the adapter then reports its count
                // through resultSize.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivDel.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    etSearch.setCursorVisible(false);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setSeekBarListener() {
        mVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes too, such as setProgress in setSatues; a progress
                // of 0 shows the muted icon.
                if (liveBackingTracksController != null) {
                    liveBackingTracksController.setVolume(progress);
                }
                btn_play_voice.setImageResource(progress == 0 ? R.mipmap.icon_voice_off : R.mipmap.icon_voice_n);
                mVoice = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void pauseAndplay() {
        if (mRtcEngine == null) {
            return;
        }
        // A position above 0 means a track is loaded, so the button toggles pause and resume
        // instead of starting a track.
        int position = mRtcEngine.getAudioMixingCurrentPosition();//当前播放进度，大于0表示已有音乐
        MLog.e("chaisheng", "播放进度 = " + position);
        if (position > 0) {
            // The icon is chosen from the state before the toggle below, so a playing track shows
            // the idle icon once paused.
            btn_play_pause.setImageResource(isPlaying ? R.mipmap.icon_play_n : R.mipmap.icon_play_s);
            if (liveBackingTracksController != null) {
                if (isPlaying) {
                    liveBackingTracksController.pausePlay();
                } else {
                    liveBackingTracksController.resumePlay();
                }
                int duration = mRtcEngine.getAudioMixingDuration();
                MLog.e("chaisheng", "pause and play total= " + duration);
                isPlaying = !isPlaying;
                if (mCallBack != null) {
                    // Remaining time is duration minus position, e.g. 180000 - 60000 = 120000,
                    // sent with the new playing state.
                    mCallBack.pause(isPlaying, duration - position);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            btn_play_pause.setImageResource(R.mipmap.icon_play_s);
            // Nothing loaded: replay the last chosen track, or else the first list entry; an empty
            // list does nothing.
            if (mPlayingMuisc != null) {
                playMusic(mPlayingMuisc);
            } else {
                if (mMusics != null && mMusics.size() > 0) {
                    playMusic(mMusics.get(0));
                }
            }
        }
    }

    private void playnext() {
        if (isLoadingMusic == 1) {//点得太快 正在加载播放音乐
            return;
        }
        if (mMusics == null || mMusics.size() == 0) {
            return;
        }
        Music next = null;
        int size = mMusics.size();
        // Random mode can pick any index, the current track included; other modes, single
        // included, step to the next entry.
        if (mPlayMode == 1) {//播放模式随机才选择随机数
            Random random = new Random();
            int index = random.nextInt(size);
            next = mMusics.get(index);
            MLog.e("chaisheng", "random num = " + index);
        } else {
            if (mPlayingMuisc != null) {
                // Assumes getpIndex matches the track's position in mMusics; with size 5 and index
                // 4, the index becomes 5, equals size, and wraps to entry 0.
                int index = mPlayingMuisc.getpIndex();
                if (index >= 0 && index < size) {
                    index++;
                    if (index == size) {
                        next = mMusics.get(0);
                    } else {
                        next = mMusics.get(index);
                    }
                }
            }
        }
        // With no current track, or an index outside 0..size-1, playback falls back to the first
        // entry.
        if (next != null) {
            playMusic(next);
        } else {
            playMusic(mMusics.get(0));
        }

    }

    /**
     * 伴奏上传规则提示对话框
     */
    private void showTipDialog() {
        MDialogWithBacking backing = new MDialogWithBacking(getContext());
        backing.setMessage(getContext().getString(R.string.msg_res_music_empty_data));
        backing.setBottomText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upload rules page in the in-app web activity with request code 1; the
                // tip dialog stays open.
                startActivityForResult(new Intent(getActivity(), H5CommonActivity.class).putExtra("title", "伴奏上传分享规则").putExtra("url", StaticData.backingAgreementUrl), 1);
            }
        });
        backing.setPositiveButton(getString(R.string.iknow), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backing.dismiss();
            }
        }, true);
        backing.show();
    }

    //播放背景音乐回调
    public interface LiveBGMCallBack {
        void getMusics(List<Music> musicList);

        void play(Music music, int duration);

        void pause(boolean isPlaying, int leftTime);
    }
}
