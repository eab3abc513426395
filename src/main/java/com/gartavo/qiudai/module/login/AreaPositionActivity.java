/*
 * Lets the user pick a region and its dialing code from a list read out of a spreadsheet asset,
 * with a side index bar and a name search. initView reads the sheet into contacts and gives the
 * adapter a copy. After that, each search result or reset reaches the screen through setContacts,
 * either as a filtered list or as the full one. Tapping a row is handled in the adapter, which
 * returns the name and code to the caller and finishes the activity.
 */
package com.gartavo.qiudai.module.login;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.AreaPositionBean;
import com.gartavo.qiudai.module.widget.WaveSideBar;
import com.netease.nim.uikit.util.LanguageUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class AreaPositionActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.etSearch)
    EditText etSearch;

    private AreaPositionAdapter mAdapter;
    /**
     * The full list as read from the sheet; searches filter from it and never change it, so resets
     * and side-bar jumps always use the unfiltered rows.
     */
    private ArrayList<AreaPositionBean> contacts = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_area_position;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        // The screen starts with the keyboard hidden and the cursor off; the cursor comes back on
        // the first touch-down, when the text is emptied or after a blank search.
        Tools.hideSoftInput(this, etSearch);
        etSearch.setCursorVisible(false);
        mTopBar.setTitle(getString(R.string.msg_res_area_position_title));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        contacts.addAll(readExcel(0, true));
        mAdapter = new AreaPositionAdapter(this, contacts, R.layout.item_area_position);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(mAdapter);

        // Scrolls to the first row in contacts order whose index equals the letter, with offset 0
        // so it sits at the top; when no row matches, nothing scrolls.
        sideBar.setOnSelectIndexItemListener(letter -> {
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getIndex().equals(letter)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvContacts.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });

        // Drops an insert whose source equals a single space, and drops any insert once the field
        // already holds 15 characters; returning null keeps the input. Only dest is measured, so
        // with 14 characters a 5-character paste is accepted whole and the field reaches 19.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) { //不允许输入这些字符
                return "";
            } else if (dest.length() >= 15) {
                return "";
            }
            return null;
        };
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etSearch.setCursorVisible(true);
            }
            // Returning false lets the EditText handle the touch as usual, so focus and the
            // keyboard still work.
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field brings back the full list; typing does not filter, because
                // filtering runs on the IME search action.
                String content = etSearch.getText().toString();
                if (content.length() == 0) {
                    etSearch.setCursorVisible(true);
                    mAdapter.setContacts(contacts);
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = etSearch.getText().toString();
                // A query of only spaces counts as blank and shows the full list; any other query
                // is matched by find untrimmed.
                if (!TextUtils.isEmpty(content.trim())) {
                    Tools.hideSoftInput(this, etSearch);
                    mAdapter.setContacts(find(content));
                } else {
                    etSearch.setCursorVisible(true);
                    mAdapter.setContacts(contacts);
                }
            }
            // Returning false also leaves the action to the default handling.
            return false;
        });

    }

    @Override
    public void initData() {
        readExcel(0, true);
    }

    /**
     * 从 assets 中的 city.xls 读取地区名称和区号
     *
     * @param: sheetID  sheet 的序号
     * @param: bFormat  为 true 时跳过第一行（表头）
     * @return: 地区列表
     */
    private List<AreaPositionBean> readExcel(int sheetID, boolean bFormat) {
        List<AreaPositionBean> areas = new ArrayList<AreaPositionBean>();
        Workbook wb = null;
        try {
            InputStream is = getAssets().open("city.xls");        //需要读取的xls文件
            wb = Workbook.getWorkbook(is);
            Sheet rs = wb.getSheet(sheetID);
            // With initView's call (sheet 0, true), row 0 is skipped and each later row becomes
            // one entry, in sheet order.
            for (int i = bFormat ? 1 : 0; i < rs.getRows(); i++) {
                //中文环境取第 2 列，否则取第 3 列作为名称，第 5 列为区号
                Cell cell;
                if (LanguageUtil.isZH_rCN()) {
                    cell = rs.getCell(1, i);
                } else {
                    cell = rs.getCell(2, i);
                }
                Cell codeCell = rs.getCell(4, i);
                // Each entry gets an empty index, with the cell contents as name and code. An
                // exception while opening or reading is swallowed and ends the loop, so the rows
                // collected so far are returned; if the asset cannot be read, the list is empty.
                areas.add(new AreaPositionBean("", cell.getContents(), codeCell.getContents()));
            }
        } catch (Exception e) {
        } finally {
            // Runs whether or not reading failed; wb is still null if getWorkbook threw, so
            // nothing is closed in that case.
            if (wb != null) wb.close();
        }
        return areas;
    }

    /**
     * Case-sensitive substring match over the full list that keeps sheet order and skips null
     * names. For example, the query "an" keeps "Japan" but not "Andorra".
     */
    private List<AreaPositionBean> find(String string) {
        List<AreaPositionBean> list = new ArrayList<>();
        for (AreaPositionBean item : contacts) {
            if (item.getName() != null && item.getName().contains(string)) {
                list.add(item);
            }
        }
        return list;
    }


}
