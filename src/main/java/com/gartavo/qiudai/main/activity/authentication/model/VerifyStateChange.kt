package com.gartavo.qiudai.main.activity.authentication.model

/**
 * 认证状态改变
 */
class VerifyStateChange
