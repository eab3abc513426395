/*
 * One mutable Int property, seen from Java as getStatus and setStatus.
 */
package com.gartavo.qiudai.main.activity.authentication.model

/**
 * Real-name verification record; status defaults to 0 until filled.
 */
class UserAuth {
    var status = 0 // 认证状态
}
