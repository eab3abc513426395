/*
 * Drives the profile-completion screen, where the user picks an avatar, nickname, gender and
 * birthday and then submits them. Gender is the shared key: changing it clears the cached
 * nicknames and reloads the avatar library, and the current gender value goes with every avatar,
 * nickname and submit request. Avatars come back from the server, are placed after a local
 * placeholder in avatarList, and feed a horizontal carousel whose centred item sets avatarUrl.
 * Tapping the placeholder opens the gallery, and the chosen image is then uploaded in two steps:
 * first a request for upload info, then the file upload itself. Submitting sends the collected
 * fields and, on success, opens MainActivity and finishes this screen.
 */
package com.gartavo.qiudai.module.data

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ashlikun.xlayoutmanage.frame.FrameLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.DisplayUtil
import com.netease.nim.uikit.util.MLog
import com.gartavo.qiudai.main.activity.MainActivity
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.bean.AvatarBean
import com.gartavo.qiudai.module.bean.UpdateInfoBean
import com.gartavo.qiudai.module.data.adapter.AvatarAdapter
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.common.media.picker.PickImageHelper
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.BitmapUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.http.okhttp.callback.StringCallback

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_data_improve_v2.*

import okhttp3.Call

class ImproveDataV2Activity : BaseActivity() {
    /**
     * 0 is male and 1 is female, as set by the two gender icons; it is sent to the server as its
     * decimal string.
     */
    private var gender = 0
    private var isNew = false
    /**
     * Stays null until the first chooseBirthday call builds it through initDate, and is reused on
     * later calls.
     */
    internal var pvCustomTime: TimePickerView? = null
    /**
     * Base date for the birthday: initView moves it back twenty years and the picker opens on it.
     */
    private val selectCal: Calendar by lazy(ImproveDataV2ActivitySelectCalInitializer)
    /**
     * Shared loading dialog for both avatar upload requests, created on first use.
     */
    private val mTipDialog by lazy {
        QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_res_code_loading)).create()
    }
    internal var nickname = ""
    private var avatarUrl = ""
    /**
     * Server key of the avatar the user uploaded; while empty, initAvatar selects the first
     * library avatar instead of the placeholder.
     */
    private var localAvatarUrl = ""
    /**
     * Submitted birthday string; it is set by initView and then replaced by each picker selection.
     */
    internal var birthDay = ""
    /**
     * Backing list for the carousel; index 0 is the local upload placeholder whenever getHead has
     * filled it.
     */
    private val avatarList: MutableList<AvatarBean> by lazy(ImproveDataV2ActivityAvatarListInitializer)
    private val avatarAdapter by lazy { AvatarAdapter(this, avatarList) }
    /**
     * Queue of server-suggested nicknames; getVirtualName takes them from the front and fetches
     * more when it is empty.
     */
    private val nickList: MutableList<String> by lazy(ImproveDataV2ActivityNickListInitializer)
    override fun layoutId(): Int =
            R.layout.activity_data_improve_v2

    override fun initView() {
        isNew = intent.getBooleanExtra("isNew", false)
        // Tapping either gender icon goes through setGender, which reloads avatars only when the
        // value actually changes.
        findViewById<ImageView>(R.id.iv_male).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setGender(0)
            }
        })
        findViewById<ImageView>(R.id.iv_female).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setGender(1)
            }
        })
        findViewById<ImageView>(R.id.randomName).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getVirtualName()
            }
        })
        //初始默认值
        val year = selectCal.get(Calendar.YEAR)
        val month = selectCal.get(Calendar.MONTH)
        var day = selectCal.get(Calendar.DAY_OF_MONTH)
        val sMonth = (month + 1)
        // If the month is February, the year twenty back divides by 4, and the day is 29, the day
        // drops to 28 before the date is set.
        if (sMonth == 2 && (year - 20) % 4 == 0) {
            if (day == 29) day -= 1
        }
        selectCal.set(year - 20, month, day)
        // Pads the month but not the day, so for example base date 2010, March 5 shows as
        // "1990-03-5".
        val mText: String = if (sMonth < 10) {
            "0$sMonth"
        } else sMonth.toString()
        tv_birthday.text = (year - 20).toString() + "-" + mText + "-" + day
        birthDay = tv_birthday.text.toString()
        findViewById<View>(R.id.view23).setOnClickListener {
            chooseBirthday()
        }
        // Passing 0 and false to the carousel layout manager comes before the listeners are
        // attached in initRecyclerView.
        initRecyclerView(list_horizontal, FrameLayoutManager(0, false), avatarAdapter)
        btn_start.setOnClickListener {
            updateUserBase()
        }
    }

    //提交基本信息
    private fun updateUserBase() {
        // Checks run in order (avatar, empty name, anti-spam) and the request is sent only if all
        // of them pass.
        if (TextUtils.isEmpty(avatarUrl)) {
            showToast(DemoCache.getContext().getString(R.string.str_improve_avatar_tip))
            return
        }
        nickname = et_name.text.toString()
        if (TextUtils.isEmpty(nickname)) {
            showToast(DemoCache.getContext().getString(R.string.msg_res_data_name_hint))
            return
        } else if (!MessageHelper.getInstance().checkStringAntiSpam(nickname)) {
            showToast(getString(R.string.msg_code_nick_have_sensitive_word))
            return
        }
        RequestClient.updateUserBase(nickname, avatarUrl, "$gender", birthDay, object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                showToast(getString(R.string.msg_code_network_error))
            }

            override fun onResponse(response: String, id: Int) {
                val localResponse: STResponse = STResponse.init(response)
                if (localResponse.isSuccess) {
                    // Marks the profile as completed so it is not asked for again; the two extras
                    // are read by MainActivity.
                    ImproveDataUtil.getInstance().setHasImprove(true)
                    val intent = Intent()
                    intent.putExtra("isShowRecommend", true)
                    intent.putExtra("isShowNewBag", true)
                    MainActivity.start(this@ImproveDataV2Activity, intent)
                    finish()
                } else {
                    showToast(localResponse.message)
                }
            }
        })
    }

    private fun initRecyclerView(recyclerView: RecyclerView,
                                 layoutManager: FrameLayoutManager,
                                 adapter: AvatarAdapter) {
        // Shows at most three avatars at once, and each change of the centred item updates
        // avatarUrl.
        layoutManager.setMaxVisibleItems(3)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        layoutManager.addOnItemSelectionListener(object : FrameLayoutManager.OnCenterItemSelectionListener {
            override fun onCenterItemChanged(position: Int) {
                // Guards against a centre position reported before the list is filled or after it
                // has shrunk.
                if (avatarList.size > 0 && avatarList.size > position) {
                    avatarUrl = avatarList[position].picUrl
                }
            }

        })
        adapter.setListener(object : AvatarAdapter.Click {
            override fun click(position: Int) {
                // Only the placeholder starts an upload; tapping a library avatar does nothing
                // beyond the centring above.
                if (avatarList[position].isLocal) {
                    uploadAvatar()
                }
            }

        })
    }

    private fun initAvatar(list: MutableList<AvatarBean>) {
        // An empty list leaves the adapter and the current selection unchanged.
        if (list.isEmpty()) return
        avatarAdapter.setmList(list)
        // The 500 ms delay gives the layout time before refreshing and scrolling, so
        // scrollToPosition has items to move to.
        Handler().postDelayed(Runnable {
            avatarAdapter.notifyDataSetChanged()
            // With a placeholder plus at least one library avatar, the first real avatar is
            // selected; if the user already uploaded one, that key is kept instead.
            if (list.size > 1) {
                if (TextUtils.isEmpty(localAvatarUrl)) {
                    avatarUrl = list[1].picUrl
                    list_horizontal.scrollToPosition(1)
                } else {
                    avatarUrl = localAvatarUrl
                }
            }
        }, 500)
    }

    private fun uploadAvatar() {
        toGallery()
    }

    //跳转相册
    private fun toGallery() {
        // Asks for both storage permissions; the callback gets true only when every requested
        // permission is granted.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        val option = PickImageHelper.PickImageOption()
                        option.titleResId = R.string.upload_photo
                        // Crops to a 720 by 720 single image, and request code 1 ties the result
                        // to onActivityResult.
                        option.crop = true
                        option.multiSelect = false
                        option.cropOutputImageWidth = 720
                        option.cropOutputImageHeight = 720
                        PickImageHelper.pickImage(this, 1, option)
                    } else {
                        showToast("请开启访问存储空间权限并开始上传...")
                    }
                }
    }


    override fun initData() {
        // Avatars load for the default gender 0; a nickname passed in the intent is used,
        // otherwise a suggestion is fetched.
        getHead()
        var mNickname = intent.getStringExtra("nickname")
        if (!TextUtils.isEmpty(mNickname)) {
            et_name.setText(mNickname)
        } else {
            getVirtualName()
        }
    }

    private fun initDate() {   //设置日期选择器开始结束时间

        // Calendar.getInstance gives the current time, so the picker range runs from 100 years ago
        // to 20 years ago.
        val startDate = Calendar.getInstance()
        var year = startDate.get(Calendar.YEAR)
        val month = startDate.get(Calendar.MONTH)
        var day = startDate.get(Calendar.DAY_OF_MONTH)
        val mMonth: Int = month + 1
        if (mMonth == 2 && (year - 20) % 4 == 0) {
            if (day == 29) {
                day -= 1
            }
        }
        startDate.set(year - 100, month, day)

        //拿到当前系统时间
        val endDate = Calendar.getInstance()
        var year2 = endDate.get(Calendar.YEAR)
        val month2 = endDate.get(Calendar.MONTH)
        var day2 = endDate.get(Calendar.DAY_OF_MONTH)
        val mMonth2: Int = month2 + 1
        if (mMonth2 == 2 && (year2 - 20) % 4 == 0) {
            if (day2 == 29) {
                day2 -= 1
            }
        }

        // The end bound matches the default birthday built in initView, so users cannot pick a
        // date that makes them younger than twenty.
        endDate.set(year2 - 20, month2, day2)

        val listener = OnTimeSelectListener { date, v -> //选中事件回调
            tv_birthday.text = getTime(date)
            birthDay = getTime(date)
        }
        // The type array turns on only year, month and day columns, so the time labels and offsets
        // never show.
        pvCustomTime = TimePickerBuilder(this, listener)
                .setDate(selectCal)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, ImproveDataV2ActivityInitDateLayoutListener(this))
                .setDividerColor(Color.parseColor("#7063f1"))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
    }

    private fun chooseBirthday() {
        DisplayUtil.closeKeybord(et_name, this)
        // Hides the keyboard first so it does not cover the picker, then builds the picker lazily
        // and shows it.
        if (pvCustomTime == null)
            initDate()
        pvCustomTime!!.show()

    }

    private fun getTime(date: Date): String { //可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.time)
        // Produces zero-padded dates, so March 5, 1990 becomes "1990-03-05".
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    /**
     * 获取头像
     */
    private fun getHead() {
        // Both success branches rebuild avatarList in place, so the adapter keeps the same list
        // object; an empty result still yields one placeholder.
        RequestClient.getHeadPicLib("" + gender, object : StringCallback() {
            override fun onResponse(response: String, id: Int) {
                val sTResponse: STResponse = STResponse.init(response)
                if (sTResponse.isSuccess) {
                    val list = sTResponse.getList(AvatarBean::class.java)
                    if (list.isEmpty()) {
                        val avatarEmptyList: MutableList<AvatarBean> by lazy(ImproveDataV2ActivityAvatarEmptyListInitializer)
                        val avatarBean = AvatarBean()
                        avatarBean.picUrl = localAvatarUrl
                        avatarBean.isLocal = true
                        avatarEmptyList.add(avatarBean)
                        avatarList.clear()
                        avatarList.addAll(avatarEmptyList)
                        initAvatar(avatarEmptyList)
                    } else {
                        val avatarDataList: MutableList<AvatarBean> by lazy(ImproveDataV2ActivityAvatarDataListInitializer)
                        // Inserts the placeholder once, before the first server item, so three
                        // server avatars produce a list of four.
                        list.indices.forEach {
                            if (it == 0) {
                                val avatarBean = AvatarBean()
                                avatarBean.picUrl = localAvatarUrl
                                avatarBean.isLocal = true
                                avatarDataList.add(avatarBean)
                            }
                            avatarDataList.add(list[it])
                        }
                        avatarList.clear()
                        avatarList.addAll(avatarDataList)
                        initAvatar(avatarDataList)
                    }

                } else {
                    showToast(sTResponse.message)
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                showToast(getString(R.string.msg_code_network_error))
            }
        })
    }

    private fun getVirtualName() {
        // Each call uses up one cached name; the network is contacted only when the queue is
        // empty.
        if (nickList.isNotEmpty()) {
            nickname=nickList[0]
            et_name.setText(nickList[0])
            et_name.setSelection(nickList[0].length)
            nickList.removeAt(0)
        } else {
            RequestClient.getVirtualName("" + gender, object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                }

                override fun onResponse(response: String, id: Int) {
                    val sTResponse: STResponse = STResponse.init(response)
                    if (sTResponse.isSuccess && !TextUtils.isEmpty(sTResponse.data)) {
                        // Strips brackets and quotes and splits on commas, so ["A","B"] becomes A
                        // and B; A is shown at once and B stays queued.
                        val split = sTResponse.data.replace("[", "").replace("]", "").replace("\"", "").split(",")
                        if (split.size > 0) {
                            nickList.addAll(split)
                            nickname=nickList[0]
                            et_name.setText(nickList[0])
                            et_name.setSelection(nickList[0].length)
                            nickList.removeAt(0)
                        }
                    } else {
                        showToast(getString(R.string.msg_code_network_error))
                    }
                }

            })
        }
    }

    /**
     * 设置性别
     *
     * @param sex
     */
    private fun setGender(sex: Int) {
        // A real change clears the nickname cache so the next suggestion comes for the new gender,
        // then reloads avatars.
        if (sex != gender) {
            nickList.clear()
            gender = sex
            getHead()
        }
        // Icons are updated even when the gender did not change, which keeps the first tap in sync
        // with the state.
        if (sex == 1) {
            iv_male.setImageResource(R.mipmap.ic_male_nor)
            iv_female.setImageResource(R.mipmap.ic_female_sel)
        } else {
            iv_male.setImageResource(R.mipmap.ic_male_sel)
            iv_female.setImageResource(R.mipmap.ic_female_nor)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the image picker started in toGallery, with a successful result, reach
        // the upload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val path = data?.getStringExtra("file_path")
            getUploadInfo(path)
        }
    }

    /**
     * 请求文件上传信息
     *
     * @param path
     */
    private fun getUploadInfo(path: String?) {
        // Also returns early if the activity is finishing, so no request starts for a screen that
        // is going away.
        if (TextUtils.isEmpty(path) || isFinishing) {
            this@ImproveDataV2Activity.showToast("选择图片异常，请重新选择")
            return
        }
        // Loads the picked photo and saves it as a new file; the upload continues only if a saved
        // path comes back.
        val filePath = BitmapUtils.savePhotoToSDCard(BitmapUtils.loadPhoto(this, path))
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        // 3145728 bytes is 3 × 1024 × 1024, so files over 3 MiB are rejected before any request.
        val file = File(filePath)
        //判断文件大小
        if (file.exists() && file.length() > 3145728) {
            showToast(getString(R.string.str_upload_file_size_tip))
            return
        }
        // The dialog stays up across both requests and is dismissed in the error branches or on a
        // successful upload.
        mTipDialog.show()
        RequestClient.getUploadInfo(file.name, "1", object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
                mTipDialog.dismiss()
            }

            override fun onResponse(response: String, id: Int) {
                val sTResponse: STResponse = STResponse.init(response)
                if (sTResponse.isSuccess) {
                    val bean = sTResponse.getObject(UpdateInfoBean::class.java)
                    if (bean != null) {
                        uploadPic(bean, file)
                    }
                } else {
                    showToast(sTResponse.message)
                    mTipDialog.dismiss()
                }
            }


        })
    }

    private fun uploadPic(bean: UpdateInfoBean, file: File?) {
        // Needs a logged-in user with a uid; the upload fields from bean are passed through
        // unchanged.
        if (file == null) {
            return
        }
        mTipDialog.show()
        val user: UserBean? = Preferences.getUser()
        if (user != null && !TextUtils.isEmpty(user.uid)) {
            RequestClient.uploadFileV2("1", bean.url, file.name, bean.key, bean.policy, bean.accessid, bean.callback, bean.signature, file, object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
                    mTipDialog.dismiss()
                }

                override fun onResponse(response: String, id: Int) {
                    val sTResponse: STResponse = STResponse.init(response)
                    MLog.e("图片上传：$response")
                    // The uploaded file's key, not a full URL, becomes the avatar value that is
                    // submitted.
                    if (sTResponse.code == STResponse.RESPONSE_CODE_SUCCESS) {
                        val url = bean.key
                        if (!TextUtils.isEmpty(url)) {
                            mTipDialog.dismiss()
                            avatarUrl = url
                            localAvatarUrl = url
                            // Only the first placeholder is updated, so the carousel shows the
                            // uploaded image in its slot.
                            for (i in 0 until avatarList.size) {
                                if (avatarList[i].isLocal) {
                                    avatarList[i].picUrl = avatarUrl
                                    break
                                }
                            }
                            avatarAdapter.setmList(avatarList)
                        } else {
                            showToast(sTResponse.message)
                        }
                    } else {
                        showToast(sTResponse.message)
                        mTipDialog.dismiss()
                    }
                }
            })
        }
    }

}
