/*
 * Loads a sensitive-word dictionary into a map of lowercased words, builds an index from each
 * first character to the longest word starting with it, and scans text against both. getWordMap
 * fills the two maps. Each non-blank trimmed line becomes a key mapped to the replacement string,
 * and the index keeps the largest length per first character. The scanning methods filter_in,
 * filter_out, filter_search and filter_jk walk the text from each start position. A start whose
 * character is not in the index is skipped; otherwise a candidate is grown one character at a time
 * up to the indexed length and looked up in the word map. Both maps are reached through the
 * instance from getInstance, and the word map is read on the first getWfcMap call.
 */
package com.brabevia.a.library.utils.keyWord;

import com.brabevia.a.library.base.YABaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class KeyWordFilter {
    // 私有静态成员变量KeyWordFilter类的实例
    private static KeyWordFilter singleton = null;
    /**
     * Maps each lowercased dictionary word to its replacement text. It stays null until getWfcMap
     * loads it, and reload sets it back to null.
     */
    private HashMap<String, String> wfc_map = null;// 敏感词Map
    /**
     * Keyed by a one-character string, with the greatest length among dictionary words that start
     * with that character, so a scan never grows a candidate past it. getWordMap only adds or
     * raises entries, so entries from an earlier load stay after a reload.
     */
    private HashMap<String, Integer> firstword_map = new HashMap<String, Integer>();// 首字 -> 以该字开头的敏感词长度

    // 过滤词库文件
    public static final String PATH_DIC_WFC = "腾讯离线敏感词词库.txt";

    /**
     * 私有构造器
     */
    private KeyWordFilter() {
    }

    /**
     * 获取KeyWordFilter的单例
     */
    public synchronized static KeyWordFilter getInstance() {
        // The method is static synchronized, so it locks on the class and concurrent first calls
        // still create only one instance.
        if (KeyWordFilter.singleton == null) {
            KeyWordFilter.singleton = new KeyWordFilter();
        }
        return KeyWordFilter.singleton;
    }

    /**
     * 获取一个可用的敏感字、屏蔽字Map
     */
    public synchronized HashMap<String, String> getWfcMap() {
        // The dictionary is read only when the map is first needed. Later calls hand back the same
        // map object, so every caller shares it.
        if (wfc_map == null) {
            wfc_map = getWordMap(PATH_DIC_WFC, "*");
        }
        return wfc_map;
    }

    public synchronized HashMap<String, Integer> getFirstwordMap() {
        // This only recreates the map if it was ever null. It is filled as a side effect of
        // getWordMap, so it stays empty until getWfcMap has run; the filters therefore fetch the
        // word map first.
        if (firstword_map == null) {
            firstword_map = new HashMap<String, Integer>();
        }
        return firstword_map;
    }

    /**
     * 更新静态变量词典对象
     */
    public boolean reload() {
        // This clears this instance's map and then reloads through the singleton, which is the
        // same object when reload was called on getInstance(). getWordMap handles its own
        // IOException, so a missing file yields an empty or partial map and still returns true.
        try {
            wfc_map = null;
            getInstance().getWfcMap();
        } catch (Exception e) {
            return false;
        }
        return true;

    }

    /**
     * 重建KeyWordFilter的单例
     */
    public boolean restart() {
        try {
            // Dropping the reference makes getInstance build a fresh instance with an empty index
            // and an unloaded word map, which loads lazily on its next getWfcMap. Code still
            // holding the old instance keeps using its old maps.
            KeyWordFilter.singleton = null;
            getInstance();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Creates a directory at url if nothing exists there, then returns true only when the path
     * lists as a directory with no entries. A regular file lists as null and gives false. A
     * non-empty directory gives false at its first entry, because child paths are built from the
     * directory's own path, which contains url when url is already in normal form.
     */
    boolean getFiles(String url) {
        File filepath = new File(url);
        if (!filepath.exists()) {
            filepath.mkdir();
        }

        File[] f = new File(url).listFiles();
        if (f == null) {
            return false;
        }
        for (File file : f) {
            if (file.getPath().contains(url)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 读取过滤词典，返回敏感词相关的map <String, String>，key=敏感词，value=replace，一个敏感词对应于一条记录
     *
     * @param dicPath  过滤词典的路径
     * @param replace  屏蔽词的替换内容，如"*"
     * @return HashMap<String, String>
     */
    private HashMap<String, String> getWordMap(String dicPath,
                                               String replace) {
        InputStreamReader isr = null;
        BufferedReader br = null;
        InputStream is = null;
        File files;
        String filePath = "";
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            // When a path is stored under "downName", that file is preferred. An empty or
            // just-created directory at that path falls back to the bundled asset named by
            // dicPath.
            if (!AA_Tools.isEmpty(AA_Tools.getSharedPreferencesValues(YABaseApplication.applicationContext, "downName"))) {
                filePath = AA_Tools.getSharedPreferencesValues(YABaseApplication.applicationContext, "downName");
                files = new File(filePath);
                if (getFiles(files.getPath())) {
                    is = YABaseApplication.applicationContext.getResources().getAssets().open(dicPath);
                } else {
                    is = new FileInputStream(files);
                }
            } else {
                is = YABaseApplication.applicationContext.getResources().getAssets().open(dicPath);

                if (is == null) {
                    System.out.println("" + dicPath + " not found!!!");
                }
            }

            // The dictionary is read as UTF-8 text with one word per line.
            isr = new InputStreamReader(is, "UTF-8");
            br = new BufferedReader(isr, 512);

            String word = null;
            HashMap<String, Integer> firstwordmap = getFirstwordMap();
            do {
                word = br.readLine();
                // Blank lines are skipped. Words are trimmed and lowercased so that matching is
                // case-insensitive, and a repeated word just overwrites the same key with the same
                // replacement.
                if (word != null && !"".equals(word.trim())) {
                    String wd = word.trim().toLowerCase();
                    // 首字索引//屏蔽字长度最近索引
                    if (firstwordmap.containsKey("" + wd.toCharArray()[0])) {
                        if (firstwordmap.get("" + wd.toCharArray()[0]) > wd
                                .length()) {
                        } else {
                            firstwordmap.put("" + word.trim().toLowerCase().toCharArray()[0],
                                    wd.length());
                        }
                    } else {
                        firstwordmap.put("" + word.trim().toLowerCase().toCharArray()[0],
                                wd.length());
                    }
                    map.put(word.trim().toLowerCase(), replace);// 不区分大小写
                }
            } while (word != null);
        } catch (IOException ex) {
            // On a read failure the method still returns whatever words were read before it, so
            // the filters run against a partial or empty dictionary instead of throwing.
            if (is == null) {
                System.err.println("" + dicPath + " not found!!!");
            } else {
                System.err.println("" + dicPath + " loading exception.");
            }
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }


    /**
     * Returns "2" as soon as any dictionary word occurs in content, otherwise "0". Null or empty
     * content gives "0". sta must be non-null; "1" and "0" select two scans that behave alike, and
     * any other value skips scanning and returns "0".
     */
    public String filter_in(String content, String sta, String usid) {
        if (content == null || content.length() <= 0) {
            return "0";
        }
        // 2内容敏感词汇过滤
        HashMap<String, String> wfc_map = KeyWordFilter.getInstance()
                .getWfcMap();
        HashMap<String, Integer> firstword = KeyWordFilter.getInstance()
                .getFirstwordMap();
        char[] contentA = content.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();

        // 整合句子
        int start = 0;
        int merging = 0;
        StringBuffer sbf2 = new StringBuffer();
        // sbf2 holds exactly one character right after the append, so the condition is true on
        // every pass. Each character is therefore copied once, and i = start leaves i unchanged,
        // so the rebuilt array equals content; for example, "ab" gives "ab".
        for (int i = 0; i < contentA.length; ++i) {
            if (merging == 0) {
                start = i;
                merging = 1;
            }
            sbf2.append(contentA[i]);
            if (sbf2.length() >= 1 || i >= contentA.length - 1) {
                stringBuffer.append(contentA[start]);
                sbf2.delete(0, sbf2.length());
                i = start;
                merging = 0;
            }
        }

        contentA = stringBuffer.toString().toCharArray();
        int textStart = 0;
        int alength = 1;
        StringBuffer sbf = new StringBuffer();

        // Example: with dictionary words "ab" and "abcd", the index gives alength 4 for 'a'. In
        // "xabz", 'x' is skipped at start 0. At start 1, "a" misses, then "ab" hits and "2" is
        // returned.
        if (sta.equals("1")) {
            int matching = 0;
            for (int i = 0; i < contentA.length; ++i) {
                if (matching == 0) {
                    textStart = i;// 记录起始位置的偏移量
                    matching = 1;
                }
                sbf.append(contentA[i]);
                String word = sbf.toString();
                if (i == textStart) { // 首字匹配
                    if (!firstword.containsKey(word.toLowerCase())) {
                        sbf.delete(0, sbf.length()); // 清空word
                        i = textStart;
                        matching = 0;
                        continue;
                    } else {
                        alength = firstword.get(word.toLowerCase());
                    }
                }
                if (wfc_map.containsKey(word.toLowerCase())) {
                    int is_substitution = 2;
                    return Integer.toString(is_substitution);
                } else {
                    // The candidate has reached the longest word length, or the end of the text,
                    // without a hit. Resetting i to the start lets the loop's ++i move the start
                    // forward by one character, so overlapping words are still found.
                    if (sbf.length() >= alength || i >= contentA.length - 1) {
                        sbf.delete(0, sbf.length()); // 清空sbf
                        i = textStart; // 回退到起始位置
                        matching = 0;
                        continue;
                    }
                }
            }
        } else if (sta.equals("0")) {
            // 定义遍历的起始位置
            int start1 = 0;
            int matching = 0;
            // This is the same scan as the "1" branch, except that the end-of-text limit and the
            // length limit are checked separately, with the same effect.
            for (int i = 0; i < contentA.length; ++i) {
                if (matching == 0) {
                    start1 = i;
                    matching = 1;
                }
                sbf.append(contentA[i]);
                String word = sbf.toString();
                if (i == start1) { // 首字匹配
                    if (!firstword.containsKey(word.toLowerCase())) {
                        sbf.delete(0, sbf.length()); // 清空sbf
                        i = start1;
                        matching = 0;
                        continue;
                    } else {
                        alength = firstword.get(word.toLowerCase());
                    }
                }
                if (wfc_map.containsKey(word.toLowerCase())) {
                    int is_substitution = 2;
                    return Integer.toString(is_substitution);
                } else {
                    if (i >= contentA.length - 1) {
                        sbf.delete(0, sbf.length()); // 清空sbf
                        i = start1; // 重置i的值
                        matching = 0; // 重新记录起始位置
                        continue;
                    }
                    if (sbf.length() >= alength) {
                        sbf.delete(0, sbf.length()); // 清空sbf
                        i = start1; // 重置i的值
                        matching = 0; // 重新记录起始位置
                        continue;
                    }
                }

            }
        }
        return Integer.toString(0);
    }


    /**
     * Returns content with every dictionary match removed and every other character kept. Null or
     * empty content gives "", and a sta other than "1" or "0" also gives "", because nothing is
     * appended to result.
     */
    public String filter_out(String content, String sta, String usid) {
        if (content == null || content.length() <= 0) {
            return "";
        }
        // 2内容敏感词汇过滤
        HashMap<String, String> wfc_map = KeyWordFilter.getInstance()
                .getWfcMap();
        HashMap<String, Integer> firstword = KeyWordFilter.getInstance()
                .getFirstwordMap();
        char[] contentA = content.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();

        // 整合句子
        int start = 0;
        int merging = 0;
        StringBuffer sbf2 = new StringBuffer();
        for (int i = 0; i < contentA.length; ++i) {
            if (merging == 0) {
                start = i;
                merging = 1;
            }
            sbf2.append(contentA[i]);
            if (sbf2.length() >= 1 || i >= contentA.length - 1) {
                stringBuffer.append(contentA[start]);
                sbf2.delete(0, sbf2.length());
                i = start;
                merging = 0;
            }
        }

        contentA = stringBuffer.toString().toCharArray();
        int textStart = 0;
        int alength = 1;
        StringBuffer result = new StringBuffer();
        StringBuffer sbf = new StringBuffer();

        if (sta.equals("1")) {
            int matching = 0;
            for (int i = 0; i < contentA.length; ++i) {
                if (matching == 0) {
                    textStart = i;// 记录起始位置的偏移量
                    matching = 1;
                }
                sbf.append(contentA[i]);
                String word = sbf.toString();
                if (i == textStart) { // 首字匹配
                    if (!firstword.containsKey(word.toLowerCase())) {
                        result.append(contentA[textStart]);
                        sbf.delete(0, sbf.length()); // 清空word
                        i = textStart;
                        matching = 0;
                        continue;
                    } else {
                        alength = firstword.get(word.toLowerCase());
                    }
                }
                // On a hit nothing is appended and i is not reset, so the next start is the
                // character right after the match. The shortest dictionary word at a start
                // position wins, because lookups run as the candidate grows. Example: with only
                // "ab" listed, "xaby" keeps 'x', drops "ab" and keeps 'y', giving "xy".
                if (wfc_map.containsKey(word.toLowerCase())) {
                    result.append("");
                    matching = 0; // 命中敏感词后从下一个字重新记录起始位置
                    sbf.delete(0, sbf.length()); // 清空sbf
                } else {
                    // On a miss only the start character is emitted. The characters after it are
                    // rescanned as later start positions, so a partial candidate at the end of the
                    // text is kept one character at a time.
                    if (sbf.length() >= alength || i >= contentA.length - 1) {
                        result.append(contentA[textStart]);
                        sbf.delete(0, sbf.length()); // 清空sbf
                        i = textStart; // 回退到起始位置
                        matching = 0;
                        continue;
                    }
                }
            }
        } else if (sta.equals("0")) {
            // 定义遍历的起始位置
            int start1 = 0;
            int matching = 0;
            for (int i = 0; i < contentA.length; ++i) {
                if (matching == 0) {
                    start1 = i;
                    matching = 1;
                }
                sbf.append(contentA[i]);
                String word = sbf.toString();
                if (i == start1) { // 首字匹配
                    if (!firstword.containsKey(word.toLowerCase())) {
                        result.append(contentA[start1]);
                        sbf.delete(0, sbf.length()); // 清空sbf
                        i = start1;
                        matching = 0;
                        continue;
                    } else {
                        alength = firstword.get(word.toLowerCase());
                    }
                }
                // This is the same hit handling as the "1" branch: the matched span is dropped,
                // and scanning resumes after it.
                if (wfc_map.containsKey(word.toLowerCase())) {
                    result.append("");
                    matching = 0; // 命中敏感词后从下一个字重新记录起始位置
                    sbf.delete(0, sbf.length()); // 清空sbf
                } else {
                    if (sbf.length() >= alength || i >= contentA.length - 1) {
                        result.append(contentA[start1]);
                        sbf.delete(0, sbf.length()); // 清空sbf
                        i = start1; // 重置i的值
                        matching = 0;
                        continue;
                    }
                }

            }
        }
        // Every "⊙" is also removed from the output, whether or not it belongs to a dictionary
        // word.
        return result.toString().replace("⊙", "");
    }

    /**
     * 敏感词汇过滤（搜索）
     * @param content 待过滤的内容
     * @return 去除敏感词后的内容
     */
    public String filter_search(String content) {

        if (content == null || content.length() <= 0) {
            return "";
        }
        // 2内容敏感词汇过滤
        HashMap<String, String> wfc_map = KeyWordFilter.getInstance()
                .getWfcMap();
        HashMap<String, Integer> firstword = KeyWordFilter.getInstance()
                .getFirstwordMap();
        char[] contentA = content.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();

        // 整合句子
        int start = 0;
        int merging = 0;
        StringBuffer sbf2 = new StringBuffer();
        for (int i = 0; i < contentA.length; ++i) {
            if (merging == 0) {
                start = i;
                merging = 1;
            }
            sbf2.append(contentA[i]);
            if (sbf2.length() >= 1 || i >= contentA.length - 1) {
                stringBuffer.append(contentA[start]);
                sbf2.delete(0, sbf2.length());
                i = start;
                merging = 0;
            }
        }

        // The copy loop above rebuilds the content unchanged, exactly as in filter_in.
        contentA = stringBuffer.toString().toCharArray();
        int alength = 1;
        StringBuffer result = new StringBuffer();
        StringBuffer sbf = new StringBuffer();

        // 定义遍历的起始位置
        int start1 = 0;
        int matching = 0;
        // The scan matches filter_out's "1" branch: a character outside any match is kept, a
        // matched word is dropped, and scanning resumes after the match.
        for (int i = 0; i < contentA.length; ++i) {
            if (matching == 0) {
                start1 = i;
                matching = 1;
            }
            sbf.append(contentA[i]);
            String word = sbf.toString();
            if (i == start1) { // 首字匹配
                if (!firstword.containsKey(word.toLowerCase())) {
                    result.append(contentA[start1]);
                    sbf.delete(0, sbf.length()); // 清空sbf
                    i = start1;
                    matching = 0;
                    continue;
                } else {
                    alength = firstword.get(word.toLowerCase());
                }
            }
            if (wfc_map.containsKey(word.toLowerCase())) {
                result.append("");
                matching = 0; // 命中敏感词后从下一个字重新记录起始位置
                sbf.delete(0, sbf.length()); // 清空sbf
            } else {
                // This handles a miss at the length limit or the end of the text. Only the start
                // character is kept, and the next pass begins one position later.
                if (sbf.length() >= alength || i >= contentA.length - 1) {
                    result.append(contentA[start1]);
                    sbf.delete(0, sbf.length()); // 清空sbf
                    i = start1; // 重置i的值
                    matching = 0;
                    continue;
                }
            }

        }
        // Any "⊙" left in the kept characters is removed as well.
        return result.toString().replace("⊙", "");

    }

    /**
     * 标记敏感词：每个命中的敏感词前追加wfcstyle1
     *
     * @param content 待检查的内容
     * @return 由标记和敏感词拼接成的内容
     */
    public String filter_jk(String content, String sta, String usid,
                            String wfcstyle1, String wfcstyle2) {
        // Returns only the matches, each with wfcstyle1 placed before it, in the order they are
        // found. Characters outside matches are dropped. Example: with "ab" listed and wfcstyle1
        // "#", "xAby" gives "#Ab".
        if (content == null || content.length() <= 0) {
            return "";
        }
        // 2内容敏感词汇过滤
        HashMap<String, String> wfc_map = KeyWordFilter.getInstance()
                .getWfcMap();

        HashMap<String, Integer> firstword = KeyWordFilter.getInstance()
                .getFirstwordMap();
        char[] contentA = content.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();

        // 整合句子
        int start = 0;
        int merging = 0;
        StringBuffer sbf2 = new StringBuffer();
        for (int i = 0; i < contentA.length; ++i) {
            if (merging == 0) {
                start = i;
                merging = 1;
            }
            sbf2.append(contentA[i]);
            if (sbf2.length() >= 1 || i >= contentA.length - 1) {
                stringBuffer.append(contentA[start]);
                sbf2.delete(0, sbf2.length());
                i = start;
                merging = 0;
            }
        }

        contentA = stringBuffer.toString().toCharArray();
        int alength = 1;
        StringBuffer result = new StringBuffer();
        StringBuffer sbf = new StringBuffer();

        // 定义遍历的起始位置
        int start1 = 0;
        int matching = 0;
        for (int i = 0; i < contentA.length; ++i) {
            if (matching == 0) {
                start1 = i;
                matching = 1;
            }
            sbf.append(contentA[i]);
            String word = sbf.toString();
            if (i == start1) { // 首字匹配
                // Unlike the removal filters, a start character with no index entry is not copied
                // to result.
                if (!firstword.containsKey(word.toLowerCase())) {
                    sbf.delete(0, sbf.length()); // 清空sbf
                    i = start1; // 重置i的值
                    matching = 0; // 重新记录起始位置

                    continue;
                } else {
                    alength = firstword.get(word.toLowerCase());
                }
            }
            // The lookup lowercases the candidate, but the appended word keeps the letter case it
            // has in content.
            if (wfc_map.containsKey(word.toLowerCase())) {
                result.append(wfcstyle1);
                result.append(word);
                matching = 0; // 命中敏感词后从下一个字重新记录起始位置
                sbf.delete(0, sbf.length()); // 清空sbf
            } else {
                // A candidate that ends without a hit contributes nothing, and the start moves
                // forward by one character.
                if (sbf.length() >= alength || i >= contentA.length - 1) {
                    sbf.delete(0, sbf.length()); // 清空sbf
                    i = start1; // 重置i的值
                    matching = 0; // 重新记录起始位置

                    continue;
                }
            }

        }
        // "⊙" is stripped from the joined result, including any that appear inside wfcstyle1 or
        // inside matched words.
        return result.toString().replace("⊙", "");

    }


}
