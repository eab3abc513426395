/*
 * Preference keys for the guide flags kept by GuildCheckUtil.
 */
@file:JvmName("GuildCheckUtilKt")

package com.gartavo.qiudai.module.utils

const val GUILD_HOME_KEY = "key_guild_home_search"

const val GUILD_CHAT_KEY = "key_guild_chat_room"

const val GUILD_GIFT_KEY = "key_guild_chat_gift"
