/*
 * Builds a fixed list of region entries, each with a section index, a name and a dialing code,
 * kept in the order they are added.
 */
package com.gartavo.qiudai.module.login;

import com.gartavo.qiudai.module.bean.AreaPositionBean;

import java.util.ArrayList;
import java.util.List;

public class Areas {


    public static List<AreaPositionBean> getChineseContacts() {
        List<AreaPositionBean> contacts = new ArrayList<>();
        // This entry has an empty index, so AreaPositionAdapter shows no letter header above it.
        contacts.add(new AreaPositionBean("", "中国大陆", "+86"));
        // 中国澳门
        contacts.add(new AreaPositionBean("A", "中国澳门", "+853"));
        // 中国澳门
        contacts.add(new AreaPositionBean("C", "中国澳门", "+853"));
        // 中国澳门
        contacts.add(new AreaPositionBean("A", "中国澳门", "+853"));

        return contacts;
    }

}
