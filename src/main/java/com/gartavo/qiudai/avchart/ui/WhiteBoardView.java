/*
 * Drives the on-screen board for a draw-and-guess round inside a chat room, with a pre-start
 * panel, a word-choosing panel and a drawing panel backed by DoodleView. The host calls init once
 * the child views exist, then updateBoardViewForState each time the round state changes, which
 * swaps panels and enables drawing only for the drawer. Button taps and word picks go back to the
 * host through WhiteBoardListener. Round actions go to the server through RequestClient, and their
 * callbacks refresh the word grid or clear the board. setSessionInfo must run before chooseWord
 * can send anything.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.BoardPaletteAdapter;
import com.gartavo.qiudai.avchart.adapter.BoardWordsAdapter;
import com.gartavo.qiudai.avchart.doodle.ActionTypeEnum;
import com.gartavo.qiudai.avchart.doodle.DoodleView;
import com.gartavo.qiudai.avchart.doodle.SupportActionType;
import com.gartavo.qiudai.avchart.doodle.action.MyPath;
import com.gartavo.qiudai.avchart.model.BoardRoomInfoBean;
import com.gartavo.qiudai.avchart.model.BoardWordsBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WhiteBoardView extends RelativeLayout {

    Context mContext;

    DoodleView mDoodleView;

    ImageView mStartBtn;

    TextView mChangeWords;

    /**
     * One panel per round state: pre-start for state 0, choose-word for state 1 (split into the
     * drawer's picker and the guessers' waiting screen), and the doodle panel for state 2.
     */
    RelativeLayout mPreStartLayout;
    RelativeLayout mChooseWordLayout;
    RelativeLayout mPlayerChooseWordLayout;
    RelativeLayout mAnswerWaitChooseWordLayout;
    RelativeLayout mDoodleViewLayout;

    RoundedImageView mPlayerIcon;
    TextView mPlayerNick;
    TextView mBoardAnswer;
    private TextView mChooseColorBtn;
    private TextView mClearBoardBtn;
    private TextView mBackBoardBtn;
    private ImageView mMasterCloseGameBtn;

    WhiteBoardListener mListener;

    RecyclerView mWordsList;
    BoardWordsAdapter mWordsAdapter;

    RecyclerView mPaletteColorsList;
    PopupWindow mColorPop;
    BoardPaletteAdapter mPaletteAdapter;

    /**
     * Set on each updateBoardViewForState call; the start button reads it to ignore taps from
     * anyone who is not the room master.
     */
    private boolean mIsMaster;

    private int popupHeight;
    private int popupWidth;

    /**
     * Both start at -1 so chooseWord sends nothing until setSessionInfo stores real round and
     * session ids.
     */
    private int mRondaId = -1;
    private int mSessid = -1;

    /**
     * None of the constructors look up child views, so every view field stays null until init
     * runs.
     */
    public WhiteBoardView(Context context) {
        super(context);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WhiteBoardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setWhiteBoardListener(WhiteBoardListener listener) {
        this.mListener = listener;
    }

    /**
     * Builds the colour popup and its 4-column palette grid. It uses mContext, so init must set
     * mContext before calling it.
     */
    private void initColorPop() {
        //PopupWindow浮动下拉框布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_palette_list, null, false);
        mColorPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background, here fully transparent, lets an outside touch close the popup
        // together with setOutsideTouchable.
        mColorPop.setBackgroundDrawable(new ColorDrawable(0));
        mColorPop.setOutsideTouchable(true);
        mColorPop.setTouchable(true);
        mPaletteColorsList = (RecyclerView) view.findViewById(R.id.paletteList);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4);

        mPaletteAdapter = new BoardPaletteAdapter(mContext, null);
        mPaletteColorsList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(6)));
        mPaletteColorsList.setLayoutManager(linearLayoutManager);
        mPaletteColorsList.setAdapter(mPaletteAdapter);

        // This lookup searches this board's own children, not the popup layout, so the close
        // button must sit in the board layout.
        mMasterCloseGameBtn = (ImageView) findViewById(R.id.iv_master_over_game);

        mPaletteAdapter.setOnItemClickListener(new BoardPaletteAdapter.IOnClickColorListener() {
            @Override
            public void choose(String color) {
                if (mDoodleView != null) {
                    // Color.parseColor accepts the "#rrggbb" strings in mColors; it throws on a
                    // string it cannot parse. Picking a colour also closes the popup, which fires
                    // the dismiss listener and restores the normal button icon.
                    mDoodleView.setPaintColor(Color.parseColor(color));
                    if (mColorPop.isShowing()) {
                        mColorPop.dismiss();
                    }
                }
            }
        });

        //确定popupwindow弹出框的宽高
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
    }


    /**
     * Must run once, after the layout's children are attached, because every lookup here uses
     * findViewById on this view. offset is the extra vertical distance the board sits below the
     * touch origin and is passed on to the doodle pen offset.
     */
    public void init(Context context, String roomId, final int offset) {
        mContext = context;
        // Runs first because the doodle view setup needs mContext, which is set on the line above.
        initDoodleView(roomId,offset);

        mStartBtn = (ImageView) findViewById(com.solbevex.nuanting.R.id.btn_start);

        mPreStartLayout = (RelativeLayout) findViewById(R.id.layout_pre_start_board);
        mChooseWordLayout = (RelativeLayout) findViewById(R.id.layout_choose_word);
        mPlayerChooseWordLayout = (RelativeLayout) findViewById(R.id.layout_player_choose_word);
        mAnswerWaitChooseWordLayout = (RelativeLayout) findViewById(R.id.layout_answer_wait_player_choose_word);
        mPlayerIcon = (RoundedImageView) findViewById(R.id.iv_choose_word_player);
        mPlayerNick = (TextView) findViewById(R.id.tv_choose_word_player_nick);
        mDoodleViewLayout = (RelativeLayout) findViewById(R.id.layout_doodle);
        mBoardAnswer = (TextView) findViewById(R.id.tv_board_answer);

        mChooseColorBtn = (TextView) findViewById(R.id.btn_choose_color);
        mClearBoardBtn = (TextView) findViewById(R.id.btn_set_clear);
        mBackBoardBtn = (TextView) findViewById(R.id.btn_set_back);
        // mColorPop must exist before the colour button listener and setOnDismissListener below,
        // or those calls would hit a null popup.
        initColorPop();

        mWordsList = (RecyclerView) findViewById(R.id.list_choose_word);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);

        mWordsAdapter = new BoardWordsAdapter(mContext, new ArrayList<BoardWordsBean>());
        // The adapter's int is passed straight through to the host; the host later turns it into a
        // chooseWord(ddid, words) call.
        mWordsAdapter.setOnItemClickListener(new BoardWordsAdapter.IOnClickWordListener() {
            @Override
            public void choose(int position) {
                if (mListener != null) {
                    mListener.chooseWord(position);
                }
            }
        });
        mWordsList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mWordsList.setLayoutManager(linearLayoutManager);
        mWordsList.setAdapter(mWordsAdapter);

        mChangeWords = (TextView) findViewById(R.id.tv_change);
        mChangeWords.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.changeWords();
                }
            }
        });

        mStartBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps from non-masters do nothing; updateBoardViewForState also shows them a
                // different start image.
                if (!mIsMaster) {
                    return;
                }
                if (mListener != null) {
                    mListener.startGame(true);
                }
            }
        });

        mChooseColorBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mColorPop.isShowing()) {
                    mChooseColorBtn.setBackgroundResource(R.mipmap.icon_board_set_color_s);
                }
                int windowPos[] = new int[2];
                v.getLocationOnScreen(windowPos);

                // The palette is reloaded from mColors every time the popup opens, so its 16
                // entries fill four rows of the 4-column grid.
                mPaletteAdapter.setData(mColors);
                mColorPop.showAsDropDown(mChooseColorBtn, 0, 0);
            }
        });
        // The pressed icon is set on open and reset here, so it resets for a colour pick, an
        // outside tap or a back press alike.
        mColorPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mChooseColorBtn.setBackgroundResource(R.mipmap.icon_board_set_color_n);
            }
        });

        mClearBoardBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDoodleView != null) {
                    mDoodleView.clear();
                }
            }
        });

        mBackBoardBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDoodleView != null) {
                    mDoodleView.paintBack();
                }
            }
        });

        // Sends startGame(false), the master's way to end the game; the start button sends true.
        mMasterCloseGameBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.startGame(false);
                }
            }
        });
    }

    public DoodleView getDoodleView() {
        return mDoodleView;
    }

    /**
     * Picks which panel shows from the round state. For example a null bean or state 0 shows only
     * the pre-start panel; state 1 shows the choose-word panel; state 2 shows the doodle panel;
     * any other state, such as 3, hides all three panels and shows only the master's close button.
     */
    public void updateBoardViewForState(BoardRoomInfoBean boardRoomInfoBean,boolean master,boolean self,ChatRoomMember member) {
        mIsMaster = master;
        if (boardRoomInfoBean == null || boardRoomInfoBean.getState() == 0) {
            mPreStartLayout.setVisibility(VISIBLE);
            mChooseWordLayout.setVisibility(GONE);
            mDoodleViewLayout.setVisibility(GONE);
            mStartBtn.setImageResource(master ? R.mipmap.btn_board_start_game : R.mipmap.btn_board_game_n);
            mMasterCloseGameBtn.setVisibility(GONE);
        } else {
            mPreStartLayout.setVisibility(GONE);

            int state = boardRoomInfoBean.getState();
            mChooseWordLayout.setVisibility(state == 1 ? VISIBLE : GONE);
            mDoodleViewLayout.setVisibility(state == 2 ? VISIBLE : GONE);
            mMasterCloseGameBtn.setVisibility(mIsMaster ? VISIBLE : GONE);
            if (state == 1) {
                // self marks the local user as the drawer: the drawer sees the word picker,
                // everyone else the waiting screen with the drawer's name and avatar, or empty
                // text when member is null.
                mPlayerChooseWordLayout.setVisibility(self ? VISIBLE : GONE);
                mAnswerWaitChooseWordLayout.setVisibility(self ? GONE : VISIBLE);

                mPlayerNick.setText(member != null?member.getNick():"");
                mPlayerIcon.setImageUrl(member != null?member.getAvatar():"");
            } else if (state == 2) {
                // Only the drawer can draw and sees the full answer; guessers get a read-only
                // board and the hint text instead.
                if (self) {
                    mDoodleView.setEnableView(true);
                    mBoardAnswer.setText(DemoCache.getContext().getString(R.string.msg_code_chat_board_answer)+boardRoomInfoBean.getAnswer());
                } else {
                    mDoodleView.setEnableView(false);
                    mBoardAnswer.setText(DemoCache.getContext().getString(R.string.msg_code_chat_board_answer_prompt)+boardRoomInfoBean.getHint());
                }
                // The colour, clear and undo tools are shown only to the drawer, matching the
                // enabled state of the doodle view.
                mChooseColorBtn.setVisibility(self ? VISIBLE : GONE);
                mClearBoardBtn.setVisibility(self ? VISIBLE : GONE);
                mBackBoardBtn.setVisibility(self ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Fills the waiting screen with a member taken from the local chat-room member cache. Nothing
     * changes when userid is empty or "0", or when the cache has no such member.
     */
    public void setWaiterView(String ddid, String userid) {
        if (!TextUtils.isEmpty(userid) && !"0".equals(userid)) {
            // Cache keys are the IM account, built by prefixing StaticData.getIMHead() to the
            // numeric user id.
            ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(ddid, StaticData.getIMHead() + userid);
            if (member != null) {
                String nick = member.getNick();
                String icon = member.getAvatar();
                mPlayerIcon.setImageUrl(icon);
                mPlayerNick.setText(nick);
            }
        }
    }

    public void setStartGame(String ddid, String account,boolean clear,String words,String hint ) {
        // clear=true maps to type 0 and clear=false to type 1, for example setStartGame(d, a,
        // false, w, h) sends type 1 and clears the local board once the server accepts it.
        drawGameStart(ddid, account,clear?0:1,words,hint);
    }

    /**
     * 画板开始
     * drawGameStart
     *
     * @param ddid
     * @param userid
     */
    private void drawGameStart(final String ddid, String userid, final int type,String answer,String hint) {
        RequestClient.drawGameStart(ddid, userid, type, answer, hint,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse st = STResponse.init(s);
                // Only a successful type 1 request clears the board; a failed request shows the
                // server's message, and a network error is only printed.
                if (st.isSuccess()) {
					//画板开始，清屏
                    if (type == 1) {
                        clearBoard();
                    }
                } else {
                    Toast.makeText(DemoCache.getContext(), st.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Both values must be zero or more before chooseWord will send a confirmation.
     */
    public void setSessionInfo(int rondaid,int sessid) {
        mSessid = sessid;
        mRondaId = rondaid;
    }

    /**
     * 获取五个词库内容
     * @param ddid
     * @param userid
     */
    public void queryRandThesaurus(final String ddid, final String userid) {
        // The room id is converted with Tools.getDDIDForAccount before sending, unlike
        // drawGameStart and confirmWord, which send ddid as given.
        RequestClient.queryRandThesaurus(Tools.getDDIDForAccount(ddid), userid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse st = STResponse.init(s);
                if (st.isSuccess()) {
                    List<BoardWordsBean> info = st.getList(BoardWordsBean.class);
                    // An empty or missing list leaves the current words on screen instead of
                    // clearing the grid.
                    if (info != null && info.size() > 0) {
                        setWordsView(info);
                    }
                } else {
                    Toast.makeText(DemoCache.getContext(), st.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void chooseWord(String ddid, int words) {
        // Returns silently while either id still holds its -1 default, so a pick made before
        // setSessionInfo is dropped.
        if (mSessid < 0 || mRondaId < 0) {
            return;
        }
        RequestClient.confirmWord(ddid, words, mSessid, mRondaId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse st = STResponse.init(s);
                if (st.isSuccess()) {
                    // A successful confirmation can also return a word list, which replaces the
                    // grid contents the same way as queryRandThesaurus.
                    List<BoardWordsBean> info = st.getList(BoardWordsBean.class);
                    if (info != null && info.size() > 0) {
                        setWordsView(info);
                    }
                } else {
                    Toast.makeText(DemoCache.getContext(), st.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setWordsView(List<BoardWordsBean> list) {
        mWordsAdapter.setData(list);
    }
    private void initDoodleView(String roomId,final int offset) {
        mDoodleView = (DoodleView) findViewById(R.id.doodle_view);
        // 扩展自定义Action（MyPath 继承自 Path）
        SupportActionType.getInstance().addSupportActionType(ActionTypeEnum.Path.getValue(), MyPath.class);
        // Registers MyPath for the Path action type, then sets up the doodle view for roomId in
        // BOTH mode with a black pen of size 3 drawing paths.
        mDoodleView.init(roomId, null, DoodleView.Mode.BOTH, -1, Color.BLACK, mContext,
                null);
        mDoodleView.setPaintSize(3);
        mDoodleView.setPaintType(ActionTypeEnum.Path.getValue());
        //因为画板在聊天室，所以需要多出一个偏移的距离
        Handler mHandler = new Handler(Looper.getMainLooper());
        // The pen offset is applied 50 ms later on the main thread. If Tools.dip2px gives 30 for
        // 15 dp and 26 for 13 dp, an offset of 100 yields offsetX 30 and offsetY 126.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置画笔offset，避免手势位置绘制出现偏差
                float offsetX = Tools.dip2px(mContext,15f);
                float offsetY = offset + Tools.dip2px(mContext,13f);
                WhiteBoardView.this.mDoodleView.setPaintOffset(offsetX, offsetY);
                Log.i("Doodle", "client1 offsetX = " + offsetX + ", offsetY = " + offsetY);
            }
        }, 50L);

    }

    public void clearBoard() {
        if (mDoodleView != null) {
            mDoodleView.clear();
        }
    }

    /**
     * Copies the current drawing into imageView. The doodle view must already be laid out with a
     * nonzero size, because Bitmap.createBitmap rejects zero width or height.
     */
    public void getSnot(ImageView imageView) {
        if (mDoodleView == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(mDoodleView.getWidth(), mDoodleView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (mDoodleView != null) {
            mDoodleView.getSnotBitmap(canvas);
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * The palette the colour popup shows, 16 hex strings in display order; each must stay in a
     * form Color.parseColor accepts.
     */
    static String[] mColors = new String[] {
            "#333333", "#cccccc", "#ff5352", "#ff9154", "#ffea55", "#bee450", "#5ecb38",
            "#16b88b", "#419170", "#43bfff", "#5499ff", "#545bff", "#9954ff", "#e254ff", "#ff54ba",
            "#976998"
    };

    /**
     * The host implements these callbacks. chooseWord receives the chosen word's id (BoardWordsAdapter
     * passes it).
     */
    public interface WhiteBoardListener {
        /**
         * Called with the int the word adapter reports for a tapped word.
         */
        void chooseWord(int position);

        void changeWords();

        /**
         * true comes from the master's start button and false from the master's close-game button.
         */
        void startGame(boolean status);
    }
}
