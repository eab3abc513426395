/*
 * Lets the user submit identity verification by hand: they type a real name and an ID number, then
 * photograph both sides of an ID card. Each photo comes back through onActivityResult, is shown in
 * its IDCardView, and is uploaded in two steps: ossUpload fetches upload parameters, then
 * uploadPic posts the file with them. A successful upload stores the returned key in mFrontUrl or
 * mBackUrl, and checkData sends the humanVerify request only once both keys and the text fields
 * pass. One loading dialog, mTipDialog, is shared by the upload and submit requests and is
 * dismissed in their callbacks.
 */
package com.gartavo.qiudai.main.activity.authentication.v2

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseFragment
import com.gartavo.qiudai.module.bean.UpdateInfoBean
import com.gartavo.qiudai.module.widget.AuthManualTipDialog
import com.gartavo.qiudai.module.widget.IDCardView
import com.gartavo.qiudai.module.widget.idcardcamera.camera.IDCardCamera
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.http.okhttp.callback.StringCallback

import java.io.File

import okhttp3.Call
import okhttp3.Request

class AuthManualFragment : BaseFragment() {

    companion object {
        /**
         * The arguments bundle is empty, and nothing in this fragment reads from it.
         */
        fun newInstance(): AuthManualFragment {
            val args = Bundle()
            val fragment = AuthManualFragment()
            fragment.arguments = args
            return fragment;
        }
    }

    private val REQUEST_CODE_GO_HUMAN_VERIFY = 2

    /**
     * Each holds the storage key returned by a successful upload (see resultSuccess), not a local
     * path. An empty string means that side has not been uploaded yet, and checkData rejects that.
     */
    private var mFrontUrl = ""
    private var mBackUrl = ""
    /**
     * Read from Preferences on first access, which happens when checkData submits. Its uid
     * identifies the user in humanVerify.
     */
    private val mUserBean by lazy { Preferences.getUser() }
    /**
     * Created in initView, so it must not be shown or dismissed before initView runs. The same
     * dialog is reused for every request.
     */
    private lateinit var mTipDialog: QMUITipDialog

    override fun initView() {
        mTipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
            .create()
        requireView().findViewById<TextView>(R.id.next).setOnClickListener {
            checkData()
        }

        // The card-side constant doubles as the request code, and onActivityResult uses it to
        // route the photo back to the matching view and upload.
        requireView().findViewById<IDCardView>(R.id.iv_front).setOnClickListener {
            IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT)
        }
        requireView().findViewById<IDCardView>(R.id.iv_back).setOnClickListener {
            IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK)
        }
    }

    private var isShow = false

    /**
     * isShow makes this show the dialog at most once per fragment instance. With no context it
     * does nothing and leaves isShow false, so a later call can still show it.
     */
    fun showTip() {
        if (isShow) return
        context?.let {
            isShow = true
            AuthManualTipDialog(it).show()
        }
    }

    /**
     * Validation stops at the first failing check and shows a toast. The order is: name present,
     * name format, ID number present, front key, back key. The ID number's format is not checked
     * here.
     */
    private fun checkData() {
        val et_real_name = requireView().findViewById<EditText>(R.id.et_real_name)
        val realName = et_real_name.text.toString().trim()
        val et_idcard = requireView().findViewById<EditText>(R.id.et_idcard)
        val idCard = et_idcard.text.toString().trim()
        if (TextUtils.isEmpty(realName)) {
            showToast(getString(R.string.msg_code_please_enter_real_name))
            return
        }
        if (!verifyRealName(realName)) {
            showToast(getString(R.string.msg_code_wrong_realname))
            return
        }
        if (TextUtils.isEmpty(idCard)) {
            showToast(getString(R.string.msg_res_card_no_hint))
            return
        }
        if (TextUtils.isEmpty(mFrontUrl)) {
            showToast(getString(R.string.msg_code_please_upload_card_back))
            return
        }
        if (TextUtils.isEmpty(mBackUrl)) {
            showToast(getString(R.string.msg_code_please_card_font))
            return
        }
        // The dialog stays up until a callback decides the outcome. On success it is not dismissed
        // here.
        mTipDialog.show()
        RequestClient.humanVerify(
            mUserBean.uid,
            realName,
            idCard,
            mFrontUrl,
            mBackUrl,
            object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    mTipDialog.dismiss()
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
                }

                override fun onResponse(response: String, id: Int) {
                    val bean = STResponse.init(response)
                    // Success here is tested by comparing the code, while the upload-info call
                    // uses isSuccess.
                    if (bean.code == STResponse.RESPONSE_CODE_SUCCESS) {
                        ToastUtils.showLong(R.string.msg_code_commit_ok)

                        // On success this opens the result screen as a manual submission and
                        // closes the host activity. The dialog is left for the activity teardown.
                        context?.let {
                            AuthResultActivity.launch(
                                it,
                                isAliResult = false,
                                isShowGuild = false
                            )
                        }
                        activity?.finish()
                    } else {
                        showToast(bean.message)
                        mTipDialog.dismiss()
                    }
                }
            })

    }

    /**
     * Accepts only CJK ideographs in the U+4E00 to U+9FA5 range, optionally in segments joined by
     * a middle dot. For example, two ideographs, then ·, then three ideographs match, while any
     * Latin letter, space or digit fails. An empty string also matches, so checkData tests for
     * emptiness first.
     */
    private fun verifyRealName(realName: String): Boolean {
        return realName.matches(Regex("^[\\u4E00-\\u9FA5]*(·[\\u4E00-\\u9FA5]+)*$"))
    }

    override fun layoutId(): Int = R.layout.fragment_auth_manual

    override fun lazyLoad() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying the camera's own result code are handled. Other results are
        // ignored, as is an empty image path.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            val imagePath = IDCardCamera.getImagePath(data)
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    requireView().findViewById<IDCardView>(R.id.iv_front)
                        .setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    // The preview is set before the upload starts, so it still shows if the upload
                    // later fails.
                    ossUpload(IDCardCamera.TYPE_IDCARD_FRONT, imagePath)
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    requireView().findViewById<IDCardView>(R.id.iv_back)
                        .setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    ossUpload(IDCardCamera.TYPE_IDCARD_BACK, imagePath)
                }
            }
        }
    }

    /**
     * Nothing happens if the file is missing. The size limit is 3 * 1024 * 1024 = 3,145,728 bytes;
     * a larger file shows a size tip instead of being uploaded.
     */
    private fun ossUpload(type: Int, path: String) {
        val file = File(path)
        if (file.exists()) {
            mTipDialog.show()
            if (file.length() <= 3 * 1024 * 1024) {
                // First step: asks the server for upload parameters for this file name. The parsed
                // UpdateInfoBean supplies the url, key, policy, accessid, callback and signature
                // that uploadPic needs.
                RequestClient.getUploadInfo(file.name, "1", object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        resultError(type)
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
                        mTipDialog.dismiss()
                    }

                    // Marks the matching view as uploading before the request goes out.
                    override fun onBefore(request: Request, id: Int) {
                        if (type == IDCardCamera.TYPE_IDCARD_FRONT) {
                            requireView().findViewById<IDCardView>(R.id.iv_front)
                                .setStatusText(R.mipmap.home_icon_upload, "上传中...")
                            requireView().findViewById<IDCardView>(R.id.iv_front).setProgress(100)
                        } else {
                            requireView().findViewById<IDCardView>(R.id.iv_back)
                                .setStatusText(R.mipmap.home_icon_upload, "上传中...")
                            requireView().findViewById<IDCardView>(R.id.iv_back).setProgress(100)
                        }
                    }

                    override fun onResponse(response: String, id: Int) {
                        val bean = STResponse.init(response)
                        if (bean.isSuccess) {
                            // If the body does not parse into an UpdateInfoBean, uploadPic is not
                            // called.
                            bean.getObject(UpdateInfoBean::class.java)?.let {
                                uploadPic(type, it, file)
                            }
                        } else {
                            resultError(type)
                            showToast(bean.message)
                            mTipDialog.dismiss()
                        }
                    }

                })

            } else {
                showToast(getString(R.string.str_upload_file_size_tip))
                mTipDialog.dismiss()
            }


        }
    }

    /**
     * Second step of the upload. A null file only dismisses the dialog and sends nothing.
     */
    private fun uploadPic(type: Int, bean: UpdateInfoBean, file: File?) {
        if (file == null) {
            mTipDialog.dismiss()
            return
        }

        // Posts the file to bean.url together with the signed fields obtained from getUploadInfo.
        RequestClient.uploadFileV2(
            "1",
            bean.url,
            file.name,
            bean.key,
            bean.policy,
            bean.accessid,
            bean.callback,
            bean.signature,
            file,
            object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    resultError(type)
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
                    mTipDialog.dismiss()
                }

                override fun inProgress(progress: Float, total: Long, id: Int) {

                }

                // On success the dialog is dismissed first, then resultSuccess records bean.key as
                // the value for that side.
                override fun onResponse(response: String, id: Int) {
                    val stResponse = STResponse.init(response)
                    Log.e("Upload", "result >>> $response")
                    if (stResponse.code == STResponse.RESPONSE_CODE_SUCCESS) {
                        mTipDialog.dismiss()
                        resultSuccess(bean.key, type)
                    } else {
                        resultError(type)
                        showToast(stResponse.message)
                        mTipDialog.dismiss()
                    }
                }

            })
    }

    /**
     * path is the upload key, and storing it is what lets checkData pass for that side. A repeated
     * upload of the same side overwrites the earlier key.
     */
    private fun resultSuccess(path: String, type: Int) {
        if (type == IDCardCamera.TYPE_IDCARD_FRONT) {
            requireView().findViewById<IDCardView>(R.id.iv_front)
                .setStatusText(R.mipmap.home_icon_refresh, "重新上传")
            mFrontUrl = path
        } else {
            requireView().findViewById<IDCardView>(R.id.iv_back)
                .setStatusText(R.mipmap.home_icon_refresh, "重新上传")
            mBackUrl = path
        }
    }

    /**
     * Only the view's status changes here. A key stored by an earlier successful upload of that
     * side is kept.
     */
    private fun resultError(type: Int) {
        if (type == IDCardCamera.TYPE_IDCARD_FRONT) {
            requireView().findViewById<IDCardView>(R.id.iv_front)
                .setStatusText(R.mipmap.home_icon_refresh_error, "上传失败")
        } else {
            requireView().findViewById<IDCardView>(R.id.iv_back)
                .setStatusText(R.mipmap.home_icon_refresh_error, "上传失败")
        }
    }
}
