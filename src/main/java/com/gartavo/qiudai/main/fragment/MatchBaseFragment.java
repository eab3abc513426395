/*
 * Base for the match tab's child fragments. It supplies a horizontal avatar strip and a card list
 * backed by MoreAdapter, and leaves setupHead to subclasses. A subclass calls initHeadList and one
 * of the card-list initializers while building its views. The host calls setupHead later, once
 * online-user data has arrived, and subclasses fill avatarAdapter at that point.
 */
package com.gartavo.qiudai.main.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.main.adapterholder.MatchPlayingAvatarViewHolder;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

public abstract class MatchBaseFragment extends BaseFragment {
    /**
     * Created by initHeadList and null until that call, so anything that loads avatars must run
     * after it.
     */
    MoreAdapter avatarAdapter;
    /**
     * Replaced on each call to initCardList or initLoveCardList, so only the last list set up
     * keeps a reference here.
     */
    MoreAdapter playAdapter;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {

    }



    public void initHeadList(RecyclerView headList,MoreClickListener mItemClickListener) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headList.setLayoutManager(layoutManager);
        avatarAdapter= new MoreAdapter();
        avatarAdapter.register(MatchPlayingAvatarViewHolder.class, mItemClickListener, null);
        avatarAdapter.attachTo(headList);
    }

    public void initCardList(RecyclerView cardList, MoreClickListener mItemClickListener, Class clazz) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardList.setLayoutManager(layoutManager);
        playAdapter = new MoreAdapter();
        playAdapter.register(clazz, mItemClickListener, null);
        playAdapter.attachTo(cardList);
    }

    public void initLoveCardList(RecyclerView cardList, MoreClickListener mItemClickListener,Class clazz) {
        // Three columns per row, instead of the single horizontal row that initCardList uses.
        cardList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        playAdapter = new MoreAdapter();
        playAdapter.register(clazz, mItemClickListener, null);
        playAdapter.attachTo(cardList);
    }

    @Override
    public void lazyLoad() {

    }

    public abstract void setupHead();
}
