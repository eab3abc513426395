/*
 * Shows a read-only table of room functions, with one row per function and a flag for each of the
 * owner, super, admin and host roles marking whether that role has it. initView sets up the top
 * bar and attaches a MoreAdapter to the RecyclerView. initData then builds the rows from the room
 * role lists cached in DemoCache and loads them into that adapter. initData uses mAdapter, which
 * is only created in initView, so initView has to run first.
 */
package com.gartavo.qiudai.module.uc.room;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.uc.room.bean.RoomRoleDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.RoomRoleDetailBean;
import com.netease.nim.uikit.mode.RoomRoleListBean;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.werb.library.MoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.rvRoles)
    RecyclerView rvRoles;

    /**
     * Created in initView and filled in initData; each RoomRoleDetail row is drawn by
     * RoomRoleDetailViewHolder.
     */
    private MoreAdapter mAdapter;

    @Override
    public int layoutId() {
        return R.layout.activity_room_manager_detail;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_room_role_detail_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRoles.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        // Registers the one view holder type that draws every row; both extra arguments are passed
        // as null.
        mAdapter.register(RoomRoleDetailViewHolder.class, null, null);
        mAdapter.attachTo(rvRoles);
    }

    @Override
    public void initData() {
        // Each row in this list matches one entry of the cached function list, keyed by its fid.
        List<RoomRoleDetail> mList = new ArrayList<>();
        List<RoomRoleListBean> titleLis = DemoCache.getRoomRoleList();
        List<RoomRoleBean> roleList = DemoCache.getRoomRoles();
        // If either cached list is null or empty, the method returns early and the adapter keeps
        // whatever it already showed.
        if (titleLis == null || titleLis.size() == 0 || roleList == null || roleList.size() == 0) {
            return;
        }
        // The code and title of each function fill both the role fields and the sub fields of its
        // row, and the entry id becomes the fid used for matching below.
        for (RoomRoleListBean bean : titleLis) {
            RoomRoleDetail item = new RoomRoleDetail();
            item.setRoleCode(bean.getCode());
            item.setRoletitle(bean.getTitle());
            item.setFid(bean.getId());
            item.setSubCode(bean.getCode());
            item.setSubTitle(bean.getTitle());
            mList.add(item);
        }
        // For each role, each row and each function of that role, a matching fid sets the flag for
        // that role id. For example, a role with roleId 2 whose function list holds fid 5 sets
        // superHas on the row whose fid is 5. Role ids other than 1, 2, 3 and 6 set no flag. The
        // work grows with roles × rows × functions.
        for (RoomRoleBean bean : roleList) {
            for (int i = 0; i < mList.size(); i++) {
                List<RoomRoleDetailBean> lis = bean.getRoleFunList();
                for (RoomRoleDetailBean detailBean : lis) {
                    if (detailBean.getFid() == mList.get(i).getFid()) {
                        if (bean.getRoleId() == 1) {
                            mList.get(i).setOwnerHas(true);
                        } else if (bean.getRoleId() == 2) {
                            mList.get(i).setSuperHas(true);
                        } else if (bean.getRoleId() == 3) {
                            mList.get(i).setAdminHas(true);
                        } else if (bean.getRoleId() == 6) {
                            mList.get(i).setHostHas(true);
                        }
                    }
                }

            }
        }
        // Clears the adapter before loading, so running initData again replaces the rows instead
        // of adding a second copy.
        mAdapter.removeAllData();
        mAdapter.loadData(mList);
    }

}
