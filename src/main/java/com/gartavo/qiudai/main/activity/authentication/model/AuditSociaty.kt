package com.gartavo.qiudai.main.activity.authentication.model

/**
 * Plain holder for a guild audit record; timestamps default to 0 and strings to null until filled.
 */
class AuditSociaty {
    var contractBtime:Long = 0 //公会合同开始时间
    var sociatyId: String? = null //公会id
    var sociatyName: String? = null //公会名称
    var createTime:Long = 0 //创建时间
    var sociatyContract: String? = null //公会合同
    var invitationCode: String? = null //公会的邀请码
    var phone: String? = null //公会的联系方式（负责人）
    var contractEtime:Long = 0 //公会合同结束时间
    var status = 0 //	状态
}
