/*
 * Shows a bottom-sheet filter with three controls: a gender choice (any, male or female), an age
 * range from 18 to 40, and two on/off switches, the first of which is visible only when the dialog
 * is built with isShowGod. The constructor picks a key prefix, restores the last saved choices
 * from Preferences into the fields and widgets, and wires every listener. Clicks change only the
 * in-memory fields. Only the done button, and only when a FilterCallBack is set, saves the five
 * values under the prefixed keys and passes them to the callback.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.module.widget.seekbar.OnRangeChangedListener;
import com.gartavo.qiudai.module.widget.seekbar.RangeSeekBar;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.view.BaseBottomSheetDialog;
import com.solbevex.nuanting.R;

/**
 * 首页筛选弹窗
 */
public class HomeFilterDialog extends BaseBottomSheetDialog {

    private TextView tvAge,btnAll,btnMale,btnFeMale;
    private RangeSeekBar seekBar;
    private TextView tvGodSwitch;
    private ImageView ivGodSwitch,ivVideoSwitch;
    private Button btnDone;

    /**
     * Gender code: "" means any, "0" male and "1" female; these are the only values the buttons
     * set and loadCache recognises.
     */
    private String sex = "";
    /**
     * Current age bounds, kept in step with the seek bar; the defaults 18 and 40 match its range.
     */
    private int minAge = 18;
    private int maxAge = 40;
    private boolean isGod, isVideo;
    /**
     * Selects which set of stored filters this dialog reads and writes. It is "2_" when the switch
     * row is shown and "1_" otherwise, so the two kinds of dialog keep separate settings, for
     * example "2_home_filter_sex" and "1_home_filter_sex".
     */
    private String keyPrefix = "";
    private boolean isShowGod = false;

    public HomeFilterDialog(Context context, boolean isShowGod) {
        super(context);
        this.isShowGod = isShowGod;
        // initData reads and wires the view fields, so initView must already have bound them when
        // this runs.
        initData();
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.dialog_home_filter;
    }

    @Override
    public void initView() {
        tvAge = findViewById(R.id.tvAge);
        seekBar = findViewById(com.gartavo.qiudai.R.id.seekBar);
        tvGodSwitch = findViewById(com.gartavo.qiudai.R.id.tvGodSwitch);
        ivGodSwitch = findViewById(com.gartavo.qiudai.R.id.ivGodSwitch);
        ivVideoSwitch = findViewById(com.gartavo.qiudai.R.id.ivVideoSwitch);

        btnAll = findViewById(com.gartavo.qiudai.R.id.btnAll);
        btnMale = findViewById(com.gartavo.qiudai.R.id.btnMale);
        btnFeMale = findViewById(com.gartavo.qiudai.R.id.btnFeMale);
        btnDone = findViewById(com.gartavo.qiudai.R.id.btnDone);
    }

    private void initData() {
        if(isShowGod)
            keyPrefix = "2_";
        else
            keyPrefix = "1_";
        // The cache is loaded before the seek bar is configured, so setProgress below starts from
        // the restored bounds rather than the field defaults.
        loadCache();
        //完成
        btnDone.setOnClickListener(v -> {
            // Without a callback nothing is saved, so changes made in the dialog are dropped, but
            // the dialog still closes.
            if(filterCallBack != null){
                Preferences.saveString(keyPrefix+"home_filter_sex", sex);
                Preferences.saveInt(keyPrefix+"home_filter_min_age", minAge);
                Preferences.saveInt(keyPrefix+"home_filter_max_age", maxAge);
                Preferences.saveBoolean(keyPrefix+"home_filter_god", isGod);
                Preferences.saveBoolean(keyPrefix+"home_filter_video", isVideo);
                filterCallBack.result(sex, minAge, maxAge, isGod, isVideo);
            }
            dismiss();
        });
        //不限性别
        btnAll.setOnClickListener(v -> {
            // Each gender handler does nothing when its value is already selected. The chosen
            // button gets white text on btn_all_small, and the other two get grey text on
            // btn_male_small.
            if(!"".equals(sex)){
                sex = "";
                setMaleCheck("#ffffff",com.gartavo.qiudai.R.drawable.btn_all_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small);
            }
        });
        //仅看男
        btnMale.setOnClickListener(v -> {
            if(!"0".equals(sex)){
                sex = "0";
                setMaleCheck("#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#ffffff",com.gartavo.qiudai.R.drawable.btn_all_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small);
            }
        });
        //仅看女
        btnFeMale.setOnClickListener(v -> {
            if(!"1".equals(sex)){
                sex = "1";
                setMaleCheck("#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#ffffff",com.gartavo.qiudai.R.drawable.btn_all_small);
            }
        });
        //大神开关
        ivGodSwitch.setOnClickListener(v -> {
            // The icon is chosen from the old value before the flag is flipped, so tapping an off
            // switch shows the on icon and sets the flag to true.
            if(isGod)
                ivGodSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_off);
            else
                ivGodSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_on);
            isGod = !isGod;
        });
        //视频通话开关
        ivVideoSwitch.setOnClickListener(v -> {
            if(isVideo)
                ivVideoSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_off);
            else
                ivVideoSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_on);
            isVideo = !isVideo;
        });
        //年龄区间控制
        seekBar.setRange(18,40);
        seekBar.setProgress(minAge,maxAge);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Casting drops any fraction of the float positions. The label adds "+" only at
                // the top bound, so 22 and 40 show as "22-40+", while 20 and 35 show as "20-35".
                minAge = (int)min;
                maxAge = (int)max;
                tvAge.setText(minAge+"-"+maxAge+(maxAge == 40?"+":""));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //大神开关
        if(isShowGod){
            // When the row is hidden, the switch value is still restored, saved and passed to the
            // callback.
            tvGodSwitch.setVisibility(View.VISIBLE);
            ivGodSwitch.setVisibility(View.VISIBLE);
        }else {
            tvGodSwitch.setVisibility(View.GONE);
            ivGodSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a text colour and a background for the all, male and female buttons, in that order;
     * the colours are "#rrggbb" strings parsed by Color.parseColor.
     */
    private void setMaleCheck(String allColor, int allBg, String maleColor, int maleBg, String femaleColor, int femaleBg){
        btnAll.setTextColor(Color.parseColor(allColor));
        btnAll.setBackgroundResource(allBg);
        btnMale.setTextColor(Color.parseColor(maleColor));
        btnMale.setBackgroundResource(maleBg);
        btnFeMale.setTextColor(Color.parseColor(femaleColor));
        btnFeMale.setBackgroundResource(femaleBg);
    }

    private void loadCache(){
        // Any stored value other than "0" or "1", including an empty one, gets the any-gender
        // look.
        sex = Preferences.getString(keyPrefix+"home_filter_sex");
        if("0".equals(sex)){
            setMaleCheck("#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#ffffff",com.gartavo.qiudai.R.drawable.btn_all_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small);
        }else if("1".equals(sex)){
            setMaleCheck("#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#ffffff",com.gartavo.qiudai.R.drawable.btn_all_small);
        }else {
            setMaleCheck("#ffffff",com.gartavo.qiudai.R.drawable.btn_all_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small,"#535353",com.gartavo.qiudai.R.drawable.btn_male_small);
        }
        // Both ages fall back to 18 and 40 when nothing is stored, matching the seek bar range;
        // the label uses the same "+" rule as the range listener.
        minAge = Preferences.getInt(keyPrefix+"home_filter_min_age", 18);
        maxAge = Preferences.getInt(keyPrefix+"home_filter_max_age", 40);
        tvAge.setText(minAge+"-"+maxAge+(maxAge == 40?"+":""));
        // The switch icons are set to match the restored flags, so the first tap flips the icon
        // and the flag together.
        isGod = Preferences.getBoolean(keyPrefix+"home_filter_god");
        if(!isGod)
            ivGodSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_off);
        else
            ivGodSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_on);
        isVideo = Preferences.getBoolean(keyPrefix+"home_filter_video");
        if(!isVideo)
            ivVideoSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_off);
        else
            ivVideoSwitch.setImageResource(com.gartavo.qiudai.R.mipmap.icon_home_filter_on);
    }

    private HomeFilterDialog.FilterCallBack filterCallBack;

    /**
     * Returns this so the call can be chained after the constructor. It must be set before done is
     * pressed, or the choices are neither saved nor reported.
     */
    public HomeFilterDialog setFilterCallBack(HomeFilterDialog.FilterCallBack filterCallBack) {
        this.filterCallBack = filterCallBack;
        return this;
    }

    /**
     * Receives the gender code, both age bounds and both switch flags when done is pressed.
     */
    public interface FilterCallBack {
        void result(String sex, int minAge, int maxAge, boolean isGod, boolean isVideo);
    }

}
