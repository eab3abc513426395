/*
 * Lists every category in two four-column grids and sends the chosen one back to the main screen.
 * The categories arrive as a response string in the "allCategory" intent extra. initData parses
 * that string with STResponse and splits the items by type: type 1 goes to the game grid and every
 * other type to the entertainment grid. A tap on either grid posts a MainTabEvent with tab 1 and
 * the item's category id on the default EventBus, then closes the activity. initData fills the
 * adapters that initView creates, so initView must run first.
 */
package com.gartavo.qiudai.module.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.holder.CategoryItemViewHolder;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeAllCategoryActivity extends BaseActivity {

    private MoreAdapter mGameAdapter, mEntertainAdapter;
    @BindView(R.id.rvGame)
    RecyclerView rvGame;
    @BindView(R.id.rvEntertain)
    RecyclerView rvEntertain;

    @Override
    public int layoutId() {
        return R.layout.activity_module_home_category_all;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // Light mode gives dark status bar icons for a light page.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        GridLayoutManager gameManager = new GridLayoutManager(this, 4);
        rvGame.setLayoutManager(gameManager);
        mGameAdapter = new MoreAdapter();
        mGameAdapter.register(CategoryItemViewHolder.class, itemGameClick, null);
        mGameAdapter.attachTo(rvGame);
        GridLayoutManager entertainManager = new GridLayoutManager(this, 4);
        rvEntertain.setLayoutManager(entertainManager);
        mEntertainAdapter = new MoreAdapter();
        mEntertainAdapter.register(CategoryItemViewHolder.class, itemEntertainClick, null);
        mEntertainAdapter.attachTo(rvEntertain);
    }

    @Override
    public void initData() {
        // A missing or empty extra, a failed response or a null list each leave both grids empty.
        if (!getIntent().hasExtra("allCategory")) {
            return;
        }
        String data = getIntent().getStringExtra("allCategory");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        STResponse response = STResponse.init(data);
        if (response.isSuccess()) {
            List<GameBean> model = response.getList(GameBean.class);
            if (model == null) {
                return;
            }
            List<GameBean> gameData = new ArrayList<>();
            List<GameBean> entertainData = new ArrayList<>();
            for (GameBean item : model) {
                // Only type 1 counts as a game, so a type 0 or type 2 item is shown under
                // entertainment.
                if (item.getType() == 1) {
                    gameData.add(item);
                } else {
                    entertainData.add(item);
                }
            }
            mGameAdapter.loadData(gameData);
            mEntertainAdapter.loadData(entertainData);
        }
    }

    /**
     * Closes without posting any MainTabEvent.
     */
    public void close(View view) {
        finish();
    }

    private MoreClickListener itemGameClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the game adapter only, and the entertainment listener reads its
            // own adapter, which is why there are two listeners.
            GameBean bean = (GameBean) mGameAdapter.getData(position);
            EventBus.getDefault().post(new MainTabEvent(1, bean.getCategoryId()));
            finish();
        }
    };

    private MoreClickListener itemEntertainClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            GameBean bean = (GameBean) mEntertainAdapter.getData(position);
            EventBus.getDefault().post(new MainTabEvent(1, bean.getCategoryId()));
            finish();
        }
    };
}
