/*
 * Collects a real name and card number and runs a two-step server exchange: the first request
 * returns a certify id, and the second returns an address. Both values go to ZhiFuBaoActivity,
 * which is started for a result. A separate link queries the manual review state and either shows
 * a waiting toast or opens UserCertificationActivity for a result. One loading dialog is shown
 * before each request and dismissed by whichever callback ends that chain. onActivityResult turns
 * an OK result from either child screen into this activity's own RESULT_OK and finish, but the ZFB
 * path finishes only when the launching intent asked for it.
 */
package com.gartavo.qiudai.main.activity.authentication

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.activity.UserCertificationActivity
import com.gartavo.qiudai.main.model.AuthenticationInfoBean
import com.gartavo.qiudai.module.base.BaseActivity
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class RealNameAuthenticationActivity : BaseActivity(), View.OnClickListener {

    /**
     * The two request codes let onActivityResult tell which child screen returned. Any other code
     * is ignored there.
     */
    private val REQUEST_CODE_GO_ZFB = 0x01
    private val REQUEST_CODE_GO_HUMAN_VERIFY = 0x02
    /**
     * This flag is read only after a successful ZFB result, where it decides whether this screen
     * closes with RESULT_OK or stays open.
     */
    private var mShouldGoCreateRoom = false
    /**
     * Created at the end of initView, so checkVerifyState and checkData must not run before
     * initView has finished.
     */
    private lateinit var mTipDialog: QMUITipDialog

    override fun initData() {

    }

    override fun initView() {
        initTopBarHeight()
        initListener()
        //获取页面标识
        if (intent != null) {
            // When the extra is absent, getBooleanExtra yields false, so a plain launch never
            // finishes on ZFB success.
            mShouldGoCreateRoom = intent.getBooleanExtra("shouldGoCreateRoom",false)
        }
        //加载loading
        mTipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.next).setOnClickListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.human_verify).setOnClickListener(this)
        // Both fields share one watcher, and checkEnable scans this list on every edit of either
        // field.
        val editList = mutableListOf<EditText>(findViewById(R.id.etName),
                findViewById(R.id.etCard))
        val textWatcher:TextWatcher = object : TextWatcher{
            // The next button is enabled only while neither field is empty. For example, name "A"
            // and card "" gives false. Text is not trimmed here, so spaces alone enable the
            // button, and checkData's trimmed check then catches them with a toast.
            override fun afterTextChanged(s: Editable) {
                findViewById<TextView>(R.id.next).isEnabled = checkEnable()
            }
            private fun checkEnable():Boolean{
                editList.run {
                    forEach {
                        if (TextUtils.isEmpty(it.text)){
                            // This is a non-local return out of the inlined forEach, so the first
                            // empty field ends checkEnable at once.
                            return false
                        }
                    }
                    return true
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        findViewById<EditText>(R.id.etName).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.etCard).addTextChangedListener(textWatcher)

        val human_verify = findViewById<TextView>(R.id.human_verify)
        // Assigning the flags replaces every existing paint flag with underline alone, rather than
        // adding underline to them.
        human_verify.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initTopBarHeight() {
        // The cast requires mBarArea's parent to be a LinearLayout. The status bar height becomes
        // its top margin so the bar sits below the status bar.
        val params = findViewById<RelativeLayout>(R.id.mBarArea).layoutParams as LinearLayout.LayoutParams
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        findViewById<RelativeLayout>(R.id.mBarArea).layoutParams = params
    }

    override fun layoutId(): Int = R.layout.activity_real_name

    override fun onClick(v: View) {
        when (v.id) {
            // These ids come from the com.solbevex.nuanting R class, while the listeners were set up
            // with com.gartavo.qiudai.R ids.
            com.solbevex.nuanting.R.id.back -> finish()
            com.solbevex.nuanting.R.id.human_verify -> {
                checkVerifyState()
            }
            com.solbevex.nuanting.R.id.next -> {
                checkData()
            }
        }
    }

    /**
     * Without a stored user, nothing happens and no dialog is shown.
     */
    private fun checkVerifyState() {
        val user = Preferences.getUser()
        if (user != null) {
            mTipDialog.show()
            RequestClient.queryUserAuthenticationInfo(user.uid,object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                    mTipDialog.dismiss()
                }

                override fun onResponse(response: String, id: Int) {
                    mTipDialog.dismiss()
                    val myResponse = STResponse.init(response)
                    // The dialog is already dismissed, so a failed response, or a null bean, ends
                    // silently with no toast.
                    if (myResponse.isSuccess) {
                        val bean = myResponse.getObject(AuthenticationInfoBean::class.java)
                        if (bean != null) {
                            LogUtils.e("当前人工审核状态：" + bean.status)
                            //判断当前用户的人工审核状态
                            if (bean.status != null && bean.status == 1 &&
                                    bean.type != null && bean.type == 2) {
                                ToastUtils.showShort(R.string.should_waite_verify)
                            } else {
                                //前往人工认证页面
                                startActivityForResult(Intent(this@RealNameAuthenticationActivity,
                                        UserCertificationActivity::class.java),REQUEST_CODE_GO_HUMAN_VERIFY)
                            }
                        }
                    }
                }
            })
        }

    }

    private fun checkData() {
        val name = findViewById<EditText>(R.id.etName).text.toString().trim()
        val card = findViewById<EditText>(R.id.etCard).text.toString().trim()
        // Branches are checked in order, so an empty name is reported first even when the card is
        // also empty.
        when{

            TextUtils.isEmpty(name) -> showToast(getString(R.string.msg_code_please_enter_real_name))
            TextUtils.isEmpty(card) -> showToast(getString(R.string.msg_res_card_no_hint))
            else -> {
                // The dialog stays up across both network steps and is dismissed by their
                // callbacks.
                mTipDialog.show()
                initAuthentication(name,card)
            }
        }
    }

    /**
     * 初始化支付宝认证
     */
    private fun initAuthentication(name:String,card:String){
        val user = Preferences.getUser()
        if (user != null) {
            RequestClient.getZFBCertifyId(name,card,"",user.uid,object:StringCallback(){
                override fun onError(call: Call?, e: Exception, id: Int) {
                    e.printStackTrace()
                    mTipDialog.dismiss()
                    Log.e("zmz", "error=" + e.message)
                }
                override fun onResponse(response: String, id: Int) {
                    Log.e("zmz", "response=$response")
                    val myResponse = STResponse.init(response)
                    // On success the dialog is left showing, and data is passed on as the certify
                    // id for the second request.
                    if (myResponse.code == STResponse.RESPONSE_CODE_SUCCESS) {
                        getAuthenticationAddress(myResponse.data,user.uid)
                    } else {
                        mTipDialog.dismiss()
                        showToast(myResponse.message)
                    }
                }
            })
        }
    }

    /**
     * The dialog is dismissed on every outcome of this request, because it is the last step of the
     * chain started in checkData.
     */
    private fun getAuthenticationAddress(certifyId: String, uid: String) {
        Log.e("zmz","certifyId=$certifyId,uid=$uid")
        RequestClient.getZFBAuthenticationAddress(uid,certifyId,object :StringCallback(){
            override fun onError(call: Call?, e: Exception, id: Int) {
                e.printStackTrace()
                mTipDialog.dismiss()
                Log.e("zmz", "error=" + e.message)
            }

            override fun onResponse(response: String, id: Int) {
                Log.e("zmz", "response1111=$response")
                mTipDialog.dismiss()
                val myResponse = STResponse.init(response)
                if (myResponse.code == STResponse.RESPONSE_CODE_SUCCESS) {
                    Log.e("zmz", "url=${myResponse.data}")
                    // ZhiFuBaoActivity needs both extras non-empty; otherwise it finishes
                    // immediately.
                    val intent = Intent(this@RealNameAuthenticationActivity,ZhiFuBaoActivity::class.java)
                    intent.putExtra("certifyId",certifyId)
                    intent.putExtra("url",myResponse.data)
                    startActivityForResult(intent,REQUEST_CODE_GO_ZFB)
                } else {
                   showToast(myResponse.message)
                }
            }

        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A ZFB success without mShouldGoCreateRoom only logs and keeps this screen open. A manual
        // verification success always closes it with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GO_ZFB){
            LogUtils.e("支付宝认证成功!")
            //前往创建房间
            if (mShouldGoCreateRoom){
                LogUtils.e("前往创建房间!")
                showToast("支付宝认证成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GO_HUMAN_VERIFY){
            LogUtils.e("人工认证成功!")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
