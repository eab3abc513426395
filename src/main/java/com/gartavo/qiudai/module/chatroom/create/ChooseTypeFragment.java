/*
 * First step of room creation. It lists the room types fetched from the live dictionary in a
 * RecyclerView. When one is tapped, it posts a CreateRoomEvent on the default EventBus carrying
 * that type's id as text, which the hosting creation screen uses to move to the next step.
 */
package com.gartavo.qiudai.module.chatroom.create;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.IGetDictFaildCallback;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.event.CreateRoomEvent;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseTypeFragment extends BaseFragment {

    @BindView(R.id.rv_room_type)
    RecyclerView rvRoomType;
    private MoreAdapter mTypeAdapter;

    /**
     * The position indexes the list last loaded into the adapter. The id is turned into a string
     * by concatenating it with an empty string, so 7 becomes "7".
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            RoomType roomType = (RoomType) mTypeAdapter.getData(position);
            EventBus.getDefault().post(new CreateRoomEvent(roomType.getId()+""));
        }
    };

    public static ChooseTypeFragment newInstance() {

        Bundle args = new Bundle();

        ChooseTypeFragment fragment = new ChooseTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        mTypeAdapter = new MoreAdapter();
        // Registering the holder with itemClick before attachTo and loadData ties every row's taps
        // to the listener above.
        mTypeAdapter.register(RoomTypeViewHolder.class, itemClick, null);
        mTypeAdapter.attachTo(rvRoomType);
        getRoomType();
    }

    private void getRoomType() {
        // On success the ordered list, not the map, feeds the adapter; on failure the list stays
        // empty.
        Tools.getLiveDicts(new IGetDictFaildCallback() {
            @Override
            public void onSuccess(HashMap<Integer, RoomType> typeHashMap, List<RoomType> list) {
                mTypeAdapter.loadData(list);
            }

            @Override
            public void onFaided() {
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_room_choose_type;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void lazyLoad() {

    }
}
