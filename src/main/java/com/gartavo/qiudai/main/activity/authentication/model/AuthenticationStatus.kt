package com.gartavo.qiudai.main.activity.authentication.model

/**
 * Aggregated verification flags; every Boolean defaults to false, so an unfilled field reads as
 * not passed.
 */
class AuthenticationStatus {
    var userDataAuth:Boolean = false //	用户资料认证 true:通过 false:未通过
    var userAuth: UserAuth? = null
    var auditSociaty: AuditSociaty? = null
    var identityAuth:Boolean = false //	身份证认证 true:通过 false:未通过
    var bindCardAuth:Boolean = false //	绑卡 true:通过 false:未通过
    var sociatyUser:Boolean = false // 是否是公会成员 true:是 false:否
}
