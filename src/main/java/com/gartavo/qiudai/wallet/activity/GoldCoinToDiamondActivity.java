/*
 * Sends a gold-coin-to-diamond conversion for the logged-in user and caps the amount at the
 * balance passed in by the caller. The balance arrives as the int extra "gold_coin_number", 0 when
 * absent. A text watcher copies the typed coin amount one to one into the diamond count and resets
 * input above the balance. On a submit tap the diamond count is checked, a loading dialog shows,
 * and RequestClient.goldConvertDiamond sends it with the stored uid and access token. On success
 * the screen logs an analytics event, returns RESULT_OK and finishes; on a failed response or a
 * network error it shows a message and stays open.
 */
package com.gartavo.qiudai.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 金币转化钻石界面
 */
public class GoldCoinToDiamondActivity extends WalletBaseActivity implements View.OnClickListener {

 @BindView(R.id.topbar)
    QMUITopBar mTopBar;
 @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
    //我现有的金币数
    @BindView(R.id.my_gold_coin_number)
    TextView myGoldCoinNumber;
    //请输入需转化的金币数量
    @BindView(R.id.change_gold_coin_value)
    EditText changeGoldCoinNumber;
    //全部兑换
    @BindView(R.id.exchange_all)
    TextView exchangeAllTv;
    //转换到钻石的数目
    @BindView(R.id.change_diamond_number)
    TextView changeDiamondNumber;
    @BindView(R.id.submit)
    TextView submitBtn;
    /**
     * Set once in init from the intent; the watcher's upper bound and the value the exchange-all
     * button fills in.
     */
    int myGoldCoin;
    /**
     * Built once in init, shown only after validation passes, and dismissed in both request
     * callbacks.
     */
    private QMUITipDialog mTipDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_coin_diamond);
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        // Must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exchange_all:
                // Setting the whole balance as text fires the watcher, which updates the diamond
                // count to match.
                changeGoldCoinNumber.setText(myGoldCoin+"");

                break;
            case  R.id.submit:
                // Submits the diamond count text, not the raw input; after any capping the watcher
                // keeps it equal to the coin field.
                submitExchange(changeDiamondNumber.getText().toString());
                break;
        }
    }

    private void init(){
        initTitle(mTopBar,mTopBarLayout,getString(R.string.msg_code_exchange_diamond));
        // With no extra the balance is 0, so any positive input is reset to 0.
        myGoldCoin = getIntent().getIntExtra("gold_coin_number",0);
        myGoldCoinNumber.setText(myGoldCoin+"");
        initProgressDialog();
        bindEvent();
    }
    private void initProgressDialog(){
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

    }
    private void bindEvent(){
        submitBtn.setOnClickListener(this);
        exchangeAllTv.setOnClickListener(this);
        // Only afterTextChanged does work; it runs on every edit, including setText calls made in
        // code.
        changeGoldCoinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(s);
                // Empty input counts as 0. Text that overflows int, for example "99999999999",
                // counts as above the balance.
                Integer goldNumber;
                try {
                    goldNumber = TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    goldNumber = Integer.MAX_VALUE;
                }
                if(goldNumber > myGoldCoin) {
                    ToastUtils.showMomentToast(GoldCoinToDiamondActivity.this, getApplicationContext(), getString(R.string.msg_code_coin_role_b));
                    // Setting the text re-enters this watcher once with the balance itself, which
                    // passes the check, so it does not loop; e.g. with a balance of 250, typing
                    // 300 shows the toast, resets the field to 250 and shows 250 diamonds.
                    changeGoldCoinNumber.setText(myGoldCoin+"");
                    goldNumber = myGoldCoin;
                }

                // One coin converts to one diamond here.
                changeDiamondNumber.setText(goldNumber+"");

            }
        });
    }
    private void submitExchange(String diamondStr){
        // Empty text counts as 0 and is rejected below; e.g. 250 fails because 250 % 100 is 50, 50
        // fails for being below 100, and 300 passes.
        Integer number = TextUtils.isEmpty(diamondStr) ? 0 : Integer.valueOf(diamondStr);
        // 兑换数量须为 100 的整数倍且不少于 100
        if(number < 100 || number % 100 != 0){
            showToast(getString(R.string.msg_code_coin_role_a));
            return ;
        }
        // The request sends the original string diamondStr, not the parsed number.
        UserBean userBean = Preferences.getUser();
        // Shown only after validation, so the early return above never leaves the dialog open.
        mTipDialog.show();
        RequestClient.goldConvertDiamond(userBean.getUid(), userBean.getAccessToken(), diamondStr, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
          // On a network or transport failure the dialog closes and the screen stays open so the
          // user can try again.
          mTipDialog.dismiss();
          showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
      }

      @Override
      public void onResponse(String response, int id) {
          // Success and the error message both come from the parsed server response.
          STResponse stResponse = STResponse.init(response);
          if(stResponse.isSuccess()){
              showToast(getString(R.string.msg_code_exchange_success));
              // Logs the submitted amount and uid to analytics before the screen closes.
              ValvaviaDataAPI.sharedInstance().onEvent(GoldCoinToDiamondActivity.this,null,"钱包","","金币转化钻石-成功","amount=" + diamondStr + "&uid=" + userBean.getUid());
              // Lets the launching activity tell a completed exchange from a back press.
              setResult(RESULT_OK);
              finish();
          }else {
              showToast(stResponse.getMessage());
          }
          // Runs on both branches; on success it follows finish(), which only schedules the close,
          // so the dialog is still dismissed.
          mTipDialog.dismiss();
      }
  });
    }
}
