/*
 * Shows the signed-in user's wealth tier screen: the current and next tier, progress toward the
 * next tier, and a grid of privilege cards that are each drawn open or closed. onCreate inflates
 * the layout, then findViews binds the views and calls initData last. initData reads the cached
 * user from Preferences and parses its wealth level string. It then calls updateUI to fill the
 * header and progress bar, and builds the grid list, using getDrawable to pick each card's icon.
 * If the level string is missing or cannot be parsed, the screen closes itself before anything is
 * filled.
 */
package com.gartavo.qiudai.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.adapter.CaifuTeQuanAdapter;
import com.gartavo.qiudai.main.model.TequanItem;
import com.gartavo.qiudai.widget.GradientColorTextView;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * Screen activity that also serves as the click listener for the back button. Its other clickable
 * view, the top-right icon, has its own anonymous listener.
 */
public class MyTeQuanActivity extends UI implements View.OnClickListener{
    /**
     * Number of privilege cards built in initData. It is the loop bound for the grid list, so
     * adding a card means raising this value and adding a matching case in the loop switch and in
     * getDrawable.
     */
    public static final int TEQUAN_NUM = 15;
    private GridView mGridView;

    /**
     * iv_nex_tequan_bg is only changed for the top tier (position 10), where it gets a different
     * background image; for every other tier it keeps the layout's image.
     */
    private ImageView iv_tequan_icon,iv_current_role,iv_next_role,iv_nex_tequan_bg;

    private LinearLayout mTopBarLayout;
    private TextView tv_tqeuan,tv_my_wealteh,tv_role,tv_next_role,tv_my_current_role,tv_my_next_role,tv_need_diamond,tv_bili;

    private GradientColorTextView tv_end_level;
    /**
     * Both layouts are toggled only for the top tier: llEndLevel is made visible and
     * layout_bottom_center_text is hidden, since there is no next tier to count down to.
     */
    private LinearLayout llEndLevel,layout_bottom_center_text;

    /**
     * Progress bar fed a 0 to 100 percentage computed in updateUI from the wealth amount and the
     * current tier's threshold.
     */
    private ZzHorizontalProgressBar pb;
    private RelativeLayout layout_buttom;

    /**
     * Static launcher that needs only a Context and passes no extras, because the screen reads
     * everything it shows from the cached user in Preferences.
     */
    public static final void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, MyTeQuanActivity.class);
        context.startActivity(intent);
    }

    /**
     * setContentView must run before findViews, because every findView lookup and the data fill
     * that follows depend on the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tequan);
        // The status bar is made translucent so the header image can extend under it. findViews
        // then pushes the title bar down by the status bar height so its controls are not covered.
        QMUIStatusBarHelper.translucent(this);
        setBlackSystemUI(false);
        findViews();
    }

    /**
     * Binds every view the screen uses and wires the title bar, then calls initData as its final
     * step. It must stay last, because updateUI writes into the fields assigned here and would
     * fail on nulls if it ran earlier.
     */
    private void findViews() {
        mTopBarLayout = (LinearLayout) findView(R.id.layout_topbar);
        // Resource id 0 clears the top bar's background so the header image behind it shows
        // through the translucent status bar area.
        mTopBarLayout.setBackgroundResource(0);
        QMUIAlphaImageButton btn_back = findView(R.id.btn_back);
        btn_back.setOnClickListener(this);
        RelativeLayout layout = findView(R.id.topbar);
        // The optional top-right icon is hidden by default in the shared title bar, so it is made
        // visible here and given this screen's icon before its click handler is set.
        findView(R.id.icon_more).setVisibility(View.VISIBLE);
        ((ImageView) findView(R.id.icon_more)).setImageResource(R.mipmap.icon_cf_title_right_btn);
        ((ImageView) findView(R.id.icon_more)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared web page activity with the wealth explanation URL from
                // StaticData and a localized title passed as the "url" and "title" extras.
                startActivity(new Intent(MyTeQuanActivity.this, H5CommonActivity.class).putExtra("url", StaticData.wealthH5ExplandeUrl).putExtra("title",getString(R.string.msg_code_uparge_method)));
            }
        });
        // Casting to LinearLayout.LayoutParams assumes the title bar's parent is a LinearLayout;
        // the top margin equals the status bar height measured by QMUI.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) layout.getLayoutParams();
        ll.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        layout.setLayoutParams(ll);
        iv_tequan_icon = findView(R.id.iv_tequan_icon);
        tv_tqeuan = findView(R.id.tv_tqeuan);
        tv_my_wealteh = findView(R.id.tv_my_wealteh);
        tv_role = findView(R.id.tv_role);
        iv_current_role = findView(R.id.iv_current_role);
        tv_my_current_role = findView(R.id.tv_my_current_role);
        iv_next_role = findView(R.id.iv_next_role);
        iv_nex_tequan_bg = findView(R.id.iv_nex_tequan_bg);
        tv_my_next_role = findView(R.id.tv_my_next_role);
        tv_need_diamond = findView(R.id.tv_need_diamond);
        tv_next_role = findView(R.id.tv_next_role);
        pb = findView(R.id.pb);
        tv_bili = findView(R.id.tv_bili);
        layout_buttom = findView(R.id.layout_buttom);
        // The bottom progress section is forced visible here; only layout_bottom_center_text
        // inside it is hidden later for the top tier.
        layout_buttom.setVisibility(View.VISIBLE);
        mGridView = findView(R.id.gd_tequan);
        // Nested scrolling lets the grid scroll together with a scrolling parent instead of
        // grabbing the scroll gesture for itself.
        mGridView.setNestedScrollingEnabled(true);
        tv_end_level = findView(R.id.tv_end_level);
        llEndLevel = findView(R.id.llEndLevel);
        layout_bottom_center_text = findView(R.id.layout_bottom_center_text);
        // May call finish() and return early, so no views are filled when the user or level is
        // unusable.
        initData();
    }

    /**
     * Fills the header, the current and next tier views and the progress row for tier position 1
     * to 10. Each case uses its own threshold for the next tier: 10000, 100000, 1000000, 2000000,
     * 5000000, 10000000, 20000000, 50000000 and 100000000 for positions 1 to 9. A position outside
     * 1 to 10 matches no case, so only the wealth text after the switch is set.
     */
    private void updateUI(int position, int wealthNum) {
        switch (position){
            case 1:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_youxia_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_level_1));
                // The role line is built from the tequan_my_role format with the tier name and a
                // fixed per-tier string as its two arguments.
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_level_1),"1"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_1);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_level_1));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_2);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_level_2));
                // Remaining amount is the threshold minus the current amount, followed by a
                // localized suffix; for example, wealthNum 2500 shows 7500 plus the suffix.
                tv_need_diamond.setText((10000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_level_2));
                // Ratio text shows the raw amount over the tier threshold, for example
                // "2500/10000".
                tv_bili.setText(wealthNum + "/10000");
                // Dividing by a double keeps the fraction: 2500/10000.0 = 0.25, times 100, is cast
                // to 25. Integer division would give 0 for any amount below the threshold.
                pb.setProgress((int) (wealthNum/10000.0 * 100));
                break;
            case 2:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_qishi_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_level_2));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_level_2),"1"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_2);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_level_2));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_3);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_xunjue));
                // Tier 2 counts toward 100000; for example, 40000 shows 60000 remaining,
                // "40000/100000" and progress 40.
                tv_need_diamond.setText((100000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_xunjue));
                tv_bili.setText(wealthNum + "/100000");
                pb.setProgress((int) (wealthNum/100000.0 * 100));
                break;
            case 3:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_xunjue_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_xunjue));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_xunjue),"5"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_3);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_xunjue));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_4);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_nanjue));
                tv_need_diamond.setText((1000000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_nanjue));
                tv_bili.setText(wealthNum + "/1000000");
                // Higher thresholds give coarse steps: at 1000000, amounts below 10000 truncate to
                // 0 percent after the int cast.
                pb.setProgress((int) (wealthNum/1000000.0 * 100));
                break;
            case 4:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_nanjue_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_nanjue));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_nanjue),"6"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_4);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_nanjue));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_5);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_zijue));
                tv_need_diamond.setText((2000000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_zijue));
                tv_bili.setText(wealthNum + "/2000000");
                pb.setProgress((int) (wealthNum/2000000.0 * 100));
                break;
            case 5:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_zijue_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_zijue));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_zijue),"7"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_5);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_zijue));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_6);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_bojue));
                tv_need_diamond.setText((5000000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_bojue));
                tv_bili.setText(wealthNum + "/5000000");
                pb.setProgress((int) (wealthNum/5000000.0 * 100));
                break;
            case 6:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_bojue_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_bojue));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_level_6),"9"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_6);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_bojue));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_7);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_houjue));
                tv_need_diamond.setText((10000000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_houjue));
                tv_bili.setText(wealthNum + "/10000000");
                pb.setProgress((int) (wealthNum/10000000.0 * 100));
                break;
            case 7:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_houjue_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_houjue));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_houjue),"9"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_7);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_houjue));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_8);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_gongjue));
                tv_need_diamond.setText((20000000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_gongjue));
                tv_bili.setText(wealthNum + "/20000000");
                pb.setProgress((int) (wealthNum/20000000.0 * 100));

                break;
            case 8:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_gongjue_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_gongjue));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_gongjue),"9"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_8);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_gongjue));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_9);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_guowang));
                tv_need_diamond.setText((50000000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_guowang));
                tv_bili.setText(wealthNum + "/50000000");
                // At the 50000000 threshold, 12500000 gives 0.25, which becomes progress 25.
                pb.setProgress((int) (wealthNum/50000000.0 * 100));
                break;
            case 9:
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_wang_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_guowang));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_guowang),"13"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_9);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_guowang));
                iv_next_role.setImageResource(R.mipmap.icon_tequan_small_10);
                tv_my_next_role.setText(getString(R.string.msg_code_wealth_dihuang));
                tv_need_diamond.setText((100000000-wealthNum) +getString(R.string.msg_code_msg_holder_text_c));
                tv_next_role.setText(getString(R.string.msg_code_wealth_dihuang));
                tv_bili.setText(wealthNum + "/100000000");
                // Largest threshold here is 100000000, which still fits in an int, so the
                // remaining-amount subtraction above stays in int range for amounts between 0 and
                // the threshold.
                pb.setProgress((int) (wealthNum/100000000.0 * 100));
                break;
            case 10:
                // Top tier: there is no next tier, so this case skips the remaining-amount, ratio
                // and next-tier text; those views keep whatever the layout gave them.
                iv_tequan_icon.setImageResource(R.mipmap.icon_tequan_di_big);
                tv_tqeuan.setText(getString(R.string.msg_code_wealth_dihuang));
                tv_role.setText(String.format(getString(R.string.tequan_my_role),getString(R.string.msg_code_wealth_dihuang),"15"));
                iv_current_role.setImageResource(R.mipmap.icon_tequan_small_10);
                tv_my_current_role.setText(getString(R.string.msg_code_wealth_dihuang));
                // The next-tier slot is restyled as an end-of-ladder badge: new background, next
                // icon hidden, end-level layout shown.
                iv_nex_tequan_bg.setImageResource(R.mipmap.me_medal_bg2);
                iv_next_role.setVisibility(View.GONE);
                llEndLevel.setVisibility(View.VISIBLE);



                // Progress is pinned full because there is no higher threshold to divide by.
                pb.setProgress(100);
                layout_bottom_center_text.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch for every position, including ones no case matched, so the user's
        // wealth amount is always shown after the localized label.
        tv_my_wealteh.setText(getString(R.string.msg_code_tequan_text_a)+wealthNum);

    }

    /**
     * Only the back button is routed here; any other view id falls through the switch and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the cached user, parses its wealth level string of the form "position_level" into two
     * ints, and closes the screen if either is 0. Otherwise it fills the header through updateUI
     * and builds TEQUAN_NUM privilege cards for the grid adapter.
     */
    private void initData(){
        UserBean entity = Preferences.getUser();
        int position = 0;
        int wealthLevel = 0;
        String levelStr;
        // A null user or an empty level string skips parsing, so position and wealthLevel stay 0
        // and the check below closes the screen.
        if(entity != null && !TextUtils.isEmpty(entity.getWealthLevel()) ){
            levelStr = entity.getWealthLevel();
            // A string without an underscore is not parsed at all; for example, "3" leaves both
            // values at 0.
            if (!TextUtils.isEmpty(levelStr) && levelStr.contains("_")) {
                String[] levelStrs = levelStr.split("_");
                try {
                    // For "3_12", split gives ["3", "12"], so position becomes 3 and wealthLevel
                    // 12.
                    position = Integer.parseInt(levelStrs[0]);
                    wealthLevel = Integer.parseInt(levelStrs[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // wealthLevel is used only in this check; the tier actually displayed comes from position
        // alone.
        if (position == 0 || wealthLevel == 0) {
            finish();
            return;
        }
        // Reaching this line means parsing succeeded, which needs a non-null user, so entity can
        // be dereferenced here. The wealth amount comes from a separate field of the user, not
        // from the parsed string.
        updateUI(position,entity.getWealthAmount());
        List<TequanItem> list = new ArrayList<>();
        // The cases below run from 0 to 14; getDrawable only handles indices 1 to 14.
        for (int i = 0; i < TEQUAN_NUM; i++) {
            // A new item per index, so no card shares state with another in the adapter's list.
            TequanItem item = new TequanItem();
            // Default icon for every card; getDrawable replaces it for indices 1 to 14, so only
            // the first card keeps it at every tier.
            item.setRes(R.mipmap.icon_tequan_1_open);
            switch (i){
                // The first card's icon does not depend on tier, which is why this case alone
                // skips getDrawable.
                case 0:
                    item.setTitle(getString(R.string.msg_code_my_tequan_t));
                    item.setDesc(getString(R.string.msg_code_my_tequan_s));
                    break;
                case 1:
                    // The icon is chosen from the tier position passed to updateUI, not from
                    // wealthLevel.
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_r));
                    item.setDesc(getString(R.string.msg_code_my_tequan_q));
                    break;
                case 2:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_p));
                    item.setDesc(getString(R.string.msg_code_my_tequan_o));
                    break;
                case 3:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_n));
                    item.setDesc(getString(R.string.msg_code_my_tequan_m));
                    break;
                case 4:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_l));
                    item.setDesc(getString(R.string.msg_code_my_tequan_k));
                    break;
                case 5:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_j));
                    item.setDesc(getString(R.string.msg_code_my_tequan_i));
                    break;
                case 6:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_h));
                    item.setDesc(getString(R.string.msg_code_my_tequan_g));
                    break;
                case 7:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_f));
                    item.setDesc(getString(R.string.msg_code_my_tequan_e));
                    break;
                case 8:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_d));
                    item.setDesc(getString(R.string.msg_code_my_tequan_c));
                    break;
                case 9:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_code_my_tequan_b));
                    item.setDesc(getString(R.string.msg_code_my_tequan_a));
                    break;
                case 10:
                    getDrawable(item,position,i);
                    // Indices 10 to 14 take their text from msg_res resources, while indices 0 to
                    // 9 use the msg_code_my_tequan strings in reverse letter order.
                    item.setTitle(getString(R.string.msg_res_tequan_enter_room));
                    item.setDesc(getString(R.string.msg_res_tequan_enter_room_tip));
                    break;
                case 11:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_res_tequan_weath_invisible));
                    item.setDesc(getString(R.string.msg_res_tequan_weath_invisible_tip));
                    break;
                case 12:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_res_tequan_charm_invisible));
                    item.setDesc(getString(R.string.msg_res_tequan_charm_invisible_tip));
                    break;
                case 13:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_res_tequan_chat));
                    item.setDesc(getString(R.string.msg_res_tequan_chat_tip));
                    break;
                case 14:
                    getDrawable(item,position,i);
                    item.setTitle(getString(R.string.msg_res_tequan_service));
                    item.setDesc(getString(R.string.msg_res_tequan_service_tip));
                    break;

            }
            list.add(item);
        }
        // The adapter gets the finished list of TEQUAN_NUM items and renders each card's icon,
        // title and description in the grid.
        CaifuTeQuanAdapter adapter = new CaifuTeQuanAdapter(this,list);
        mGridView.setAdapter(adapter);
    }

    // Sets the open or closed icon of privilege i for the given wealth level
    private void getDrawable(TequanItem item,int level,int i) {
        // Every branch assigns an icon for each index from 1 to 14, and the default branch catches
        // any other tier, so a card with index 1 to 14 always gets a tier-specific icon. Index 13
        // uses the icon_tequan_15 pair and index 14 the icon_tequan_14 pair in every branch.
        switch (level){
            // Tiers 1 and 2 share the same mapping: every card from index 1 to 14 shows its closed
            // icon.
            case 1:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_close);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_close);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_close);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_close);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_close);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_close);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_close);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_close);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_close);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_close);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_close);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_close);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_close);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_close);
                }
                break;
            case 2:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_close);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_close);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_close);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_close);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_close);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_close);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_close);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_close);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_close);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_close);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_close);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_close);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_close);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_close);
                }
                break;
            // Tier 3 opens indices 1, 2, 5 and 6; every other index from 1 to 14 stays closed.
            case 3:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_open);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_open);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_close);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_close);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_open);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_open);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_close);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_close);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_close);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_close);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_close);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_close);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_close);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_close);
                }
                break;
            // Tier 4 adds index 7 to tier 3's open set, giving open cards at indices 1, 2, 5, 6
            // and 7.
            case 4:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_open);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_open);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_close);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_close);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_open);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_open);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_open);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_close);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_close);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_close);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_close);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_close);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_close);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_close);
                }
                break;
            // Tier 5 uses the same mapping as tier 4, so moving from 4 to 5 changes no card.
            case 5:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_open);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_open);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_close);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_close);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_open);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_open);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_open);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_close);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_close);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_close);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_close);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_close);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_close);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_close);
                }
                break;
            // Tiers 6, 7 and 8, and any position matched by no other case, open indices 1 to 7 and
            // index 12. For example, position 11 lands here, while updateUI has no case for 11 and
            // leaves the header unset.
            case 7:
            case 8:
            case 6:
            default:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_open);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_open);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_open);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_open);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_open);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_open);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_open);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_close);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_close);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_close);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_close);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_open);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_close);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_close);
                }
                break;
            // Tier 9 opens indices 1 to 12; only indices 13 and 14 stay closed.
            case 9:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_open);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_open);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_open);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_open);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_open);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_open);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_open);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_open);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_open);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_open);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_open);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_open);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_close);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_close);
                }
                break;
            // Tier 10, the highest tier updateUI handles, opens every card from index 1 to 14.
            case 10:
                if(i == 1){
                    item.setRes(R.mipmap.icon_tequan_2_open);
                }else if(i== 2){
                    item.setRes(R.mipmap.icon_tequan_3_open);
                }else if(i== 3){
                    item.setRes(R.mipmap.icon_tequan_4_open);
                }else if(i== 4){
                    item.setRes(R.mipmap.icon_tequan_5_open);
                }else if(i== 5){
                    item.setRes(R.mipmap.icon_tequan_6_open);
                }else if(i== 6){
                    item.setRes(R.mipmap.icon_tequan_7_open);
                }else if(i== 7){
                    item.setRes(R.mipmap.icon_tequan_8_open);
                }else if(i== 8){
                    item.setRes(R.mipmap.icon_tequan_9_open);
                }else if(i== 9){
                    item.setRes(R.mipmap.icon_tequan_10_open);
                }else if(i== 10){
                    item.setRes(R.mipmap.icon_tequan_11_open);
                }else if(i== 11){
                    item.setRes(R.mipmap.icon_tequan_12_open);
                }else if(i== 12){
                    item.setRes(R.mipmap.icon_tequan_13_open);
                }else if(i== 13){
                    item.setRes(R.mipmap.icon_tequan_15_open);
                }else if(i== 14){
                    item.setRes(R.mipmap.icon_tequan_14_open);
                }
                break;
        }
    }
}
