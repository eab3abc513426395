/*
 * Fills a profile page's info section from a GodDetailBean passed through the fragment's
 * arguments. onViewCreated reads the bean back from the Bundle; if it is missing, it hides the top
 * group and stops. Otherwise it sets the text fields, builds the three tag flows through initTags,
 * and shows the skill cards and the category list only when they have entries. Taps on a category
 * row go to the host activity through GodCategorysFragment.AdapterItemClickCallBack, so a host
 * that does not implement it gets no taps.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.UserQualificationAdapter;
import com.gartavo.qiudai.main.adapter.UserTechnicalAdapter;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserLabelBean;

import java.util.List;

/**
 * The "info" tab of a profile page: id (copyable), constellation, city, signature, the user's,
 * game and sound tags, technical skills and the god's skills (a tap opens the skill through the
 * host's GodCategorysFragment.AdapterItemClickCallBack).
 */
public class UserBaseInfoFragment extends TFragment {

    private static final String ARG_BEAN = "godDetail";

    @BindView(R.id.userId)
    TextView mUserIdTv;
    @BindView(R.id.btnCopyUid)
    TextView mBtnCopyUid;
    @BindView(R.id.userXZ)
    TextView mUserXZTv;
    @BindView(R.id.userCity)
    TextView mUserCityTv;
    @BindView(R.id.userSign)
    TextView mUserSignTv;
    @BindView(R.id.layoutLabel)
    RelativeLayout mLabelLayout;
    @BindView(R.id.layoutGameLabel)
    RelativeLayout mGameLabelLayout;
    @BindView(R.id.layoutSoundLabel)
    RelativeLayout mGameSoundLabelLayout;
    @BindView(R.id.userTag)
    TagFlowLayout mUserTagFlow;
    @BindView(R.id.userGameTag)
    TagFlowLayout mUserGameTagFlow;
    @BindView(R.id.userSoundTag)
    TagFlowLayout mUserSoundTagFlow;
    @BindView(R.id.layoutTechnical)
    RelativeLayout mLayoutTechnical;
    @BindView(R.id.listTechnical)
    RecyclerView mListTechnical;
    @BindView(R.id.skillRecycle)
    RecyclerView mSkillRecycle;
    @BindView(R.id.topContent)
    Group mTopContent;

    /**
     * Read from the arguments in onViewCreated; the copy button's listener reads it again at tap
     * time.
     */
    private GodDetailBean mGodDetailBean;

    public static UserBaseInfoFragment newInstance(GodDetailBean bean) {
        UserBaseInfoFragment fragment = new UserBaseInfoFragment();
        Bundle args = new Bundle();
        // The bean travels in the Bundle as a Serializable, so it and everything it holds must
        // serialize when the arguments are saved.
        args.putSerializable(ARG_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_base_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mGodDetailBean = (GodDetailBean) getArguments().getSerializable(ARG_BEAN);
        }
        // With no bean, only the top group is hidden; views outside it keep their layout defaults,
        // and none of the steps below run.
        if (mGodDetailBean == null) {
            mTopContent.setVisibility(View.GONE);
            return;
        }
        mUserIdTv.setText(mGodDetailBean.getUid());
        mBtnCopyUid.setOnClickListener(v -> {
            // The uid is read from the bean at tap time and copied as plain text under the label
            // "uid".
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("uid", mGodDetailBean.getUid()));
            showToast(getString(R.string.msg_res_copy_ok));
        });
        mUserXZTv.setText(mGodDetailBean.getConstellationName());
        mUserCityTv.setText(mGodDetailBean.getCity());
        mUserSignTv.setText(mGodDetailBean.getSpecificSign());

        // Each tag group gets its own background; a null or empty list hides that group's whole
        // RelativeLayout.
        initTags(mLabelLayout, mUserTagFlow, mGodDetailBean.getUserLabelList(), R.drawable.bg_userbseinfo_tag);
        initTags(mGameLabelLayout, mUserGameTagFlow, mGodDetailBean.getGameLabelList(), R.drawable.bg_userbseinfo_game_tag);
        initTags(mGameSoundLabelLayout, mUserSoundTagFlow, mGodDetailBean.getSoundList(), R.drawable.bg_userbseinfo_sound_tag);

        // Null and empty both hide the technical section; otherwise the cards scroll horizontally.
        if (mGodDetailBean.getUserSkillCardList() == null || mGodDetailBean.getUserSkillCardList().isEmpty()) {
            mLayoutTechnical.setVisibility(View.GONE);
        } else {
            mListTechnical.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mListTechnical.setAdapter(new UserTechnicalAdapter(getContext(), mGodDetailBean.getUserSkillCardList(), false));
        }

        // With no categories only the RecyclerView is hidden, unlike the other sections, where the
        // enclosing layout goes.
        if (mGodDetailBean.getGodCategoryList() != null && !mGodDetailBean.getGodCategoryList().isEmpty()) {
            UserQualificationAdapter adapter = new UserQualificationAdapter(getContext(), mGodDetailBean.getGodCategoryList());
            // The sex is set before the adapter is attached, so the first draw already uses it.
            adapter.setSex(mGodDetailBean.getSex());
            adapter.setOnItemClickListener(new UserQualificationAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The host is checked at tap time; if it does not implement the callback, the
                    // tap is dropped.
                    if (getActivity() instanceof GodCategorysFragment.AdapterItemClickCallBack) {
                        ((GodCategorysFragment.AdapterItemClickCallBack) getActivity()).adapterItemClick(adapter, position);
                    }
                }

                @Override
                public void onItemLongClick(View v, int position) {
                }
            });
            mSkillRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
            mSkillRecycle.setAdapter(adapter);
        } else {
            mSkillRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the layout and returns; otherwise a TagAdapter inflates one
     * read-only tag view per label with the given background.
     */
    private void initTags(View layout, TagFlowLayout flow, List<UserLabelBean> labels, int background) {
        if (labels == null || labels.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        flow.setAdapter(new TagAdapter<UserLabelBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean labelBean) {
                // Inflated against flow with attachToRoot false, so the view gets flow's layout
                // parameters, and the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_user_tag_label_readonly,
                        flow, false);
                tv.setBackgroundResource(background);
                tv.setText(labelBean.getLabelName());
                return tv;
            }
        });
    }
}
