package com.gartavo.qiudai.module.event

/**
 * 头像修改成功的广播
 */
data class AvatarChangeEvent(val newAvatar:String)
