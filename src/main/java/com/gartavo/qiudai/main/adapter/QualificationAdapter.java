/*
 * Binds a list of GodCategory entries to rows that show icon, name, price and a set of controls
 * chosen by audit status, and runs the network actions those controls start. getView styles each
 * recycled row and wires click listeners to the private request helpers. Each helper shows the
 * shared loading dialog, calls RequestClient, and on reply dismisses it, then updates the list
 * item and refreshes, opens another screen, or shows a dialog. Price editing runs a user-info
 * check, then a fetch of allowed prices, then a reused picker whose choice goes through the same
 * update call as the on/off switch. The dismiss helper and the price update path cast the context
 * to QualificationActivity, so the adapter must be created with that activity.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.ApplyGodV2Step6Activity;
import com.gartavo.qiudai.main.activity.ApplyStep3Activity;
import com.gartavo.qiudai.main.activity.GodAccountSettingsActivity;
import com.gartavo.qiudai.main.activity.QualificationActivity;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.PriceBean;
import com.gartavo.qiudai.main.model.PricesAdBean;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserCertReviewBean;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.gartavo.qiudai.widget.GamePriceRuleDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QualificationAdapter extends BaseAdapter {

    private Context mContext;
    private List<GodCategory> mList;
    /**
     * Read once from Preferences at construction; every request helper returns without doing
     * anything when it is null.
     */
    private UserBean mUserBean;
    /**
     * One loading dialog shared by all request helpers, shown before each request and dismissed in
     * both callbacks.
     */
    private QMUITipDialog mTipDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private OptionsPickerView pvCustomOptions;
    private GodCategory mPickerBean;
    private ArrayList<PricesAdBean> mPickerStrings;
    private int mPickerPosition;


    public QualificationAdapter(Context context, List<GodCategory> list) {
        this.mContext = context;
        this.mList = list;
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // getCount returns 0 for a null list, so this call only runs when mList is set.
        final GodCategory bean = mList.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // Child views are looked up once per inflated row and cached in the ViewHolder kept in
            // the view tag.
            view = LayoutInflater.from(mContext).inflate(R.layout.view_qualification_item, null);
            viewHolder.gameName = view.findViewById(R.id.tv_game_name);
            viewHolder.price = view.findViewById(R.id.tv_price);
            viewHolder.openSwitch = view.findViewById(R.id.iv_switch);
            viewHolder.tvOrderAmount = view.findViewById(R.id.tvOrderAmount);
            viewHolder.editImage = view.findViewById(R.id.iv_edit);
            viewHolder.statusText = view.findViewById(com.solbevex.nuanting.R.id.tv_status);
            viewHolder.reApplyBtn = view.findViewById(R.id.tv_re_apply);
            viewHolder.tvLevel = view.findViewById(R.id.tv_level);
            viewHolder.ivGameIcon = view.findViewById(R.id.iv_game_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Loads the icon while bypassing Glide's memory cache, and shows the default circle until
        // the image arrives.
        Glide.with(viewHolder.ivGameIcon.getContext()).load(StaticData.formatImageUrl(bean.getIcon())).apply(RequestOptions.skipMemoryCacheOf(true).placeholder(R.mipmap.ic_default_circle)).into(viewHolder.ivGameIcon);
        viewHolder.gameName.setText(bean.getCategoryName());
        viewHolder.price.setText("¥" + Utils.subZeroAndDot(bean.getPrice()) + "/" + bean.getUnit());
        if (bean.getAuditStatus() == 2 && bean.getStatus() == 1) {
        } else if ((bean.getAuditStatus() != 2)) {
        }

        // Rows are recycled, so each branch below sets visibility, text, background, color and
        // size on the views it uses. Otherwise a row would keep the look of whichever item it last
        // showed.
        if (bean.getAuditStatus() == 2) {
            // With an order amount, the level moves to tvLevel and tvOrderAmount shows the
            // formatted HTML tip in grey. Without one, tvLevel is hidden and the level is drawn as
            // a small pink tag inside tvOrderAmount.
            if(!TextUtils.isEmpty(bean.getOrderAmount())){
                viewHolder.tvLevel.setVisibility(View.VISIBLE);
                viewHolder.tvLevel.setText(bean.getLevel());
                viewHolder.tvOrderAmount.setBackgroundResource(0);
                viewHolder.tvOrderAmount.setText(Html.fromHtml(mContext.getString(R.string.msg_res_price_tip_h, bean.getOrderAmount())));
                viewHolder.tvOrderAmount.setTextColor(Color.parseColor("#666666"));
                viewHolder.tvOrderAmount.setTextSize(12);
            }else{
                viewHolder.tvLevel.setVisibility(View.GONE);
                viewHolder.tvLevel.setText("");
                viewHolder.tvOrderAmount.setBackgroundResource(R.mipmap.tag_jin);
                viewHolder.tvOrderAmount.setText(bean.getLevel());
                viewHolder.tvOrderAmount.setTextColor(Color.parseColor("#ff6087"));
                viewHolder.tvOrderAmount.setTextSize(9);
            }
            viewHolder.openSwitch.setVisibility(View.VISIBLE);
            // The icon follows the item's status field: 1 draws the open switch, any other value
            // the closed one.
            viewHolder.openSwitch.setImageResource(bean.getStatus() == 1 ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);
            viewHolder.statusText.setVisibility(View.GONE);
            viewHolder.editImage.setVisibility(View.VISIBLE);
            viewHolder.reApplyBtn.setBackgroundResource(R.drawable.btn_hollow_common_normal);
            viewHolder.reApplyBtn.setTextColor(Color.parseColor("#7763f1"));
            viewHolder.reApplyBtn.setText(mContext.getString(R.string.msg_code_title_update_userinfo));
        } else {
            viewHolder.tvLevel.setVisibility(View.GONE);
            viewHolder.tvLevel.setText("");
            viewHolder.tvOrderAmount.setBackgroundResource(R.mipmap.tag_jin);
            viewHolder.tvOrderAmount.setText(bean.getLevel());
            viewHolder.tvOrderAmount.setTextColor(Color.parseColor("#ff6087"));
            viewHolder.tvOrderAmount.setTextSize(9);
            viewHolder.editImage.setVisibility(View.GONE);
            viewHolder.openSwitch.setVisibility(View.GONE);
            viewHolder.statusText.setVisibility(View.VISIBLE);
            // Status 1 shows a blue text with one left icon. Status 3 shows a red text with icons
            // on both sides and restyles the button as a filled, white-text button.
            if (bean.getAuditStatus() == 1) {
                viewHolder.statusText.setTextColor(Color.parseColor("#6472f2"));
                viewHolder.statusText.setText(mContext.getString(R.string.msg_code_reviewing));
                TextViewExtendsKt.setDrawableLeft(viewHolder.statusText, R.mipmap.icon_audit);
            } else if (bean.getAuditStatus() == 3) {
                viewHolder.statusText.setTextColor(Color.parseColor("#ff6565"));
                viewHolder.statusText.setText(mContext.getString(R.string.msg_code_review_unpass));
                TextViewExtendsKt.setDrawableLeftAndRight(viewHolder.statusText, R.mipmap.icon_chacha, R.mipmap.icon_tip);
                viewHolder.reApplyBtn.setBackgroundResource(R.drawable.btn_common_selector);
                viewHolder.reApplyBtn.setTextColor(Color.WHITE);
                viewHolder.reApplyBtn.setText(mContext.getString(R.string.msg_code_qualification_reapply));
            }

        }

        // The button is hidden only for status 1; for 2 and 3 it was restyled above.
        viewHolder.reApplyBtn.setVisibility(bean.getAuditStatus() != 1 ? View.VISIBLE : View.GONE);

        viewHolder.reApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 3 first checks the user's certificate before opening the apply screen.
                // Status 2 opens the edit screen at once with the category id. Other statuses do
                // nothing here.
                if (bean.getAuditStatus() == 3) {
                    //重新申请 3
                    getUserInfo(bean, position, false);
                } else if (bean.getAuditStatus() == 2) {
                    //编辑2
                    //已通过的 直接编辑
                    mContext.startActivity(new Intent(mContext, ApplyGodV2Step6Activity.class).putExtra("isEdite", true).putExtra("categoryId", bean.getCategoryId()));
                }
            }
        });
        viewHolder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //2已通过 才可以修改价格
                if (bean.getAuditStatus() != 2) {
                    Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_qualification_c), Toast.LENGTH_SHORT).show();
                    return;
                }
                MLog.e("positon:" + position);

                // Passing true makes getUserInfo continue to the price picker instead of the apply
                // screen.
                getUserInfo(bean, position, true);
            }
        });
        viewHolder.openSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MLog.e("positon:" + position);
                // Flips the status: 0 becomes 1 and any other value becomes 0. The current price
                // and unit are sent back joined by a slash, so only the status changes, and type 1
                // selects the toggle branch in upDateCategory.
                int status = bean.getStatus() == 0 ? 1 : 0;
                upDateCategory(bean.getCategoryId(), Utils.subZeroAndDot(bean.getPrice()) + "/" + bean.getUnit(), status, 1, position);
            }
        });

        viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rejected rows (status 3) fetch and show the remark; the same text view is
                // inert otherwise.
                if (bean.getAuditStatus() == 3) {
                    getCategoryById(bean.getCategoryId());
                }
            }
        });

        return view;
    }

    /**
     * Replaces the list reference and redraws. Later callbacks index into this new list using
     * positions captured at click time.
     */
    public void setData(List<GodCategory> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Fetches the user-center info to check that a certificate number exists before either flow
     * continues. isEditPrice picks both the warning text and the next step: the price fetch when
     * true, ApplyStep3Activity when false.
     */
    private void getUserInfo(final GodCategory bean, final int position, final boolean isEditPrice) {
        if (mUserBean == null) return;
        mTipDialog.show();
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The dialog is dismissed directly here, not through dissmiss(), so there is no
                // check for a destroyed activity on this path.
                mTipDialog.dismiss();
                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                mTipDialog.dismiss();
                STResponse response = STResponse.init(s);
                if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    UserCenterInfo userbean = response.getObject(UserCenterInfo.class);
                    // A successful reply without a user-center object ends the flow silently,
                    // after the dialog is already gone.
                    if (userbean == null) return;
                    UserCertReviewBean userCertBean = userbean.getUserCertVo();
                    // A missing certificate record and an empty certificate number are treated
                    // alike: the user gets the warning dialog and the flow stops.
                    if (userCertBean == null || TextUtils.isEmpty(userCertBean.getCertNo())) {
                        String msg = isEditPrice ? mContext.getString(R.string.msg_code_qualification_a) : mContext.getString(R.string.msg_code_qualification_b);
                        showTipsDialog(msg);
                        return;
                    }


                    if (isEditPrice) {
                        //编辑价格
                        getCategoryById(bean, position);
                    } else {
                        mContext.startActivity(new Intent(mContext, ApplyStep3Activity.class).putExtra("isEdite", true).putExtra("categoryId", bean.getCategoryId()));

                    }


                }

            }
        });
    }

    /**
     * One-button alert with no title; its button opens GodAccountSettingsActivity with isGod set
     * so the user can complete their details.
     */
    private void showTipsDialog(String msg) {
        EasyAlertDialogHelper.showOneButtonDiolag(mContext, "", msg, "去完善", true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GodAccountSettingsActivity.class).putExtra("isGod", true));
            }
        });

    }


    /**
     * Sends categoryId, price and status to the server. type 1 means a switch toggle, and any
     * other type means a new price from the picker. On success it updates the local item at
     * position and redraws.
     */
    private void upDateCategory(String categoryId, String price, final int status, final int type, final int position) {
        if (mUserBean == null) return;
        mTipDialog.show();
        RequestClient.updateUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(), categoryId, price, status, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dissmiss();
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                dissmiss();

                STResponse response = STResponse.init(s);
                if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_update_ok), Toast.LENGTH_SHORT).show();
                    if (type == 1) {
                        // Storing the new status locally lets notifyDataSetChanged draw the
                        // flipped switch without reloading. The broadcast tells any receiver of
                        // action_refresh_qualification to refresh.
                        mList.get(position).setStatus(status);
                        MLog.e("设置打开的状态：" + status);
                        Intent intent = new Intent();
                        intent.setAction("action_refresh_qualification");
                        mContext.sendBroadcast(intent);
                    } else {
                        // The price string must hold a slash, since both halves are read. For
                        // example "30/hour" stores price "30" and unit "hour", then asks
                        // QualificationActivity to reload the category list.
                        String[] temp = price.split("/");
                        mList.get(position).setPrice(temp[0]);
                        mList.get(position).setUnit(temp[1]);
                        ((QualificationActivity) (mContext)).getUserCategory(true);

                    }
                    // Runs for both types after the local item has been changed.
                    notifyDataSetChanged();
                } else {
                    // On a non-success code the server's own message is shown and the list is left
                    // as it was.
                    Toast.makeText(mContext.getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showPopListView(final GodCategory bean, final ArrayList<PricesAdBean> strings, final int listposition) {
        // A null or empty option list ends here without showing anything. This covers a null
        // pricesAd string, which Gson parses to null.
        if (strings == null || strings.size() == 0)
            return;
        mPickerBean = bean;
        mPickerStrings = strings;
        mPickerPosition = listposition;
        // The picker is built once and reused. Its select and help-icon callbacks read the bean,
        // list and position of the latest call.
        if (pvCustomOptions == null) {


            //条件选择器初始化，自定义布局
            pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // Guards against an index past the end of the current option list.
                    if (options1 < mPickerStrings.size())
                        upDateCategory(mPickerBean.getCategoryId(), mPickerStrings.get(options1).getPrice(), mPickerBean.getStatus(), 2, mPickerPosition);
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_price, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = v.findViewById(R.id.tv_finish);
                            ImageView ivQuestion = v.findViewById(R.id.ivQuestion);
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the wheel's current choice to the select
                                    // listener above, which sends the update. The picker is
                                    // dismissed only after that.
                                    pvCustomOptions.returnData();
                                    pvCustomOptions.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomOptions.dismiss();
                                }
                            });
                            ivQuestion.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The help dialog gets the option list of the latest call,
                                    // read from the field rather than captured.
                                    new GamePriceRuleDialog(mContext, mPickerStrings).show();
                                }
                            });
                        }
                    })
                    .isDialog(false)
                    .setOutSideCancelable(true)
                    .build();
        }
        // The option list is set on every call because the picker instance is shared across rows.
        pvCustomOptions.setPicker(strings);
        pvCustomOptions.show();


    }

    /**
     * Fetches the allowed prices for the category, parses the pricesAd JSON into PricesAdBean
     * options, and opens the picker for the row at possition. Nothing happens if the reply has no
     * prices string.
     */
    private void getCategoryById(GodCategory bean, final int possition) {
        if (mUserBean == null) return;
        mTipDialog.show();
        RequestClient.getCategoryById(mUserBean.getUid(), mUserBean.getAccessToken(), bean.getCategoryId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dissmiss();

                Toast.makeText(mContext.getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {

                dissmiss();
                STResponse response = STResponse.init(s);
                if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    PriceBean object = response.getObject(PriceBean.class);
                    if (object != null && !TextUtils.isEmpty(object.getPrices())) {
                        // The split result is not used; the picker options come only from
                        // pricesAd.
                        object.getPrices().split(",");
                        String pricesAd = object.getPricesAd();
                        Type listType = new TypeToken<ArrayList<PricesAdBean>>() {
                        }.getType();
                        ArrayList<PricesAdBean> list = new Gson().fromJson(pricesAd, listType);
                        showPopListView(bean, list, possition);
                    }
                } else {
                    // Any non-success code shows the same fixed failure toast, not the server
                    // message.
                    Toast.makeText(mContext.getApplicationContext(), mContext.getString(R.string.msg_code_get_price_faild), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a dialog that shows the remark in at most three lines, with one button that closes
     * it.
     */
    private void showRejectResionDialog(String resion) {
        final MDialog dialog = new MDialog(mContext);
        dialog.setMaxLine(3);
        dialog.setMessage(resion);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, true);
    }


    //获取拒绝理由
    private void getCategoryById(String categoryId) {
        // Takes only a category id and fetches its audit record, unlike the price overload above.
        // Only the audit remark is used from the reply.
        if (mUserBean == null) return;
        mTipDialog.show();
        RequestClient.getAptitude(mUserBean.getUid(), mUserBean.getAccessToken(), categoryId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dissmiss();
                Toast.makeText(mContext, DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                dissmiss();
                STResponse response = STResponse.init(s);
                if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    ApplyCategoryBean category = response.getObject(ApplyCategoryBean.class);
                    // The remark is treated as missing when it is empty or the literal text
                    // "null"; both show the no-reason toast instead of the dialog.
                    if (category != null && !TextUtils.isEmpty(category.getAuditRemark()) && !"null".equals(category.getAuditRemark())) {
                        showRejectResionDialog(category.getAuditRemark());
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.msg_code_no_reason), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Dismisses the loading dialog only while the activity is still alive, so a reply that arrives
     * after the screen is closed does not touch its window.
     */
    private void dissmiss() {
        if (mContext != null && !((QualificationActivity) (mContext)).isDestroyed()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * Holds the child views of one row so rebinding a recycled view needs no further findViewById
     * calls.
     */
    private class ViewHolder {
        TextView gameName;
        TextView price;
        ImageView openSwitch;
        ImageView editImage;
        TextView statusText;
        TextView reApplyBtn;
        TextView tvLevel;
        TextView tvOrderAmount;
        ImageView ivGameIcon;

    }
}
