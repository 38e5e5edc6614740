/*
 * Supplies the language choices for text recognition and for translation as lists of display name
 * and language code pairs. Each call builds a new ArrayList, so callers may reorder or edit it
 * without affecting later calls.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class TranslateLanguages {

    /**
     * Mutable holder that pairs a display name with a language code; both fields are public and
     * are not validated.
     */
    public static class Language {
        public String name;
        public String code;

        public Language(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * 文字识别支持的语言列表，addAutoCheck 为 true 时首项为自动检测
     */
    public static List<Language> getOcrLanguages(boolean addAutoCheck) {
        List<Language> list = new ArrayList<>();

        // With addAutoCheck the auto entry sits at index 0 and every language shifts down by one,
        // so callers that store positions must pass the same flag each time.
        if (addAutoCheck) {
            list.add(new Language("自动检测", "auto"));
        }

        // The recognition list has 28 languages. Several codes differ from the translation list
        // for the same language, for example Japanese is jp here and ja there, and Korean is kor
        // here and ko there, so codes must not be carried from one list to the other.
        list.add(new Language("中文", "zh"));
        list.add(new Language("英语", "en"));
        list.add(new Language("繁体中文", "cht"));
        list.add(new Language("粤语", "yue"));
        list.add(new Language("文言文", "wyw"));
        list.add(new Language("日语", "jp"));
        list.add(new Language("韩语", "kor"));
        list.add(new Language("法语", "fra"));
        list.add(new Language("西班牙语", "spa"));
        list.add(new Language("泰语", "th"));
        list.add(new Language("阿拉伯语", "ara"));
        list.add(new Language("俄语", "ru"));
        list.add(new Language("葡萄牙语", "pt"));
        list.add(new Language("德语", "de"));
        list.add(new Language("意大利语", "it"));
        list.add(new Language("希腊语", "el"));
        list.add(new Language("荷兰语", "nl"));
        list.add(new Language("波兰语", "pl"));
        list.add(new Language("保加利亚语", "bul"));
        list.add(new Language("爱沙尼亚语", "est"));
        list.add(new Language("丹麦语", "dan"));
        list.add(new Language("芬兰语", "fin"));
        list.add(new Language("捷克语", "cs"));
        list.add(new Language("罗马尼亚语", "rom"));
        list.add(new Language("斯洛文尼亚语", "slo"));
        list.add(new Language("瑞典语", "swe"));
        list.add(new Language("匈牙利语", "hu"));
        list.add(new Language("越南语", "vie"));

        return list;
    }


    /**
     * 翻译支持的语言列表，addAutoCheck 为 true 时首项为自动检测
     */
    public static List<Language> getTranslateLanguages(boolean addAutoCheck) {
        List<Language> list = new ArrayList<>();
        if (addAutoCheck) {
            list.add(new Language("自动检测", "auto"));
        }
        // A shorter list of 19 languages, plus the optional auto entry. Some of these, such as
        // Malay and Turkish, are not in the recognition list.
        list.add(new Language("中文", "zh"));
        list.add(new Language("英语", "en"));
        list.add(new Language("日语", "ja"));
        list.add(new Language("韩语", "ko"));
        list.add(new Language("法语", "fr"));
        list.add(new Language("俄语", "ru"));
        list.add(new Language("葡萄牙语", "pt"));
        list.add(new Language("德语", "de"));
        list.add(new Language("意大利语", "it"));
        list.add(new Language("丹麦语", "da"));
        list.add(new Language("荷兰语", "nl"));
        list.add(new Language("马来语", "ms"));
        list.add(new Language("瑞典语", "sv"));
        list.add(new Language("印尼语", "id"));
        list.add(new Language("波兰语", "pl"));
        list.add(new Language("罗马尼亚语", "ro"));
        list.add(new Language("土耳其语", "tr"));
        list.add(new Language("希腊语", "el"));
        list.add(new Language("匈牙利语", "hu"));
        return list;
    }
}
