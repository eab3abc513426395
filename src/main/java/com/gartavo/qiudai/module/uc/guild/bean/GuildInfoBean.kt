/*
 * Holds a guild's name and invitation code, both defaulting to empty strings.
 */
package com.gartavo.qiudai.module.uc.guild.bean

class GuildInfoBean {
    var sociatyName = ""
    var invitationCode = ""
}
