/*
 * Builds a character trie for sensitive-word matching from the word list stored in preferences
 * under "dic". initKeyWord reads the word set, then rebuilds sensitiveWordMap and returns it, so
 * each call replaces the previous trie. Every node is a map keyed by Character for its children,
 * plus a String "isEnd" entry that is "1" where a complete word ends.
 */
package com.netease.nim.uikit.util.filter;

import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.STResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WordInit {

    /**
     * Root of the trie; null until initKeyWord has run.
     */
    private HashMap sensitiveWordMap;

    /**
     * 初始化敏感词库，将敏感词加入到HashMap中，构建DFA算法模型
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Map initKeyWord() {
        //获取字符集合
        Set<String> keyWordSet = readSensitiveWord();
        //将敏感词库加入到HashMap中
        addSensitiveWordToHashMap(keyWordSet);
        return sensitiveWordMap;
    }

    /**
     * 读取敏感词库中的内容，将内容添加到set集合中
     *
     * @return set集合
     */
    private Set<String> readSensitiveWord() {
        Set<String> set = new HashSet<>();
        //获取内容
        String json = Preferences.getString("dic");
        // If the stored JSON is not a success response or carries no blacklist, the set stays
        // empty and the trie is an empty map.
        STResponse stResponse = STResponse.init(json);
        if (stResponse.isSuccess()) {
            WordBean wordBean = stResponse.getObject(WordBean.class);
            if (wordBean != null) {
                if (wordBean.getBlackList() != null) {
                    if (wordBean.getBlackList().size() > 0) {
                        set.addAll(wordBean.getBlackList());
                    }
                }
            }
        }

        return set;
    }

    /**
     * 读取敏感词库，将敏感词放入HashMap中，构建一个DFA算法模型：<br>
     * 中 = {isEnd = 0 国 = {<br>
     * isEnd = 1 人 = {isEnd = 0 民 = {isEnd = 1} } 男 = { isEnd = 0 人 = { isEnd
     * = 1 } } } } 五 = { isEnd = 0 星 = { isEnd = 0 红 = { isEnd = 0 旗 = { isEnd
     * = 1 } } } }
     *
     * @param set 敏感词集合
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addSensitiveWordToHashMap(Set<String> set) {
        //初始化HashMap对象并控制容器的大小
        sensitiveWordMap = new HashMap(set.size());
        //敏感词
        String key;
        Map nowMap;
        Map<String, String> newWorMap;
        //迭代keyWordSet
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            //关键字
            key = iterator.next();
            // Each word walks down from the root, so shared prefixes share nodes: "ab" and "ac"
            // both pass through the node for 'a'. An empty word adds nothing.
            nowMap = sensitiveWordMap;
            //迭代key的每个字符
            for (int i = 0; i < key.length(); i++) {
                //转换成char型
                char keyChar = key.charAt(i);
                //获取当前字符对应的子节点
                Object wordMap = nowMap.get(keyChar);
                //如果存在该key，直接赋值
                if (wordMap != null) {
                    // An existing node is reused as is, so an "isEnd" of "1" left by a shorter
                    // word survives when a longer word passes through it.
                    nowMap = (Map) wordMap;
                } else {
                    //不存在则，则构建一个newWorMap，来包含当前的字符
                    newWorMap = new HashMap<>();
                    //设置标志位
                    newWorMap.put("isEnd", "0");
                    //添加到集合
                    nowMap.put(keyChar, newWorMap);
                    nowMap = newWorMap;
                }

                //最后一个
                if (i == key.length() - 1) {
                    // Only the node for the last character is marked; new intermediate nodes keep
                    // "0".
                    nowMap.put("isEnd", "1");
                }
            }
        }
    }

}
